/*
 * Searches games or gifts by keyword. The kind and the URL-encoded key go in the query string with
 * no request body, _isKeyEmpty records whether the key was blank, and update stores the reply in
 * _simplyGiftsArray.
 */
package iwan.tencent.com;

import iwan.tencent.com.protocol.PackGifts;

import java.net.URLEncoder;

/**
 * 对礼包的查询管理类
 */
public class ModelSearch {

	/** 本类对象 */
	private static ModelSearch _modelSearch = null;
	/** 包含简单礼包数据的结构 */
	protected static PackGifts.simplyGiftsArray _simplyGiftsArray = null;
	/** 标识搜索的关键字是否为空(或者刚进入界面) */
	public static boolean _isKeyEmpty = true;

	private ModelSearch() {}

	public static ModelSearch getInstance() {
		if (_modelSearch == null) {
			return new ModelSearch();
		}
		return _modelSearch;
	}

	/**
	 * 根据关键字搜索游戏或礼包请求
	 * 
	 * @param kind
	 * @param key
	 */
	protected void getSimplyGiftsArray(int kind, String key) {
		// A null key throws NullPointerException here, before any request is made.
		_isKeyEmpty = (key.length() > 0) ? false : true;
		DownloadProtocolTask task = new DownloadProtocolTask(null , IwanConst._TAG_DOWNLOAD_TASK_SEARCH);
		try {
			// Encoding turns characters such as spaces into "+", so the key fits in the query
			// string.
			task.execute("https://api.giftbox.example/gifts/search" + "?kind=" + kind + "&key=" + URLEncoder.encode(key, "UTF-8"));
		} catch (Exception e) {}
	}

	/**
	 * 为礼包查询数据提供数据
	 * 
	 * @param m
	 * @return
	 */
	protected ModelSearch update(PackGifts.simplyGiftsArray m) {
		this._simplyGiftsArray = m;
		return this;
	}
}
