/*
 * Requests the login reward. The caller supplies uin and skey, which are packed into a device-info
 * message with an empty open UDID and sent under the login tag; update keeps the returned reward
 * in _loginUserReward.
 */
package iwan.tencent.com;

import com.google.protobuf.ByteString;

import iwan.tencent.com.protocol.PackGifts;
import iwan.tencent.com.protocol.UserInfo;

/**
 * 登陆自动做任务
 * */
public class ModelLogin {

	/** 本类对象 */
	private static ModelLogin _modelLogin = null;
	
	/**
	 * 返回包含登陆自己做任务结构数据的相关信息
	 */
	protected UserInfo.loginUserReward _loginUserReward = null;

	private ModelLogin() {}

	public static ModelLogin getInstance() {
		if (_modelLogin == null) {
			_modelLogin = new ModelLogin();
		}
		return _modelLogin;
	}

	/**
	 * 登陆奖励请求
	 */
	protected void getLoginUserReward(long uin , ByteString skey) {
		// Unlike the other request builders, this one takes the credentials as arguments, already
		// converted to a long and a ByteString.
		PackGifts.userDeviceInfo.Builder userDeviceInfoBuilder = PackGifts.userDeviceInfo.newBuilder();
		userDeviceInfoBuilder.setOpenUDID("");
		userDeviceInfoBuilder.setUin(uin);
		userDeviceInfoBuilder.setSkey(skey);
		DownloadProtocolTask task = new DownloadProtocolTask(userDeviceInfoBuilder.build().toByteArray() , IwanConst._TAG_DOWNLOAD_TASK_LOGIN);
		task.execute("https://api.giftbox.example/fuli/login");
	}
	
	/**
	 * 登陆自动做任务
	 * 
	 * @param m
	 * @return
	 */
	protected ModelLogin update(UserInfo.loginUserReward m) {
		this._loginUserReward = m;
		return this;
	}
}
