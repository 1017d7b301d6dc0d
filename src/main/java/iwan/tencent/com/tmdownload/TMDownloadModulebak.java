/*
 * Starts one fixed APK download through the download SDK when the button with id wxQuick is
 * tapped. onCreate starts a background HandlerThread and queues SDK setup on it; clicks queue the
 * download on the same thread, so setup runs first. Results that need the UI go back through the
 * main-thread handler. The listener only logs state and progress, and onDestroy releases the SDK
 * clients by name.
 */
package iwan.tencent.com.tmdownload;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.tencent.tmdownloader.ITMAssistantDownloadClientListener;
import com.tencent.tmdownloader.TMAssistantDownloadClient;
import com.tencent.tmdownloader.TMAssistantDownloadConst;
import com.tencent.tmdownloader.TMAssistantDownloadManager;
import com.tencent.tmdownloader.TMAssistantDownloadSettingClient;

import iwan.tencent.com.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TMDownloadModulebak extends Activity{
	protected ArrayList<HashMap<String, Object>> lists;
	private long mStartDownloadingTime;
	public Context _context;
	/**
	 * Runs SDK setup and download calls off the UI thread; it is started in onCreate before its
	 * looper is used.
	 */
	protected HandlerThread mHandlerThread = new HandlerThread("sdk_call_thread");
	protected Handler mhandler;
	protected Handler mSDKHandler;
	protected String url = null;
	protected SimpleAdapter adapter;
	protected TMAssistantDownloadClient client;
	protected TMAssistantDownloadSettingClient settingClient;
	protected ListView listView;
	public Button wxQuickLogin;
	TMAssistantDownloadManager downloadManager;
	private View.OnClickListener onClick =new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Log.i("tmdemo", "startDownloadfail1:");
			if (v.getId() == R.id.wxQuick) {
				Log.i("tmdemo", "startDownloadfail2:");
				// Posting to the SDK handler keeps the call off the UI thread and queues it behind
				// the setup task posted in onCreate.
				mSDKHandler.post(new Runnable() {
					@Override
					public void run() {
						int result = 0;
						try {

							// Task metadata handed to startDownloadTask together with the URL and
							// the APK MIME type.
							Bundle mBundle = new Bundle();
							mBundle.putString(TMAssistantDownloadConst.PARAM_TASK_PACKNAME, "com.qqgame.hldouniu");
							mBundle.putString(TMAssistantDownloadConst.PARAM_TASK_VERSION, "192");
							mBundle.putString(TMAssistantDownloadConst.PARAM_VIA, "androidSDK.statreport");
							mBundle.putLong(TMAssistantDownloadConst.PARAM_UIN, 81264613L);
							mBundle.putString(TMAssistantDownloadConst.PARAM_UIN_TYPE,"qqNumber");
							mBundle.putByte(TMAssistantDownloadConst.PARAM_DOWNLOADTYPE, (byte) 2);
							mBundle.putString(TMAssistantDownloadConst.PARAM_EXTRA_DATA, "iod-123&pid-123");
							
							result = client.startDownloadTask("http://imtt.dd.qq.com/16891/0F333395BEE4CACAADB8DDFCCFBC0E3A.apk?fsname=com.qqgame.hldouniu_2.4.2_192.apk","application/vnd.android.package-archive", mBundle);
							
							
						} catch (Exception e) {
							e.printStackTrace();
							Log.i("tmdemo", "startDownloadfail:");
						}
						Log.i("tmdemo", "startDownloadTask Result :" + result);
						// 4: the task has already finished downloading
						if (4 == result) {
							Log.i("tmdemo", "下载成功");
							// The toast is posted to the main-thread handler because this code
							// runs on the SDK thread.
							mhandler.post(new Runnable() {

								@Override
								public void run() {
									Toast.makeText(getApplicationContext(), "已下载完成", Toast.LENGTH_SHORT).show();							
								}

							});
						}
					}
				});
			
			}

		}

	};
	/**
	 * Callbacks only log; nothing here updates UI or storage, so state and progress show up only
	 * in the log.
	 */
	protected ITMAssistantDownloadClientListener mClientListener = new ITMAssistantDownloadClientListener() {
		@Override
		public void OnDownloadSDKTaskStateChanged(TMAssistantDownloadClient client, final String url, int state,
				int errCode, String errMsg) {
			Log.i("donload:", "clientKey:" + client + ",state:" + state + ",url:" + url);
		}

		@Override
		public void OnDownloadSDKTaskProgressChanged(TMAssistantDownloadClient client, final String url,
				final long totalReceivedLength, final long totalLength) {
			Log.i("loading", "" + totalReceivedLength);

		}

		@Override
		public void OnDwonloadSDKServiceInvalid(TMAssistantDownloadClient client) {

		}
	};
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		// Bound to the thread calling onCreate, the main thread, so Runnables posted to it can
		// touch views.
		mhandler = new Handler(Looper.myLooper());
		mHandlerThread.start();
		// getLooper blocks until the started thread has prepared its looper, so this handler is
		// usable right away.
		mSDKHandler = new Handler(mHandlerThread.getLooper());
		mSDKHandler.post(new Runnable() {
			@Override
			public void run() {
				downloadManager = TMAssistantDownloadManager.getInstance(getApplicationContext()); // 获取下载管理类
				client = downloadManager.getDownloadSDKClient("client"); // 获取下载客户端
				client.registerDownloadTaskListener(mClientListener); // 注册下载回调监听
				settingClient = downloadManager.getDownloadSDKSettingClient(); // 获取下载设置客户端
			}
		});
		
		
		wxQuickLogin = (Button) findViewById(R.id.wxQuick);
		wxQuickLogin.setOnClickListener(onClick);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 下面这段为反初始化操作

		TMAssistantDownloadManager.getInstance(getApplicationContext()).releaseDownloadSDKClient("client");
		// A second client name is released too, though only "client" is obtained in this class.
		TMAssistantDownloadManager.getInstance(getApplicationContext()).releaseDownloadSDKClient(
				"TMAssistantDownloadSDKManager");
	}

}
