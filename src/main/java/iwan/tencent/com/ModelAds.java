/*
 * Holds the latest ad list and starts its download. getAdsInfo sends a request tagged as the ads
 * task, and update stores the parsed array.
 */
package iwan.tencent.com;

import iwan.tencent.com.protocol.AdsInfo;

public class ModelAds {
	public AdsInfo.adInfoArray _modelAdInfoArray;
	
	private static ModelAds _modelAds = null;
	private ModelAds(){}
	
	public static ModelAds getInstance() {
		return _modelAds == null ? _modelAds = new ModelAds() : _modelAds;
	}

    protected void getAdsInfo()
    {

        DownloadProtocolTask getAdsInfo;
        // No request body is sent, only the tag and the URL.
        getAdsInfo = new DownloadProtocolTask(null, IwanConst._TAG_DOWNLOAD_TASK_ADS);
        getAdsInfo.execute(IwanConst._URL_ADS_INFO);
    }
    
	protected ModelAds update(AdsInfo.adInfoArray modelAdInfoArray) {
		_modelAdInfoArray = modelAdInfoArray;
		return this;
	}
}
