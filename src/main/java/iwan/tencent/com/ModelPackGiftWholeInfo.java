/*
 * Fetches the full record of one gift in a single call. The request carries the gift id and the
 * user's uin and skey, and update splits the reply into the list entry (_packGift) and the
 * content-and-description part (_packGiftInfo).
 */
package iwan.tencent.com;

import com.google.protobuf.ByteString;

import iwan.tencent.com.protocol.PackGifts;

/**
 * 单个礼包路径总数据的管理类
 * */
public class ModelPackGiftWholeInfo {

	/** 本类对象 */
	private static ModelPackGiftWholeInfo _modelPackGiftWholeInfo = null;

	/** 包含单个礼包信息的结构 */
	protected PackGifts.packGift _packGift = null;
	/** 包含单个礼包内容和介绍的结构 */
	protected PackGifts.packGiftInfo _packGiftInfo = null;

	private ModelPackGiftWholeInfo() {}

	public static ModelPackGiftWholeInfo getInstance() {
		if (_modelPackGiftWholeInfo == null) {
			return new ModelPackGiftWholeInfo();
		}
		return _modelPackGiftWholeInfo;
	}

	/**
	 * 请求单个礼包的总路径数据
	 */
	protected void getPackGiftWholeInfo(int gift_id) {
		PackGifts.getpackGiftInfo.Builder builder = PackGifts.getpackGiftInfo.newBuilder();
		builder.setGiftId(gift_id);
		PackGifts.userDeviceInfo.Builder userDeviceInfoBuilder = PackGifts.userDeviceInfo.newBuilder();
		userDeviceInfoBuilder.setOpenUDID("" );
		// Needs a numeric stored uin; otherwise Long.parseLong throws and nothing is sent.
		long uin_long = Long.parseLong(ActivityHome._autoLogin.getUin());
		userDeviceInfoBuilder.setUin(uin_long);
		userDeviceInfoBuilder.setSkey(ByteString.copyFrom((ActivityHome._autoLogin.getSkey()).getBytes()));
		builder.setUdInfo(userDeviceInfoBuilder);
		DownloadProtocolTask task = new DownloadProtocolTask(builder.build().toByteArray() , IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_WHOLE);
		task.execute("https://api.giftbox.example/gifts/info");
	}	
	
	/**
	 * 为单个礼包路径总数据提供数据
	 * 
	 * @param m
	 * @return
	 */
	protected ModelPackGiftWholeInfo update(PackGifts.packGiftWholeInfo m) {
		// Both fields are replaced together, so after each update they describe the same reply.
		this._packGift = m.getGiftListInfo();
		this._packGiftInfo = m.getGiftInfo();
		return this;
	}
}
