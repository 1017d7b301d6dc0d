/*
 * Loads the user's gift draw records page by page into a static list. getDrawGiftRecords posts the
 * uin and skey to the box endpoint with ?page=_page. update appends the returned records, clearing
 * the list first when _page is 1 or less, then advances _page. Example: after setPage(1) the
 * request asks for page=1, update clears and appends, and _page becomes 2 for the next load.
 */
package iwan.tencent.com;

import com.google.protobuf.ByteString;

import iwan.tencent.com.protocol.PackGifts;
import iwan.tencent.com.protocol.UserInfo;

import java.util.ArrayList;

public class ModelBox {
	private static ModelBox _modelBox = null;

	private ModelBox() {
	}

	public static ModelBox getInstance() {
		return _modelBox == null ? new ModelBox() : _modelBox;
	}

	/**
	 * Static, so every ModelBox instance shares the same records and page.
	 */
	protected static ArrayList<UserInfo.drawGiftRecord> drawGiftRecords = new ArrayList<UserInfo.drawGiftRecord>();
	protected ModelBox update(UserInfo.drawGiftRecordArray drawGiftRecordArray) {
		if (_page <= 1) {
			drawGiftRecords.clear();

		}
		for (int i = 0; i < drawGiftRecordArray.getDrawRecordCount(); i++) {
			drawGiftRecords.add(drawGiftRecordArray.getDrawRecord(i));
		}

		_page++;
		return this;
	}
	
	protected static int _page 						= 1;
	protected void setPage(int page)
	{
		_page = page;
	}
    protected void getDrawGiftRecords(long uin, ByteString skey)
    {
    	PackGifts.userDeviceInfo.Builder userDeviceInfoBuilder = PackGifts.userDeviceInfo.newBuilder();
        // OpenUDID is sent empty, so only the uin and skey identify the user.
        userDeviceInfoBuilder.setOpenUDID("");
        userDeviceInfoBuilder.setUin(uin);
        userDeviceInfoBuilder.setSkey(skey);
    	
    	DownloadProtocolTask updatePackBox = new DownloadProtocolTask(userDeviceInfoBuilder.build().toByteArray(), IwanConst._TAG_DOWNLOAD_TASK_BOX); 
    	String url = IwanConst._URL_PACK_BOX + "?page=" + _page;
    	updatePackBox.execute(url);
    }
}
