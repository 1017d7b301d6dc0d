package com.tencent.omgid.business;

public interface TalkToServerCallback {
	/**
	 * 服务器通信回调方法
	 * 
	 * @param isSuccess
	 *            通信是否成功标志
	 */
	public void onResult(boolean isSuccess);
}
