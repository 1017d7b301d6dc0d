package com.tencent.omgid;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.omgid.bean.OmgidHolder;
import com.tencent.omgid.business.BossReportHelper;
import com.tencent.omgid.business.GetInstalledAppRunnable;
import com.tencent.omgid.business.SendErrorRunnable;
import com.tencent.omgid.business.SendLocAndSensorRunnable;
import com.tencent.omgid.business.SendPermissionCheckRunnable;
import com.tencent.omgid.business.SensorInfoListener;
import com.tencent.omgid.business.ServiceRunnable;
import com.tencent.omgid.business.TalkToServerCallback;
import com.tencent.omgid.exception.ExceptionErrorCode;
import com.tencent.omgid.exception.IllegalParamException;
import com.tencent.omgid.exception.OmgErrorCallback;
import com.tencent.omgid.store.UnifiedStorage;
import com.tencent.omgid.utils.EncryptKeyManager;
import com.tencent.omgid.utils.NetworkUtils;
import com.tencent.omgid.utils.OmgHelper;
import com.tencent.omgid.utils.OmgIdLog;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds one process-wide omgid state machine. The local id is loaded once at construction. Then
 * initOmgId either returns the cached id or asks the server, at most once per day. All id work
 * runs on the single-thread EXECUTOR_SERVICE, so these tasks never overlap.
 */
public class OMGIDSdk {

    private static final int MAX_GET_OMGID_TRY_TIMES = 3;

    private static final int SENSOR_INFO_INIT = 0;
    private static final int SENSOR_INFO_PREPARING = 1;
    private static final int SENSOR_INFO_REPORTED = 2;

    private static Context mContext = null;
    public static String mAppId = null;
    private static String mGuid = null;

    private volatile OnOmgEntityDispatchCallback mDispahchCallback;

    private boolean mLocalOmgbizidNull = false;

    private static String mMid = null;
    private static volatile OMGIDSdk sInstance = null;

    /**
     * 初始状态
     */
    private static final int STATE_NONE = 0;

    /**
     * 正在获取本地 omgid, 尚未获得结果
     */
    private static final int STATE_GETTING_LOCAL_OMGID = 1;
    /**
     * 没有本地 omgid
     */
    private static final int STATE_NO_LOCAL_OMGID = 2;
    /**
     * 没有本地 omgid，正在向后台首次获取 omgid
     */
    private static final int STATE_FIRST_GET_OMGIDING = 3;
    /**
     * 本地 omgid 存在，但今天还没有校验
     */
    private static final int STATE_LOCAL_OMGID_NEED_CHECK_TODAY = 4;
    /**
     * 本地 omgid 存在，正在对 omgid 进行校验
     */
    private static final int STATE_LOCAL_OMGID_CHECKING = 5;
    /**
     * 本地 omgid 存在，今天无需再校验
     */
    private static final int STATE_LOCAL_OMGID_NO_NEED_CHECK_TODAY = 6;

    private static String sQqOpendId;
    /**
     * Moves only through compareAndSet between the STATE_* values, so that two callers cannot both
     * start a request. GETTING_LOCAL, FIRST_GETTING and CHECKING are transient: initOmgId queues a
     * delayed retry while in them.
     */
    private AtomicInteger mState = new AtomicInteger(STATE_NONE);

    /**
     * 上一次检查的时间戳
     */
    private AtomicLong mLastCheckTime = new AtomicLong(0L);

    public void unregisterIdDispatchCallBack() {
        mDispahchCallback = null;
    }

    //handle FIRST_GET_OMGIDING ,GETTING_LOCAL_OMGID, LOCAL_OMGID_CHECKING
    private DelayedInitOmgidRunnable mDelayedInitOmgidRunnable = new DelayedInitOmgidRunnable();
    private RunnableFuture<?> mRunnableFuture;
    private AtomicInteger mCurrentGetOmgidTimes = new AtomicInteger(0);

    //whether the location has already been reported
    private AtomicBoolean mHasReportLoc = new AtomicBoolean(false);
    private UnifiedStorage mUnifiedStorage;

    //只有初始状态为 SENSOR_INFO_INIT 的时候，才能发生转换 ，针对不同转换后的状态作相应的处理，结束点都在 SENSOR_INFO_REPORTED
    private AtomicInteger mSensorInfoState = new AtomicInteger(SENSOR_INFO_INIT);

