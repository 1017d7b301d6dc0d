/*
 * Keeps the paged gift list. setKind and setPage choose what getPackGifts asks for, and the
 * request carries the page, the kind and the user's uin and skey. update appends the returned
 * gifts to a static list, clears it on page 1 and then moves the page forward. The page, kind,
 * list and scroll index are static, so every instance shares them.
 */
package iwan.tencent.com;

import android.util.Log;

import com.google.protobuf.ByteString;

import iwan.tencent.com.protocol.PackGifts;

import java.util.ArrayList;

/**
 * 礼包列表解析类
 */
public class ModelPackGifts {

	/** 本类对象 */
	private static ModelPackGifts _modePackGifts = null;
	/**
	 * 请求列表的页码
	 */
	public static int _page = 1;
	/**
	 * 请求列表的种类
	 */
	private static int _kind = 1;
	/**
	 * 移动(补)的位置
	 */
	protected static int _smoothScrollToPosition = 0;
	/**
	 * 礼包中礼包列表
	 */
	protected static ArrayList<PackGifts.packGift> packGifts = new ArrayList<PackGifts.packGift>();
	/** 标识主界面tabs的状态 */
	private int _tabs_tag = IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGES;
	
	private ModelPackGifts() {

	}

	public static ModelPackGifts getInstance() {
		if (_modePackGifts == null) {
			return new ModelPackGifts();
		}
		return _modePackGifts;
	}

	/**
	 * 设置礼包列表种类
	 * 
	 * @param kind
	 */
	protected void setKind(int kind) {
		_kind = kind;
	}

	/**
	 * 加载页号
	 */
	protected void setPage(int page) {
		// Calling setPage(1) before getPackGifts makes the next reply replace the list instead of
		// extending it.
		_page = page;
	}
	
	/**
	 * 获取礼包列表
	 */
	protected void getPackGifts() {
		PackGifts.getPackGifts.Builder packGiftsBuiler = PackGifts.getPackGifts.newBuilder();
		PackGifts.userDeviceInfo.Builder userDeviceInfoBuilder = PackGifts.userDeviceInfo.newBuilder();
		userDeviceInfoBuilder.setOpenUDID("" );
		long uin_long = Long.parseLong(ActivityHome._autoLogin.getUin());
		userDeviceInfoBuilder.setUin(uin_long); 
		userDeviceInfoBuilder.setSkey(ByteString.copyFrom((ActivityHome._autoLogin.getSkey()).getBytes()));
		// Begin and end are set to the same value, so each request names a single page.
		packGiftsBuiler.setGiftPageBegin(_page);
		packGiftsBuiler.setGiftPageEnd(_page);
		packGiftsBuiler.setGiftKind(_kind);
		packGiftsBuiler.setUdInfo(userDeviceInfoBuilder);
		Log.i("iWan", ">>>>>>>>>开始准备下载礼包列表啦(page=" + _page + ", kind=" + _kind + "): https://api.giftbox.example/gifts/gifts");
		// The task tag is _tabs_tag, which is set to the gift-packages tag when the object is
		// created.
		DownloadProtocolTask task = new DownloadProtocolTask(packGiftsBuiler.build().toByteArray(), _tabs_tag);
		task.execute("https://api.giftbox.example/gifts/gifts");
	}

	/**
	 * 为礼包列表获取，服务器同步礼包数据
	 * 
	 * @param m
	 * @return
	 */
	protected ModelPackGifts update(PackGifts.packGiftsArray m) {
		if (_page <= 1) {
			packGifts.clear();
			_smoothScrollToPosition = 0;
		}else {
			// For example, on page 3 with 40 gifts held, the index becomes 39, the new gifts are
			// appended, and _page becomes 4.
			_smoothScrollToPosition = packGifts.size() - 1;
		}
		for (int i = 0; i < m.getGiftsCount(); i++) {
			packGifts.add(m.getGifts(i));
		}
		_page++;
		return this;
	}
}
