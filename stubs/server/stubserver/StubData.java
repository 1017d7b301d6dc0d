/*
 * The stub server's state (README, "Stub server"): games, gifts with their code pools, users,
 * ads and settings read from the plain data file, and the rules each endpoint applies to them
 * (paging and kinds, search, the draw check and the draw, box records, the coin ledger, the daily
 * login reward, feedback).
 */
package stubserver;

import iwan.tencent.com.protocol.AdsInfo;
import iwan.tencent.com.protocol.AndroidGameGifts;
import iwan.tencent.com.protocol.FeedBack;
import iwan.tencent.com.protocol.GamesInfo;
import iwan.tencent.com.protocol.PackGifts;
import iwan.tencent.com.protocol.UserInfo;
import iwan.tencent.com.protocol.Version;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StubData {

	/** drawgift_check value that asks only whether the draw would pass. */
	static final int DRAW_CHECK = 22;

	static final class Game {
		int id, size, downloads, cream;
		String name, icon, intro, type, packageName, downloadUrl, star, introUrl, profileUrl, videoUrl;
		final List<Gift> gifts = new ArrayList<Gift>();
	}

	static final class Gift {
		int id, cost, status, total;
		Game game;
		String name, intro, qb, reward, explain, activeIntro, activeUrl;
		List<String> kinds;
		final Deque<String> codes = new ArrayDeque<String>();
		final Map<Long, String> holders = new HashMap<Long, String>();
	}

	static final class User {
		long uin;
		int coins;
		String nick, avatar;
		LocalDate rewarded;
		final List<UserInfo.drawGiftRecord> box = new ArrayList<UserInfo.drawGiftRecord>();
		final List<UserInfo.userCostRecord> ledger = new ArrayList<UserInfo.userCostRecord>();
	}

	String version = "1.0";
	int pageSize = 10, newUserCoins, loginReward;
	final AdsInfo.adInfoArray.Builder ads = AdsInfo.adInfoArray.newBuilder();
	final Map<Integer, Game> games = new LinkedHashMap<Integer, Game>();
	final Map<Integer, Gift> gifts = new LinkedHashMap<Integer, Gift>();
	final Map<Long, User> users = new HashMap<Long, User>();
	/** "host/path" of each page URL in the data: title and text. */
	final Map<String, String[]> pages = new HashMap<String, String[]>();
	final List<FeedBack.feedBack> feedback = new ArrayList<FeedBack.feedBack>();

	static StubData load(Path file) throws IOException {
		StubData data = new StubData();
		for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
			if (line.trim().isEmpty() || line.trim().startsWith("#")) {
				continue;
			}
			String[] f = line.split("\\|", -1);
			for (int i = 0; i < f.length; i++) {
				f[i] = f[i].trim();
			}
			switch (f[0]) {
			case "version":
				data.version = f[1];
				break;
			case "page":
				data.pageSize = Integer.parseInt(f[1]);
				break;
			case "newuser":
				data.newUserCoins = Integer.parseInt(f[1]);
				break;
			case "reward":
				data.loginReward = Integer.parseInt(f[1]);
				break;
			case "user":
				User user = data.user(Long.parseLong(f[1]));
				user.nick = f[2];
				user.avatar = f[3];
				user.coins = Integer.parseInt(f[4]);
				break;
			case "ad":
				data.ads.addAdArray(AdsInfo.adInfo.newBuilder().setAdUrl(f[1]).setAdGameUrl(data.page(f[2], "精彩活动", ""))
						.setGiftId(Integer.parseInt(f[3])).setGameId(Integer.parseInt(f[4]))
						.setGameIdToGift(Integer.parseInt(f[5])));
				break;
			case "game":
				Game game = new Game();
				game.id = Integer.parseInt(f[1]);
				game.name = f[2];
				game.icon = f[3];
				game.intro = f[4];
				game.type = f[5];
				game.packageName = f[6];
				game.downloadUrl = f[7];
				game.size = Integer.parseInt(f[8]);
				game.downloads = Integer.parseInt(f[9]);
				game.star = f[10];
				game.cream = Integer.parseInt(f[11]);
				game.introUrl = data.page(f[12], game.name, game.intro);
				game.profileUrl = data.page(f[13], game.name, game.intro);
				game.videoUrl = data.page(f[14], game.name, game.intro);
				data.games.put(game.id, game);
				break;
			case "gift":
				Gift gift = new Gift();
				gift.id = Integer.parseInt(f[1]);
				gift.game = data.games.get(Integer.parseInt(f[2]));
				gift.name = f[3];
				gift.intro = f[4];
				gift.cost = Integer.parseInt(f[5]);
				gift.status = Integer.parseInt(f[6]);
				gift.qb = f[7];
				gift.reward = f[8];
				gift.explain = f[9];
				gift.kinds = Arrays.asList(f[10].split(","));
				gift.activeIntro = f[11];
				gift.activeUrl = data.page(f[12], gift.name, gift.activeIntro);
				if (!f[13].isEmpty()) {
					gift.codes.addAll(Arrays.asList(f[13].split(",")));
				}
				gift.total = gift.codes.size();
				gift.game.gifts.add(gift);
				data.gifts.put(gift.id, gift);
				break;
			default:
				throw new IOException("unknown record in " + file + ": " + line);
			}
		}
		return data;
	}

	private String page(String url, String title, String text) {
		pages.put(url.replaceFirst("^https?://", ""), new String[] {title, text});
		return url;
	}

	private User user(long uin) {
		User user = users.get(uin);
		if (user == null) {
			user = new User();
			user.uin = uin;
			user.nick = String.valueOf(uin);
			user.avatar = "";
			user.coins = newUserCoins;
			users.put(uin, user);
		}
		return user;
	}

	/** The user the request names, or null when none is signed in (uin 0). */
	private User user(PackGifts.userDeviceInfo device) {
		return device.getUin() > 0 ? user(device.getUin()) : null;
	}

	private <T> List<T> page(List<T> all, int first, int last) {
		int from = Math.min(all.size(), (Math.max(first, 1) - 1) * pageSize);
		return all.subList(from, Math.max(from, Math.min(all.size(), Math.max(first, last) * pageSize)));
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	/** Coins as the app shows them: 1000 silver make one gold. */
	private static String coins(int coins) {
		return coins / 1000 + "金" + coins % 1000 + "银";
	}

	AdsInfo.adInfoArray ads() {
		return ads.build();
	}

	Version.startVersion version() {
		return Version.startVersion.newBuilder().setAppVersion(version).setAppVersionAndroid(version).build();
	}

	UserInfo.userInfo userInfo(PackGifts.userDeviceInfo device) {
		User user = user(device);
		if (user == null) {
			return UserInfo.userInfo.newBuilder().setUin(0).setScore(0).build();
		}
		return UserInfo.userInfo.newBuilder().setUin(user.uin).setNick(user.nick).setAvatar(user.avatar)
				.setScore(user.coins).build();
	}

	/** The daily login reward: once a day for a signed-in user, into the coins and the ledger. */
	UserInfo.loginUserReward loginReward(PackGifts.userDeviceInfo device) {
		User user = user(device);
		if (user == null || LocalDate.now().equals(user.rewarded) || loginReward <= 0) {
			return UserInfo.loginUserReward.newBuilder().setRewardTip("").build();
		}
		user.rewarded = LocalDate.now();
		user.coins += loginReward;
		user.ledger.add(0, UserInfo.userCostRecord.newBuilder().setCostDesc("每日登录奖励")
				.setCostNum(loginReward).setCostTime(now()).build());
		return UserInfo.loginUserReward.newBuilder().setRewardTip("每日登录奖励 " + coins(loginReward)).build();
	}

	UserInfo.drawGiftRecordArray box(PackGifts.userDeviceInfo device, int page) {
		User user = user(device);
		return UserInfo.drawGiftRecordArray.newBuilder()
				.addAllDrawRecord(user == null ? new ArrayList<UserInfo.drawGiftRecord>() : page(user.box, page, page))
				.build();
	}

	UserInfo.userCostRecordArray coins(PackGifts.userDeviceInfo device, int page) {
		User user = user(device);
		return UserInfo.userCostRecordArray.newBuilder()
				.addAllCostRecord(user == null ? new ArrayList<UserInfo.userCostRecord>() : page(user.ledger, page, page))
				.build();
	}

	private PackGifts.packGift packGift(Gift gift, User user) {
		return PackGifts.packGift.newBuilder().setGiftId(gift.id).setGiftName(gift.name).setGiftIntro(gift.intro)
				.setGameId(gift.game.id).setGameIcon(gift.game.icon).setGiftCost(gift.cost)
				.setTodayPercent(gift.total == 0 ? 0 : gift.codes.size() * 100 / gift.total)
				.setGiftAccount(user != null && gift.holders.containsKey(user.uin) ? 1 : 0)
				.setGiftStatus(PackGifts.packGift.giftStatus.forNumber(gift.status)).build();
	}

	private PackGifts.packGiftInfo packGiftInfo(Gift gift, User user) {
		return PackGifts.packGiftInfo.newBuilder().setReward(gift.reward).setExplain(gift.explain).setQb(gift.qb)
				.setGiftAccount(user != null && gift.holders.containsKey(user.uin) ? 1 : 0).build();
	}

	/** One page range of the gifts listed under the asked kind. */
	PackGifts.packGiftsArray gifts(PackGifts.getPackGifts request) {
		List<Gift> listed = new ArrayList<Gift>();
		for (Gift gift : gifts.values()) {
			if (gift.kinds.contains(String.valueOf(request.getGiftKind()))) {
				listed.add(gift);
			}
		}
		PackGifts.packGiftsArray.Builder reply = PackGifts.packGiftsArray.newBuilder();
		for (Gift gift : page(listed, request.getGiftPageBegin(), request.getGiftPageEnd())) {
			reply.addGifts(packGift(gift, user(request.getUdInfo())));
		}
		return reply.build();
	}

	PackGifts.packGiftInfo giftInfo(PackGifts.getpackGiftInfo request) {
		Gift gift = gifts.get(request.getGiftId());
		return gift == null ? null : packGiftInfo(gift, user(request.getUdInfo()));
	}

	PackGifts.packGiftWholeInfo giftWholeInfo(PackGifts.getpackGiftInfo request) {
		Gift gift = gifts.get(request.getGiftId());
		User user = user(request.getUdInfo());
		return gift == null ? null : PackGifts.packGiftWholeInfo.newBuilder()
				.setGiftListInfo(packGift(gift, user)).setGiftInfo(packGiftInfo(gift, user)).build();
	}

	private static PackGifts.drawGiftInfo error(String message) {
		return PackGifts.drawGiftInfo.newBuilder().setErrorMsg(message).build();
	}

	private static PackGifts.drawGiftInfo drawn(Gift gift, String code) {
		return PackGifts.drawGiftInfo.newBuilder().setErrorMsg("").setGiftCdkey(code)
				.setActiveIntro(gift.activeIntro).setPackage(gift.game.packageName)
				.setActiveUrl(gift.activeUrl).setAndroidUrl(gift.game.downloadUrl).build();
	}

	/** The code the user holds of a gift. */
	PackGifts.drawGiftInfo viewGift(PackGifts.getpackGiftInfo request) {
		User user = user(request.getUdInfo());
		Gift gift = gifts.get(request.getGiftId());
		String code = user == null || gift == null ? null : gift.holders.get(user.uin);
		return user == null ? error("请先登录") : code == null ? error("您还没有领取该礼包") : drawn(gift, code);
	}

	/**
	 * The draw check (DRAW_CHECK) and the draw: a signed-in user, a known gift, one code per user,
	 * a code left in the pool, enough coins. The draw takes a code, the coins, and writes the box
	 * record and the ledger entry.
	 */
	PackGifts.drawGiftInfo draw(PackGifts.drawGiftReq request) {
		User user = user(request.getUdInfo());
		Gift gift = gifts.get(request.getGiftId());
		String refused = user == null ? "请先登录"
				: gift == null ? "礼包不存在"
				: gift.holders.containsKey(user.uin) ? "您已经领取过该礼包"
				: gift.codes.isEmpty() ? "礼包已经被领完了"
				: user.coins < gift.cost ? "金币不足" : null;
		if (refused != null) {
			return error(refused);
		}
		if (request.getDrawgiftCheck() == DRAW_CHECK) {
			return error("");
		}
		String code = gift.codes.poll();
		gift.holders.put(user.uin, code);
		user.coins -= gift.cost;
		user.box.add(0, UserInfo.drawGiftRecord.newBuilder().setGiftId(gift.id).setGameId(gift.game.id)
				.setGiftName(gift.name).setGameIcon(gift.game.icon).setGiftCdkey(code).setDrawTime(now()).build());
		user.ledger.add(0, UserInfo.userCostRecord.newBuilder().setCostDesc("兑换" + gift.name)
				.setCostNum(-gift.cost).setCostTime(now()).build());
		return drawn(gift, code);
	}

	/** Gifts whose name or game name holds the key; with no key, the most drawn gifts. */
	PackGifts.simplyGiftsArray search(String key) {
		List<Gift> found = new ArrayList<Gift>();
		for (Gift gift : gifts.values()) {
			if ((gift.name + " " + gift.game.name).toLowerCase().contains(key.trim().toLowerCase())) {
				found.add(gift);
			}
		}
		if (key.trim().isEmpty()) {
			found.sort((a, b) -> b.holders.size() - a.holders.size());
			found = page(found, 1, 1);
		}
		PackGifts.simplyGiftsArray.Builder reply = PackGifts.simplyGiftsArray.newBuilder();
		for (Gift gift : found) {
			reply.addSimplyGifts(PackGifts.simplyGift.newBuilder().setGiftId(gift.id).setGameId(gift.game.id)
					.setGiftName(gift.name));
		}
		return reply.build();
	}

	private static int percentLeft(Game game) {
		int left = 0, total = 0;
		for (Gift gift : game.gifts) {
			left += gift.codes.size();
			total += gift.total;
		}
		return total == 0 ? 0 : left * 100 / total;
	}

	/** One page of all games, or of the games with gifts. */
	GamesInfo.gameListResp games(GamesInfo.gameListReq request) {
		List<Game> listed = new ArrayList<Game>();
		for (Game game : games.values()) {
			if (request.getGameKind() == GamesInfo.gameListReq.gameKind.all_game || !game.gifts.isEmpty()) {
				listed.add(game);
			}
		}
		GamesInfo.gameListResp.Builder reply = GamesInfo.gameListResp.newBuilder();
		for (Game game : page(listed, request.getPageReq(), request.getPageReq())) {
			reply.addGameList(GamesInfo.gameSimpleInfo.newBuilder().setGameId(game.id).setGameName(game.name)
					.setGameIcon(game.icon).setGameIntro(game.intro).setIsCream(game.cream)
					.setIsGiftGame(game.gifts.isEmpty() ? 0 : 1).setGiftPercent(percentLeft(game))
					.setGameStar(game.star).setDownloadNum(String.valueOf(game.downloads))
					.setPackageName(game.packageName).setPackageSize(String.valueOf(game.size))
					.setPackageUrl(game.downloadUrl));
		}
		return reply.build();
	}

	/** A game's detail with its gifts, the asked gift first; the game may be named by the gift. */
	AndroidGameGifts.androidGameGiftsInfoReqResp gameGifts(AndroidGameGifts.androidGameGiftsInfoReq request,
			int giftId) {
		Game game = games.get(request.getGameId());
		if (game == null && gifts.containsKey(giftId)) {
			game = gifts.get(giftId).game;
		}
		if (game == null) {
			return null;
		}
		User user = user(request.getUdInfo());
		List<Gift> listed = new ArrayList<Gift>(game.gifts);
		listed.sort((a, b) -> (b.id == giftId ? 1 : 0) - (a.id == giftId ? 1 : 0));
		PackGifts.packGiftsArray.Builder packs = PackGifts.packGiftsArray.newBuilder();
		AndroidGameGifts.packGiftInfoArray.Builder infos = AndroidGameGifts.packGiftInfoArray.newBuilder();
		for (Gift gift : listed) {
			packs.addGifts(packGift(gift, user));
			infos.addGiftsInfo(packGiftInfo(gift, user));
		}
		return AndroidGameGifts.androidGameGiftsInfoReqResp.newBuilder().setGameName(game.name)
				.setGameIcon(game.icon).setDownloadNum(game.downloads).setGameSize(game.size)
				.setGameIntroUrl(game.introUrl).setGameProfileUrl(game.profileUrl).setGameVideoUrl(game.videoUrl)
				.setGameDownloadUrl(game.downloadUrl).setGamePackageName(game.packageName)
				.setGifts(packs).setGiftsInfo(infos).setGameIntro(game.intro).setGameType(game.type).build();
	}

	/** Keeps the feedback and replies with a message for the user. */
	FeedBack.feedBackResp feedback(FeedBack.feedBack post) {
		if (post.getContent().trim().isEmpty()) {
			return FeedBack.feedBackResp.newBuilder().setMsg("反馈内容不能为空").build();
		}
		feedback.add(post);
		return FeedBack.feedBackResp.newBuilder().setMsg("感谢您的反馈!").build();
	}
}
