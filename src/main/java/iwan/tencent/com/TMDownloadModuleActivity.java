/*
 * Starts one package download through the download SDK when a button is tapped, and logs the
 * task's state and progress. Every SDK call runs on the background mHandlerThread through
 * mSDKHandler. onCreate starts that thread and posts a setup job that gets the manager, a client
 * keyed "client" and a setting client, and registers mClientListener. A tap posts
 * startDownloadTask to the same queue, so it runs after setup. UI feedback is posted back to the
 * main looper through mhandler, and onDestroy releases the clients and stops the thread.
 */
package iwan.tencent.com;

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

import java.util.ArrayList;
import java.util.HashMap;

public class TMDownloadModuleActivity extends Activity {
    public Button wxQuickLogin;
    protected ArrayList<HashMap<String, Object>> lists;
    protected ListView listView;
    protected SimpleAdapter adapter;
    /**
     * mhandler is bound to the main looper and is used for toasts; mSDKHandler is bound to
     * mHandlerThread and is used for SDK calls.
     */
    protected Handler mhandler,mSDKHandler;
    /**
     * It is started once in onCreate and quit in onDestroy, and a Java thread cannot be started a
     * second time.
     */
    protected HandlerThread mHandlerThread = new HandlerThread("sdk_call_thread");
    /**
     * This is assigned on the SDK thread, so it is read only inside runnables posted to
     * mSDKHandler, which run after the setup runnable.
     */
    protected TMAssistantDownloadClient client;
    public Context _context;
    protected TMAssistantDownloadSettingClient settingClient;
    protected String url = null;
    TMAssistantDownloadManager downloadManager;
    private long mStartDownloadingTime;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // onCreate runs on the main thread, so this is the main looper.
        Looper looper = Looper.myLooper();
        mhandler = new Handler(looper);
        // The thread must be running before getLooper is called, because HandlerThread.getLooper
        // returns null for a thread that is not alive.
        mHandlerThread.start();
        mSDKHandler = new Handler(mHandlerThread.getLooper());
        // Setup is queued first, so any download posted later by a click finds client already set.
        mSDKHandler.post(new Runnable() {
            @Override
            public void run() {
                downloadManager = TMAssistantDownloadManager.getInstance(getApplicationContext());
                client = downloadManager.getDownloadSDKClient("client");
                // The listener is registered before any task is started, so state and progress
                // callbacks for this client reach mClientListener.
                client.registerDownloadTaskListener(mClientListener);
                settingClient=downloadManager.getDownloadSDKSettingClient();
            }
        });
        wxQuickLogin = (Button) findViewById(R.id.wxQuick);
        wxQuickLogin.setOnClickListener(this.onClick);

    }
    private View.OnClickListener onClick = new View.OnClickListener(){
        public void onClick(View view){
            Log.i("DownloadDemo", "startDownloadfail1:");
            if (view.getId() == R.id.wxQuick) {
                Log.i("DownloadDemo", "startDownloadfail2:");
                mSDKHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // result stays 0 when startDownloadTask throws, so no toast is shown in
                        // that case.
                        int result = 0;
                        try {
                            // The bundle carries the task's package name, version, via tag, user
                            // id and id type, download type and extra data into startDownloadTask.
                            Bundle bundle = new Bundle();
                            bundle.putString(TMAssistantDownloadConst.PARAM_TASK_PACKNAME, "com.qqgame.hldouniu");
                            bundle.putString(TMAssistantDownloadConst.PARAM_TASK_VERSION, "192");
                            bundle.putString(TMAssistantDownloadConst.PARAM_VIA, "androidSDK.statreport");
                            bundle.putLong(TMAssistantDownloadConst.PARAM_UIN, 81264613L);
                            bundle.putString(TMAssistantDownloadConst.PARAM_UIN_TYPE, "qqNumber");
                            bundle.putByte(TMAssistantDownloadConst.PARAM_DOWNLOADTYPE, (byte) 2);
                            bundle.putString(TMAssistantDownloadConst.PARAM_EXTRA_DATA, "iod-123&pid-123");
                            String downloadUrl = "http://imtt.dd.qq.com/16891/0F333395BEE4CACAADB8DDFCCFBC0E3A.apk?fsname=com.qqgame.hldouniu_2.4.2_192.apk";
                            String contentType = "application/vnd.android.package-archive";
                            result = client.startDownloadTask(downloadUrl, contentType, bundle);
                        } catch (Exception e) {
                            e.printStackTrace(); Log.i("DownloadDemo", "startDownloadfail:");
                        }
                        Log.i("DownloadDemo", "startDownloadTask Result :" + result);
                        // 4: task already downloaded
                        if (4 == result) {
                            Log.i("DownloadDemo", "下载成功");
                            // Toasts must be shown on the main thread, so this is posted to
                            // mhandler instead of being shown from the SDK thread.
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
    //监听下载的状态和进度
    protected ITMAssistantDownloadClientListener mClientListener = new ITMAssistantDownloadClientListener() {

        // The state callback only logs clientKey, state and URL; the error code and message are
        // not used.
        @Override
        public void OnDownloadSDKTaskStateChanged(TMAssistantDownloadClient clientKey, final String strUrl, final int state, int errode,
                                                  String errMsg)
        {
            Log.i("donload:", "clientKey:" + clientKey +
                    ",state:" + state +
                    ",url:" + strUrl);
        }

        @Override
        public void OnDownloadSDKTaskProgressChanged(TMAssistantDownloadClient clientKey, String strUrl, final long receiveDataLen,
                                                     final long totalDataLen) {
            // Only the bytes received so far are logged, with no percentage computed.
            Log.i("loading", receiveDataLen+"");

        }

        @Override
        public void OnDwonloadSDKServiceInvalid(TMAssistantDownloadClient downloadClient) {

        }


    };
    @Override
    protected void onDestroy(){


        super.onDestroy();
        // This key matches the one passed to getDownloadSDKClient in onCreate.
        TMAssistantDownloadManager.getInstance(getApplicationContext()).releaseDownloadSDKClient("client");
        TMAssistantDownloadManager.getInstance(getApplicationContext()).releaseDownloadSDKClient("TMAssistantDownloadSDKManager");
        // quitSafely lets runnables already due on the SDK thread finish before its looper stops.
        mHandlerThread.quitSafely();
    }
}
