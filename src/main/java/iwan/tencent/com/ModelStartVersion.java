/*
 * Checks for a newer client at startup. getStartVersion sends a request with no body under the
 * version tag, and update keeps the returned version record in _startVersion; nothing in this
 * class sets isToast.
 */
package iwan.tencent.com;

import iwan.tencent.com.protocol.Version;

/**
 * 客户端版本发布管理类
 * */
public class ModelStartVersion {

	/** 本类对象 */
	private static ModelStartVersion _modelVersion = null;
	/**
	 * 表明是通过开机更新检测到的新版本
	 * */
	protected static boolean isToast = false;

	/**
	 * 版本通过开机更新检测到包含相关信息的结构
	 */
	protected Version.startVersion _startVersion;

	private ModelStartVersion() {}

	public static ModelStartVersion getInstance() {
		if (_modelVersion == null) {
			return new ModelStartVersion();
		}
		return _modelVersion;
	}

	/**
	 * 启动完成,开机更新检测版本
	 */
	protected void getStartVersion() {
		// No protobuf body is built; the version tag is the only thing that identifies the
		// request.
		DownloadProtocolTask task = new DownloadProtocolTask(null , IwanConst._TAG_DOWNLOAD_TASK_VERSION);
		task.execute("https://api.giftbox.example/version/start");
	}

	/**
	 * 开机更新检测版本回复
	 * 
	 * @param m
	 * @return
	 */
	protected ModelStartVersion update(Version.startVersion m) {
		this._startVersion = m;
		return this;
	}
}
