/*
 * Requests one gift's content and description, with the caller's tag choosing both the endpoint
 * and the task tag. update copies reward, explain and qb from the reply into static fields that
 * every instance shares.
 */
package iwan.tencent.com;

import com.google.protobuf.ByteString;

import iwan.tencent.com.protocol.PackGifts;

/**
 * 单个礼包节数据的管理类
 * */
public class ModelPackGiftInfo2 {

	/** 本类对象 */
	private static ModelPackGiftInfo2 _modelPackGiftInfo = null;

	/** 包含单个礼包内容的结构 */
	public static String reward;
	/** 包含单个礼包介绍的结构 */
	public static String explain;
	/** 单个礼包的名字 */
	public static String name;
	/** 单个礼包的id */
	public static int id;
	/** 该礼包已经领取的数量 */
	public static String overplus;
	/** 该礼包需要消耗的qb */
	public static String qb;
	/** 该礼包消耗的分值 */
	public static int cost;

	private ModelPackGiftInfo2() {}

	public static ModelPackGiftInfo2 getInstance() {
		if (_modelPackGiftInfo == null) {
			return new ModelPackGiftInfo2();
		}
		return _modelPackGiftInfo;
	}

	/**
	 * 请求单个礼包的内容和介绍
	 */
	protected void getPackGiftInfo(int gift_id, int constnum) {
		PackGifts.getpackGiftInfo.Builder builder = PackGifts.getpackGiftInfo.newBuilder();
		builder.setGiftId(gift_id);
		PackGifts.userDeviceInfo.Builder userDeviceInfoBuilder = PackGifts.userDeviceInfo.newBuilder();
		userDeviceInfoBuilder.setOpenUDID("");
		// Throws NumberFormatException if the stored uin is not a decimal number, before the task
		// is created.
		long uin_long = Long.parseLong(ActivityHome._autoLogin.getUin());
		userDeviceInfoBuilder.setUin(uin_long);
		userDeviceInfoBuilder.setSkey(ByteString.copyFrom((ActivityHome._autoLogin.getSkey()).getBytes()));
		builder.setUdInfo(userDeviceInfoBuilder);
		DownloadProtocolTask task = new DownloadProtocolTask(builder.build().toByteArray() , constnum);
		// The view-detail tag sends the request to the gift-info viewing endpoint, and every other
		// tag goes to the gift endpoint. In both cases the task is tagged with constnum.
		if(constnum == IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_VIEW_DETAIL){
			task.execute("https://api.giftbox.example/gifts/viewgiftinfo");
		}else {
			task.execute("https://api.giftbox.example/gifts/gift");
		}
	}	
	
	/**
	 * 为单个礼包介绍提供数据
	 * 
	 * @param m
	 * @return
	 */
	protected ModelPackGiftInfo2 update(PackGifts.packGiftInfo m) {
		// Writes static fields through this and leaves name, id, overplus and cost unchanged.
		this.reward = m.getReward();
		this.explain = m.getExplain();
		this.qb = m.getQb();
		return this;
	}
}
