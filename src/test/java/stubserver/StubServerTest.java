/*
 * Posts protobuf requests to the stub server over HTTP and reads the answers with the app's
 * protobuf classes, checking what a gift draw returns and costs. Each test runs on the default
 * data and resets the server before and after. The helpers build a user from a uin, post a draw
 * and read the user's coin score.
 */
package stubserver;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;

import iwan.tencent.com.protocol.PackGifts;
import iwan.tencent.com.protocol.UserInfo;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stub server's draw rules on its shipped data, read back with the app's own protobuf classes. */
public class StubServerTest {

	private String dataSetting;

	@Before
	public void shippedData() {
		// setProperty returns the previous value, which dataAsSet restores, or clears the property
		// if there was none.
		dataSetting = System.setProperty(StubServer.DATA_SETTING, StubServer.DEFAULT_DATA);
		StubServer.start();
		StubServer.reset();
	}

	@After
	public void dataAsSet() {
		if (dataSetting == null) {
			System.clearProperty(StubServer.DATA_SETTING);
		} else {
			System.setProperty(StubServer.DATA_SETTING, dataSetting);
		}
		StubServer.reset();
	}

	private static byte[] post(String path, byte[] body) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL("http://api.giftbox.example" + path).openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body);
		}
		assertEquals(200, conn.getResponseCode());
		return conn.getInputStream().readAllBytes();
	}

	/**
	 * Only the uin varies; uin 0 is refused as not signed in, as the second test shows.
	 */
	private static PackGifts.userDeviceInfo user(long uin) {
		return PackGifts.userDeviceInfo.newBuilder().setOpenUDID("").setUin(uin)
				.setSkey(ByteString.copyFromUtf8("skey")).build();
	}

	private static PackGifts.drawGiftInfo draw(long uin, int giftId, int check) throws Exception {
		return PackGifts.drawGiftInfo.parseFrom(post("/gifts/get", PackGifts.drawGiftReq.newBuilder()
				.setGiftId(giftId).setMethod(1).setUdInfo(user(uin)).setDrawgiftCheck(check).build().toByteArray()));
	}

	private static int coins(long uin) throws Exception {
		return UserInfo.userInfo.parseFrom(post("/fuli/userInfo", user(uin).toByteArray())).getScore();
	}

	@Test
	public void drawTakesOneCodePerUserAndItsCostIntoBoxAndLedger() throws Exception {
		// Check 22 gives no error and no code and leaves 12345 coins; check 13 hands out AW01-0001
		// and takes 1500, so 12345 becomes 10845.
		assertEquals("", draw(10001, 1, 22).getErrorMsg());
		assertEquals(12345, coins(10001));

		PackGifts.drawGiftInfo drawn = draw(10001, 1, 13);
		assertEquals("", drawn.getErrorMsg());
		assertEquals("AW01-0001", drawn.getGiftCdkey());
		assertEquals(12345 - 1500, coins(10001));
		assertEquals("您已经领取过该礼包", draw(10001, 1, 22).getErrorMsg());

		// The box and the coin ledger each list the draw first, with the cost as -1500.
		UserInfo.drawGiftRecord record = UserInfo.drawGiftRecordArray.parseFrom(
				post("/fuli/box?page=1", user(10001).toByteArray())).getDrawRecord(0);
		assertEquals("AW01-0001", record.getGiftCdkey());
		assertEquals(1, record.getGameId());
		assertEquals(-1500, UserInfo.userCostRecordArray.parseFrom(
				post("/fuli/coin?page=1", user(10001).toByteArray())).getCostRecord(0).getCostNum());
		PackGifts.getpackGiftInfo view = PackGifts.getpackGiftInfo.newBuilder().setGiftId(1).setUdInfo(user(10001)).build();
		assertEquals("AW01-0001", PackGifts.drawGiftInfo.parseFrom(
				post("/gifts/viewgiftinfo", view.toByteArray())).getGiftCdkey());
	}

	@Test
	public void drawRefusesWithoutSignInCoinsOrStock() throws Exception {
		assertEquals("请先登录", draw(0, 1, 22).getErrorMsg());
		// User 10002 holds 300 coins, below the 1500 cost, and the refusal leaves them untouched.
		assertEquals("金币不足", draw(10002, 1, 13).getErrorMsg());
		assertEquals(300, coins(10002));
		// Gift 4 has no stock; gift 12 runs out after one draw.
		assertEquals("礼包已经被领完了", draw(10001, 4, 22).getErrorMsg());

		assertEquals("", draw(10001, 12, 13).getErrorMsg());
		assertEquals("礼包已经被领完了", draw(20001, 12, 13).getErrorMsg());
	}
}
