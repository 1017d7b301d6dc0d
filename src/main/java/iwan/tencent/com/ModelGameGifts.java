/*
 * Holds the detail view of one game. The caller sets a game id and a gift id, then gameMoreInfoReq
 * sends the game id with the current user's uin and skey, and puts the gift id in the query
 * string. update copies each field of the reply into the public fields and the two gift
 * collections. Both ids are static, so every instance reads the same values, and they must be set
 * before the request is built.
 */
package iwan.tencent.com;

import android.util.Log;

import com.google.protobuf.ByteString;

import iwan.tencent.com.protocol.AndroidGameGifts;
import iwan.tencent.com.protocol.PackGifts;

/**
 * 获取单个游戏礼包列表
 * */
public class ModelGameGifts {

	/** 本类对象 */
	private static ModelGameGifts _modelGameGifts = null;
	/** 标识游戏id值 */
	protected static int _game_id = 0;
	/** 标识礼包id值 */
	protected static int _gift_id = 0;
	/** 包含的游戏礼包 */
	public PackGifts.packGiftsArray modelPackGifts;
	/** 包含的游戏礼包信息 */
	public AndroidGameGifts.packGiftInfoArray modelPackGiftsInfo;

	/** 游戏名 */
	public String game_name;
	/** 图标url */
	public String game_icon;	
	/** 下载次数 */
	public int download_num;
	/** 下载大小 */
	public int download_size;
	
	/** 游戏介绍url */
	public String game_intro_url;
	/** 游戏详情url */
	public String game_profile_url;
	/** 游戏视频url */
	public String game_video_url;
	/** 源游戏下载url */
	public String game_download_url;
	/** 包名 */
	public String game_package_name;
	
	/** 游戏类型 */
	public String game_type;
	/** 游戏介绍 */
	public String game_intro;

	private ModelGameGifts() {}

	public static ModelGameGifts getInstance() {
		if (_modelGameGifts == null) {
			_modelGameGifts = new ModelGameGifts();
		}
		return _modelGameGifts;
	}

	/**
	 * 设置游戏Id
	 * 
	 * @param game_id
	 */
	protected void setGameId(int game_id) {
		// Writes the static field, so an id set through any instance is the one gameMoreInfoReq
		// sends.
		_game_id = game_id;
	}

	/**
	 * 获取游戏Id
	 * 
	 * @return
	 */
	protected int getGameId() {
		return _game_id;
	}

	/**
	 * 设置礼包Id
	 * 
	 * @param gift_id
	 */
	protected void setGiftId(int gift_id) {
		_gift_id = gift_id;
	}

	/**
	 * 获取该游戏全部信息
	 */
	protected void gameMoreInfoReq() {
		Log.i("iWan", ">>>>>>>>>Request HTTP With game_id = " + getGameId());

		AndroidGameGifts.androidGameGiftsInfoReq.Builder androidGameGiftsInfoReqBuilder = AndroidGameGifts.androidGameGiftsInfoReq.newBuilder();
		androidGameGiftsInfoReqBuilder.setGameId(getGameId());
		
		PackGifts.userDeviceInfo.Builder userDeviceInfoBuilder = PackGifts.userDeviceInfo.newBuilder();
		userDeviceInfoBuilder.setOpenUDID("" );
		// Long.parseLong throws NumberFormatException unless the stored uin is a decimal number,
		// so no request is sent in that case.
		long uin_long = Long.parseLong(ActivityHome._autoLogin.getUin());
		userDeviceInfoBuilder.setUin(uin_long);
		// The skey string is turned into bytes with the platform default charset before it is
		// wrapped in a ByteString.
		userDeviceInfoBuilder.setSkey(ByteString.copyFrom((ActivityHome._autoLogin.getSkey()).getBytes()));
		androidGameGiftsInfoReqBuilder.setUdInfo(userDeviceInfoBuilder);
		
		DownloadProtocolTask task = new DownloadProtocolTask(androidGameGiftsInfoReqBuilder.build().toByteArray() , IwanConst._TAG_DOWNLOAD_TASK_GAME);
		// The game id goes in the protobuf body, but the gift id goes only in the query string; it
		// is gift_id=0 if setGiftId was never called.
		task.execute("https://api.giftbox.example/games/androidGameGifts" + "?gift_id=" + _gift_id);
	}	

	/**
	 * 获取该游戏全部信息回复
	 * */
	protected ModelGameGifts update(AndroidGameGifts.androidGameGiftsInfoReqResp m) {
		this.game_name = m.getGameName();
		this.game_icon = m.getGameIcon();
		this.download_num = m.getDownloadNum();
		// download_size is filled from the reply's game size field.
		this.download_size = m.getGameSize();
		this.game_intro_url = m.getGameIntroUrl();
		this.game_profile_url = m.getGameProfileUrl();
		this.game_video_url = m.getGameVideoUrl();
		this.game_download_url = m.getGameDownloadUrl();
		this.game_package_name = m.getGamePackageName();
		this.game_type = m.getGameType();
		this.modelPackGifts = m.getGifts();
		this.modelPackGiftsInfo = m.getGiftsInfo();
		this.game_intro = m.getGameIntro();
		return this;
	}
}
