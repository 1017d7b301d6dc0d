/*
 * Fetches the game catalogue one page at a time. getGames sends the current kind and page number.
 * update appends the returned games to a static list, clearing the list when the page is 1,
 * records the index of the last item held before the append, and moves the page counter forward.
 */
package iwan.tencent.com;

import iwan.tencent.com.protocol.GamesInfo;

import java.util.ArrayList;

/**
 * 获取游戏大全
 * */
public class ModelGames {
	/** 本类对象 */
	private static ModelGames _modelGames = null;
	/**
	 * 游戏列表结构数据
	 */
	protected static ArrayList<GamesInfo.gameSimpleInfo> gameSimpleInfoArray = new ArrayList<GamesInfo.gameSimpleInfo>();
	/**
	 * 游戏列表类型
	 * */
	protected static GamesInfo.gameListReq.gameKind _kind = GamesInfo.gameListReq.gameKind.all_game;
	/**
	 * 请求列表的页码
	 */
	protected static int _page = 1;
	/**
	 * 移动(补)的位置
	 */
	protected static int _smoothScrollToPosition = 0;

	private ModelGames() {}

	public static ModelGames getInstance() {
		if (_modelGames == null) {
			return new ModelGames();
		}
		return _modelGames;
	}

	/**
	 * 设置游戏列表类型
	 * 
	 * @param kind
	 */
	protected void setKind(GamesInfo.gameListReq.gameKind kind) {
		_kind = kind;
	}

	/**
	 * 请求游戏列表
	 */
	protected void getGames() {
		GamesInfo.gameListReq.Builder builder = GamesInfo.gameListReq.newBuilder();
		builder.setGameKind(_kind);
		builder.setPageReq(_page);
		DownloadProtocolTask task = new DownloadProtocolTask(builder.build()
				.toByteArray(), IwanConst._TAG_DOWNLOAD_TASK_GAMES);
		task.execute("https://api.giftbox.example/games/games");
	}

	/**
	 * 为游戏列表获取，服务器同步游戏数据
	 * 
	 * @param m
	 * @return
	 */
	protected ModelGames update(GamesInfo.gameListResp m) {

		// Page 1 starts a new list and later pages extend it. For example, on page 2 with 20 games
		// held, _smoothScrollToPosition becomes 19 and the reply is appended after that index.
		if (_page <= 1) {
			gameSimpleInfoArray.clear();
			_smoothScrollToPosition = 0;
		}else {
			_smoothScrollToPosition = gameSimpleInfoArray.size() - 1;
		}
		
		for (int i = 0; i < m.getGameListCount(); i++) {
			gameSimpleInfoArray.add(m.getGameList(i));
		}
		
		// Incremented on every reply, so the next getGames asks for the following page.
		_page++;
		return this;
	}
}
