/*
 * Loads the user's coin cost records page by page into a shared static list.
 * getUserCostRecordArray sends the uin and skey to the coin endpoint with the current page in the
 * query. update appends each returned record, clearing the list first when _page is at most 1,
 * then increments _page. Call setPage(1) before a fresh load, or records keep accumulating.
 */
package iwan.tencent.com;

import com.google.protobuf.ByteString;

import iwan.tencent.com.protocol.PackGifts;
import iwan.tencent.com.protocol.UserInfo;

import java.util.ArrayList;

public class ModelCoin {
	private static ModelCoin _modelCoin = null;

	private ModelCoin() {
	}

	public static ModelCoin getInstance() {
		return _modelCoin == null ? new ModelCoin() : _modelCoin;
	}

	/**
	 * Static state, so every instance from getInstance sees the same list and page counter.
	 */
	protected static ArrayList<UserInfo.userCostRecord> userCostRecords = new ArrayList<UserInfo.userCostRecord>();
	protected ModelCoin update(UserInfo.userCostRecordArray userCostRecordArray) {
		if (_page <= 1) {
			userCostRecords.clear();

		}
		for (int i = 0; i < userCostRecordArray.getCostRecordCount(); i++) {
			userCostRecords.add(userCostRecordArray.getCostRecord(i));
		}

		// Incremented after every update, even one with zero records, so an empty page still
		// advances the counter.
		_page++;
		return this;
	}
	
	protected static int _page 						= 1;
	protected void setPage(int page)
	{
		_page = page;
	}
	
    protected void getUserCostRecordArray(long uin, ByteString skey)
    {
    	PackGifts.userDeviceInfo.Builder userDeviceInfoBuilder = PackGifts.userDeviceInfo.newBuilder();
        userDeviceInfoBuilder.setOpenUDID("");
        userDeviceInfoBuilder.setUin(uin);
        userDeviceInfoBuilder.setSkey(skey);
    	
    	DownloadProtocolTask updatePackCoin = new DownloadProtocolTask(userDeviceInfoBuilder.build().toByteArray(), IwanConst._TAG_DOWNLOAD_TASK_COIN); 
    	String url = IwanConst._URL_PACK_COIN + "?page=" + _page;
    	updatePackCoin.execute(url);
    }
}
