/*
 * Claims one gift the same way as the first exchange model, except that one caller tag is sent to
 * the server as a different check value; update keeps the reply in _drawGiftInfo.
 */
package iwan.tencent.com;

import com.google.protobuf.ByteString;

import iwan.tencent.com.protocol.PackGifts;

/**
 * 对响应礼包节数据的管理类
 */
public class ModelPackGiftExchange2 {

	/** 本类对象 */
	private static ModelPackGiftExchange2 _modelPackGiftExchange = null;
	/** 返回包含礼包兑换结果数据的相关信息 */
	protected PackGifts.drawGiftInfo _drawGiftInfo;

	private ModelPackGiftExchange2() {}

	public static ModelPackGiftExchange2 getInstance() {
		if (_modelPackGiftExchange == null) {
			_modelPackGiftExchange = new ModelPackGiftExchange2();
		}
		return _modelPackGiftExchange;
	}

	/**
	 * 礼包兑换请求
	 * 
	 * @param gift_id
	 * @param uin_long
	 * @param skey
	 */
	protected void getDrawGift(int gift_id, long uin_long, ByteString skey,
			int constnum) {
		PackGifts.drawGiftReq.Builder drawGiftReqBuilder = PackGifts.drawGiftReq.newBuilder();

		PackGifts.userDeviceInfo.Builder userDeviceInfoBuilder = PackGifts.userDeviceInfo.newBuilder();
		userDeviceInfoBuilder.setOpenUDID("");
		userDeviceInfoBuilder.setUin(uin_long);
		userDeviceInfoBuilder.setSkey(skey);

		drawGiftReqBuilder.setGiftId(gift_id);
		drawGiftReqBuilder.setMethod(1);
		drawGiftReqBuilder.setUdInfo(userDeviceInfoBuilder);
		// When the tag is CHECK_GET2, the server receives the CHECK_GET check value, while the
		// task below keeps CHECK_GET2 as its own tag. The server therefore sees the same check
		// value for both tags, but the two requests stay distinct on the client side.
		if(constnum == IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_CHECK_GET2){
			drawGiftReqBuilder.setDrawgiftCheck(IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_CHECK_GET);
		}else{
			drawGiftReqBuilder.setDrawgiftCheck(constnum);
		}

		// Any other constnum is used unchanged as both the check value and the task tag.
		DownloadProtocolTask task = new DownloadProtocolTask(drawGiftReqBuilder.build().toByteArray(), constnum);
		task.execute("https://api.giftbox.example/gifts/get");
	}

	/**
	 * 礼包兑换回复数据
	 * 
	 * @param m
	 * @return
	 */
	protected ModelPackGiftExchange2 update(PackGifts.drawGiftInfo m) {
		this._drawGiftInfo = m;
		return this;
	}
}
