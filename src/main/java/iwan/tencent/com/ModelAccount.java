/*
 * Holds the current user's profile and sends the request that fetches it. getUserInfo posts a
 * device-info message with the uin and skey to the user-info endpoint under the user-info tag, and
 * update stores the profile when it comes back.
 */
package iwan.tencent.com;

import com.google.protobuf.ByteString;

import iwan.tencent.com.protocol.PackGifts;
import iwan.tencent.com.protocol.UserInfo;

public class ModelAccount {
	/**
	 * Replaces the stored profile and returns this so calls can be chained.
	 */
	protected ModelAccount update(iwan.tencent.com.protocol.UserInfo.userInfo userInfo) {
		_userInfo = userInfo;
		return this;
	}
	
	private static ModelAccount _modelAccount = null;
	protected  UserInfo.userInfo _userInfo;	
	private ModelAccount(){
		
	}

	public static ModelAccount getInstance() {
		// Creates the shared instance on the first call and returns that same instance afterwards.
		return _modelAccount == null ? _modelAccount = new ModelAccount() : _modelAccount;
	}
	protected void getUserInfo(long nUin, ByteString skey)
    {
    	PackGifts.userDeviceInfo.Builder userDeviceInfoBuilder = PackGifts.userDeviceInfo.newBuilder();
        userDeviceInfoBuilder.setOpenUDID("");
        userDeviceInfoBuilder.setUin(nUin);
        userDeviceInfoBuilder.setSkey(skey);
        DownloadProtocolTask task = new DownloadProtocolTask(userDeviceInfoBuilder.build().toByteArray(), IwanConst._TAG_DOWNLOAD_TASK_USERINFO);
        task.execute(IwanConst._URL_USERINFO);
    }


}
