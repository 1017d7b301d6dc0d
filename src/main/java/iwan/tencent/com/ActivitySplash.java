/*
 * Splash screen driven by its static handler. An ads message stores the ad model, resets the image
 * counter and starts one DownloadBitmapTask per ad URL. Each image message bumps the counter, and
 * the user info request goes out once the counter equals the ad count, or at once when there are
 * no ads. The user info reply saves the score as profile preference 4 and, if this splash is still
 * live, opens ActivityHome and finishes.
 */
package iwan.tencent.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.protobuf.ByteString;

/**
 * 启动页: loads the ads (1) and preloads their images (8), then the user info (15), then opens
 * ActivityHome.
 */
public class ActivitySplash extends Activity {

	public static Context  _context  = null;
	public static ModelAds _modelAds = null;
	/**
	 * Counts image-done messages for the current ad list. A new ad list resets it to 0.
	 */
	private static int     _adImagesLoaded = 0;

	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case IwanConst._TAG_DOWNLOAD_TASK_ADS:
				_modelAds = (ModelAds) msg.obj;
				_adImagesLoaded = 0;
				for (int i = 0; i < _modelAds._modelAdInfoArray.getAdArrayCount(); i++) {
					new DownloadBitmapTask().execute(_modelAds._modelAdInfoArray.getAdArray(i).getAdUrl());
				}
				// With zero ads no download task was started here, so user info is requested
				// directly.
				if (_modelAds._modelAdInfoArray.getAdArrayCount() == 0) {
					getUserInfo();
				}
				break;
			case IwanConst._TAG_DOWNLOAD_TASK_ADS_IMAGES:
				_adImagesLoaded++;
				// Equality means that with 3 ads, user info is requested on the third image
				// message only.
				if (_adImagesLoaded == _modelAds._modelAdInfoArray.getAdArrayCount()) {
					getUserInfo();
				}
				break;
			case IwanConst._TAG_DOWNLOAD_TASK_USERINFO:
				ModelAccount modelAccount = (ModelAccount) msg.obj;
				AutoLogin.getInstance(_context).setProfilePreferences(4, String.valueOf(modelAccount._userInfo.getScore()));
				// Moves on only if _context is still a splash that is not finishing when the reply
				// arrives.
				if (_context instanceof ActivitySplash && !((Activity) _context).isFinishing()) {
					_context.startActivity(new Intent(_context, ActivityHome.class));
					((Activity) _context).finish();
				}
				break;
			}
		}
	};

	private static void getUserInfo() {
		AutoLogin autoLogin = AutoLogin.getInstance(_context);
		// The uin must be numeric, or Long.parseLong throws. The skey is sent as its bytes in a
		// ByteString.
		ModelAccount.getInstance().getUserInfo(Long.parseLong(autoLogin.getUin()),
				ByteString.copyFrom(autoLogin.getSkey().getBytes()));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		_context = this;
		ModelAds.getInstance().getAdsInfo();
	}
}