    /**
     * One worker thread, so tasks run strictly in submission order, and the local-load task always
     * finishes before any later initOmgId work. When 512 tasks are queued, submit throws
     * RejectedExecutionException.
     */
    private static final ThreadPoolExecutor EXECUTOR_SERVICE = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(512));
    private TalkToServerCallback mTalkToServerCallback = new TalkToServerCallback() {
        @Override
        public void onResult(boolean result) {
            onTalktoServerResult(result);
        }
    };
    private volatile String mLoc = "";
    private static String mQQ;
    private static String mWX;

    public static String getAppId() {
        return mAppId == null ? "" : mAppId;
    }

    public static String getGuid() {
        return mGuid == null ? "" : mGuid;
    }

    public static String getQQ() {
        return mQQ == null ? "" : mQQ;
    }

    public static void setQQ(String qq) {
        mQQ = qq;
    }

    public static String getWX() {
        return mWX == null ? "" : mWX;
    }

    public static void setWX(String wx) {
        mWX = wx;
    }

    public static String getMid() {
        return mMid == null ? "" : mMid;
    }

    public static void setMid(String mid) {
        mMid = mid;
    }

    public static void setQqOpenId(String qqOpenId) {
        sQqOpendId = qqOpenId;
    }

    public static String getQqOpenId() {
        return sQqOpendId == null ? "" : sQqOpendId;
    }

    /**
     * Only the first call's arguments are used. Later calls return the existing instance, and
     * their qq, wx and mid values are ignored.
     */
    public static OMGIDSdk getInstance(Context context, String appId, String mid, String guid, String qq, String wx) {
        if (sInstance == null) {
            synchronized (OMGIDSdk.class) {
                if (sInstance == null) {
                    sInstance = new OMGIDSdk(context, appId, guid);
                    setQQ(qq);
                    setWX(wx);
                    setMid(mid);
                }
            }
        }
        return sInstance;
    }

    public static OMGIDSdk getInstance(Context context, String appId, String mid, String guid, String qq, String wx, String qqOpendId) {
        if (sInstance == null) {
            synchronized (OMGIDSdk.class) {
                if (sInstance == null) {
                    sInstance = new OMGIDSdk(context, appId, guid);
                    setQQ(qq);
                    setQqOpenId(qqOpendId);
                    setWX(wx);
                    setMid(mid);
                }
            }
        }
        return sInstance;
    }

    public static OMGIDSdk getInstance() {
        return sInstance;
    }

    private OMGIDSdk(Context context, String appId, String guid) {
        // Keeps the application context so that the static field does not pin a caller's Activity.
        mContext = context.getApplicationContext();
        mAppId = appId;
        mGuid = guid;
        mUnifiedStorage = UnifiedStorage.getInstance(mContext);
        // Set before submitting, so an initOmgId call made before the load finishes sees a
        // transient state and defers.
        mState.set(STATE_GETTING_LOCAL_OMGID);
        // Published before the load starts: the worker can reach a ServiceRunnable, which takes
        // getInstance(), before this constructor returns.
        sInstance = this;
        EXECUTOR_SERVICE.submit(new GetLocalOmgidRunnable());
        OmgIdLog.logInfo("init complete, sdk version = 2.1.8 appid = " + appId + " guid = " + guid);
    }

    public static Context getContext() {
        return mContext;
    }

    private class GetLocalOmgidRunnable implements Runnable {
        @Override
        public void run() {
            try {
                boolean needcheckP = false;
                EncryptKeyManager.getInstance();

                initOmgIdHolder(true);
                if (OmgidHolder.sCurrentOmgidHolder != null) {
                    // Restores the last successful request time from storage, which makes the
                    // once-per-day check survive restarts.
                    mLastCheckTime = new AtomicLong(mUnifiedStorage.readLastRequestTime());
                    if (!needCheckToday()) {
                        // compareAndSet from GETTING_LOCAL only, so a state already moved
                        // elsewhere is left alone.
                        mState.compareAndSet(STATE_GETTING_LOCAL_OMGID, STATE_LOCAL_OMGID_NO_NEED_CHECK_TODAY);
                    } else {
                        needcheckP = true;
                        BossReportHelper.reportToBoss(new SendPermissionCheckRunnable(mContext, OmgidHolder.sCurrentOmgidHolder));
                        BossReportHelper.reportToBoss(new GetInstalledAppRunnable(mContext, OmgidHolder.sCurrentOmgidHolder));
                        mState.compareAndSet(STATE_GETTING_LOCAL_OMGID, STATE_LOCAL_OMGID_NEED_CHECK_TODAY);
                    }
                } else {
                    needcheckP = true;
                    BossReportHelper.reportToBoss(new SendPermissionCheckRunnable(mContext, OmgidHolder.sCurrentOmgidHolder));
                    mState.compareAndSet(STATE_GETTING_LOCAL_OMGID, STATE_NO_LOCAL_OMGID);
                    // The state is now NO_LOCAL, so this runs doGetOmgId directly on this worker
                    // thread and starts the first fetch. A null callback keeps any callback
                    // already registered.
                    initOmgId(null);
                }
                if (needcheckP) {
                    // Sensors are listened to only when a server request is due, whether a first
                    // fetch or a daily check.
                    startListenSensors();
                }
            } catch (Throwable e) {
                OmgIdLog.logWarn("GetLocalOmgid", e);
                // A failed load is treated as "no local id", so the next initOmgId starts a first
                // fetch.
                mState.compareAndSet(STATE_GETTING_LOCAL_OMGID, STATE_NO_LOCAL_OMGID);
                IllegalParamException excep = new IllegalParamException(ExceptionErrorCode.CODE_ARG_ILLEGAL_STORAGE, "get local omgid exception " + e.toString());
                excep.setSourceThrowable(e);
                BossReportHelper.reportToBoss(new SendErrorRunnable(mContext, excep, OmgidHolder.sCurrentOmgidHolder));
            }
        }
    }

    private boolean needCheckToday() {
        return !OmgHelper.isInOneDay(mLastCheckTime.get());
    }

    private void initOmgIdHolder(boolean handlerSensor) {
        if (OmgidHolder.sCurrentOmgidHolder != null) {
            return;
        }
        // Loads the stored holder. When there is no holder or no other-id item, mLocalOmgbizidNull
        // is set so that a later successful check notifies the callback.
        mUnifiedStorage.initOmgIdHolder(mContext, handlerSensor);
        if (OmgidHolder.sCurrentOmgidHolder == null || OmgidHolder.sCurrentOmgidHolder.mOtherIdItem == null) {
            mLocalOmgbizidNull = true;
        }
    }

    public void initOmgId(OnOmgEntityDispatchCallback ocallback) {
        initOmgId(ocallback, null);
    }

    /**
     * 获取omgid 的请求在 ServiceRunnable 里发出：
     * <p>
     * 本地缓存结果要 notify 给 onDispatchCallback
     *
     * @param ocallback 结果回调, 为 null 时保留之前的回调
     * @param url 本次请求使用的 omgid 后台 url
     */
    public void initOmgId(OnOmgEntityDispatchCallback ocallback, final String url) {
        try {
            if (ocallback != null) {
                this.mDispahchCallback = ocallback;
            }
            OMGIDConfig.setOmgidHost(url);
            OmgIdLog.logDebug("initOmgId mSate = " + getStateName(mState.get()));
            if (mState.get() == STATE_GETTING_LOCAL_OMGID || mState.get() == STATE_FIRST_GET_OMGIDING || mState.get() == STATE_LOCAL_OMGID_CHECKING) {
                synchronized (OMGIDSdk.this) {
                    if (mRunnableFuture != null) {
                        // Drops the still-queued earlier delayed task, so repeated calls while
                        // busy collapse into a single doGetOmgId.
                        EXECUTOR_SERVICE.remove(mRunnableFuture);
                    }
                    mRunnableFuture = (RunnableFuture<?>) EXECUTOR_SERVICE.submit(mDelayedInitOmgidRunnable);
                }
            } else {
                // Stable state: act now on the caller's thread.
                doGetOmgId(url);
            }
        } catch (Throwable e) {
            OmgIdLog.logErr("initOmgId", e);
            IllegalParamException excep = new IllegalParamException(ExceptionErrorCode.CODE_EXCEPTION, "initOmgId " + e.toString());
            excep.setSourceThrowable(e);
            BossReportHelper.reportToBoss(new SendErrorRunnable(mContext, excep, OmgidHolder.sCurrentOmgidHolder));
        }
    }

    private void doGetOmgId(String url) {
        if (mState.get() == STATE_LOCAL_OMGID_NO_NEED_CHECK_TODAY) {
            notifyCallBackLocal();
            //Local omgid in one day; no need send other omgid
            if (OmgHelper.isInOneDay(mLastCheckTime.get())) {
                return;
            }
            // The day has passed since the last check. Only one caller wins this compareAndSet and
            // starts the check; a loser falls through to the checks below.
            if (mState.compareAndSet(STATE_LOCAL_OMGID_NO_NEED_CHECK_TODAY, STATE_LOCAL_OMGID_CHECKING)) {
                talkWithServer(url);
                return;
            }
            OmgIdLog.logDebug("initOmgId mSate from  NO_NEED_CHECK to CHECKING failed, current state =  " + mState);
        }

        if (mState.compareAndSet(STATE_NO_LOCAL_OMGID, STATE_FIRST_GET_OMGIDING)) {
            talkWithServer(url);
        } else {
            if (mState.get() == STATE_LOCAL_OMGID_NEED_CHECK_TODAY) {
                // The cached id is delivered before the check, so the caller does not wait on the
                // network.
                notifyCallBackLocal();
            }
            if (mState.compareAndSet(STATE_LOCAL_OMGID_NEED_CHECK_TODAY, STATE_LOCAL_OMGID_CHECKING)) {
                talkWithServer(url);
            } else {
                // Reached when another path already holds a transient state.
                IllegalParamException excep = new IllegalParamException(ExceptionErrorCode.CODE_GET_OMGID_ERROR_STATE, "doGetOmgId error state = " + mState.get());
                BossReportHelper.reportToBoss(new SendErrorRunnable(mContext, excep, OmgidHolder.sCurrentOmgidHolder));
            }
        }
    }

    /**
     * 起线程发送请求
     *
     * @param url 本次请求使用的 omgid 后台 url
     */
    private void talkWithServer(String url) {
        ServiceRunnable serviceRunnable = new ServiceRunnable(mContext, url, mTalkToServerCallback);
        // Queued behind any pending work on the same single thread.
        EXECUTOR_SERVICE.submit(serviceRunnable);
    }

    private class DelayedInitOmgidRunnable implements Runnable {
        @Override
        public void run() {
            // No url is passed. The host was already handed to OMGIDConfig by the initOmgId call
            // that queued this task.
            doGetOmgId(null);
        }
    }

    private void notifyCallBackLocal() {
        // Read once into a local, so that a concurrent unregister cannot null it between the check
        // and the call.
        OnOmgEntityDispatchCallback callback = mDispahchCallback;
        OmgidHolder omgidHolder = OmgidHolder.sCurrentOmgidHolder;
        if (omgidHolder == null) {
            OmgIdLog.logWarn("notifyCallBackLocal mOmgidHolder is null, mState = " + getStateName(mState.get()));
            return;
        }
        if (callback != null) {
            String omgid = "";
            if (omgidHolder.mMIdItem == null) {
                OmgIdLog.logDebug("notifyCallBackLocal omgidItem is null");
                // Without an omgid the callback is never invoked. The other id may be empty.
                return;
            } else {
                omgid = omgidHolder.mMIdItem.id;
            }
            String otherid = "";
            if (omgidHolder.mOtherIdItem != null) {
                otherid = omgidHolder.mOtherIdItem.id;
            } else {
                OmgIdLog.logDebug("notifyCallBackLocal otheridItem is null");
            }

            if (TextUtils.isEmpty(omgid)) {
                OmgIdLog.logDebug("notifyCallBackLocal omgid is null");
                return;
            }
            if (TextUtils.isEmpty(otherid)) {
                OmgIdLog.logDebug("notifyCallBackLocal otherid is null");
            }
            callback.onDispatchCallback(0, omgid, otherid);
        } else {
            OmgIdLog.logDebug("notifyCallBackLocal OnOmgEntityDispatchCallback is null");
        }
    }

    /**
     * @param result 服务端请求是否成功
     */
    private void onTalktoServerResult(boolean result) {
        Log.i("OMGID", "get omgid " + (result ? "successful" : "failed"));
        OmgIdLog.logDebug("onResult " + result + " state = " + getStateName(mState.get()));
        if (result) {
            long time = System.currentTimeMillis();
            mLastCheckTime.set(time);
            // Persisted so that needCheckToday after a restart sees this time.
            mUnifiedStorage.writeLastRequestTime(time);
            if (mState.get() == STATE_FIRST_GET_OMGIDING) {
                mState.compareAndSet(STATE_FIRST_GET_OMGIDING, STATE_LOCAL_OMGID_NO_NEED_CHECK_TODAY);
                notifyCallBackLocal();
            } else {
                if (mState.compareAndSet(STATE_LOCAL_OMGID_CHECKING, STATE_LOCAL_OMGID_NO_NEED_CHECK_TODAY)) {
                    // notify only when the local result had no other id
                    if (mLocalOmgbizidNull) {
                        notifyCallBackLocal();
                        mLocalOmgbizidNull = false;
                    }
                }
            }
        } else {
            //首次获取失败时最多重试 3 次，间隔按次数递增 5s
            if (mState.compareAndSet(STATE_FIRST_GET_OMGIDING, STATE_NO_LOCAL_OMGID)) {
                // Counts attempts: failures 1, 2 and 3 retry after 5000, 10000 and 15000 ms, and
                // the fourth failure stops. The count also rises when the network check below
                // skips the retry.
                int tempcount = mCurrentGetOmgidTimes.getAndIncrement();
                if (tempcount >= MAX_GET_OMGID_TRY_TIMES) {
                    return;
                }
                if (!NetworkUtils.isNetworkValide(mContext)) {
                    // No retry is posted. The state stays NO_LOCAL, so the next initOmgId starts
                    // the fetch again.
                    return;
                }
                Handler handler = new Handler(mContext.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // compareAndSet, so if initOmgId already restarted the fetch, this
                            // retry does nothing.
                            if (mState.compareAndSet(STATE_NO_LOCAL_OMGID, STATE_FIRST_GET_OMGIDING)) {
                                talkWithServer(null);
                            }
                        } catch (Exception e) {
                            OmgIdLog.logErr("", e);
                        }
                    }
                }, 5000 * mCurrentGetOmgidTimes.get());
            } else if (mState.compareAndSet(STATE_LOCAL_OMGID_CHECKING, STATE_LOCAL_OMGID_NEED_CHECK_TODAY)) {
                return;
            }
        }
    }

    private void startListenSensors() {
        if (!OMGIDConfig.listenSensorEnabled()) {
            return;
        }
        SensorInfoListener sensorInfoListener = new SensorInfoListener();
        mSensorInfoState.set(SENSOR_INFO_PREPARING);
        sensorInfoListener.startListenSensors(mContext, new SensorInfoListener.SensorInfoPrepareCallback() {
            @Override
            public void onSensorInfoPrepared(Boolean prepareSucess, String sensorInfo) {
                if (prepareSucess) {
                    // Reports once. A location set while PREPARING is held in mLoc and sent here
                    // together with the sensor data.
                    if (mSensorInfoState.compareAndSet(SENSOR_INFO_PREPARING, SENSOR_INFO_REPORTED)) {

                        //to set has_loc flag
                        if (!TextUtils.isEmpty(mLoc)) {
                            // Marks the location as sent, so setLocation will not send it again
                            // separately.
                            mHasReportLoc.compareAndSet(false, true);
                        }
                        reportLocAndSensorInfo(mLoc, sensorInfo);
                    }
                } else {
                    // On failure it returns to INIT, so a later setLocation reports the location
                    // on its own.
                    mSensorInfoState.compareAndSet(SENSOR_INFO_PREPARING, SENSOR_INFO_INIT);
                }
            }
        });
    }

    public void notifyError(IllegalParamException excep) {
        BossReportHelper.reportToBoss(new SendErrorRunnable(mContext, excep, OmgidHolder.sCurrentOmgidHolder));
        OmgErrorCallback errorCallback = OMGIDConfig.getOmgErrorCallback();
        if (errorCallback != null) {
            errorCallback.onError(excep);
        }
    }

    private static String getStateName(int state) {
        switch (state) {
            case STATE_NONE:
                return "STATE_NONE";
            case STATE_GETTING_LOCAL_OMGID:
                return "STATE_GETTING_LOCAL_OMGID";
            case STATE_NO_LOCAL_OMGID:
                return "STATE_NO_LOCAL_OMGID";
            case STATE_FIRST_GET_OMGIDING:
                return "STATE_FIRST_GET_OMGIDING";
            case STATE_LOCAL_OMGID_NEED_CHECK_TODAY:
                return "STATE_LOCAL_OMGID_NEED_CHECK_TODAY";
            case STATE_LOCAL_OMGID_CHECKING:
                return "STATE_LOCAL_OMGID_CHECKING";
            case STATE_LOCAL_OMGID_NO_NEED_CHECK_TODAY:
                return "STATE_LOCAL_OMGID_NO_NEED_CHECK_TODAY";
        }
        return "unknown state " + state;
    }

    public void setLocation(String loc) {
        if (TextUtils.isEmpty(loc)) {
            return;
        }
        // mLoc always keeps the latest value, for getLocation and the sensor report, even though
        // it is reported only once.
        mLoc = loc;
        if (mHasReportLoc.get()) {
            return;
        }
        //if loc report with sensor info ,so return
        if (mSensorInfoState.get() == SENSOR_INFO_PREPARING) {
            // The sensor callback will send this location together with its data.
            return;
        }
        //modify flag for send loc only once .
        if (mHasReportLoc.compareAndSet(false, true)) {
            reportLocAndSensorInfo(mLoc, null);
        }
    }

    private void reportLocAndSensorInfo(String loc, String sensorInfo) {
        BossReportHelper.reportToBoss(new SendLocAndSensorRunnable(mContext, OmgidHolder.sCurrentOmgidHolder, loc, sensorInfo));
    }

    public String getLocation() {
        return mLoc;
    }
}
