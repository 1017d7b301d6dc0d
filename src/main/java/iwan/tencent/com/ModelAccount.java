package iwan.tencent.com;

import com.google.protobuf.ByteString;

import iwan.tencent.com.protocol.PackGifts;
import iwan.tencent.com.protocol.UserInfo;

public class ModelAccount {
	protected ModelAccount update(iwan.tencent.com.protocol.UserInfo.userInfo userInfo) {
		_userInfo = userInfo;
		return this;
	}
	
	private static ModelAccount _modelAccount = null;
	protected  UserInfo.userInfo _userInfo;	
	private ModelAccount(){
		
	}

	public static ModelAccount getInstance() {
		return _modelAccount == null ? _modelAccount = new ModelAccount() : _modelAccount;
	}
	protected void getUserInfo(long nUin, ByteString skey)
    {
    	PackGifts.userDeviceInfo.Builder paraber = PackGifts.userDeviceInfo.newBuilder();
        paraber.setOpenUDID("");
        paraber.setUin(nUin);
        paraber.setSkey(skey);
        DownloadProtocolTask getGift = new DownloadProtocolTask(paraber.build().toByteArray(), IwanConst._TAG_DOWNLOAD_TASK_USERINFO);
        getGift.execute(IwanConst._URL_USERINFO);
    }


}
