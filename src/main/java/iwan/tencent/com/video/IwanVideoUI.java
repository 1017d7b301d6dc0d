/*
 * Builds and drives one video player for a React Native view. It creates the player SDK's video
 * view and media player and shows the view in a black FrameLayout for the inline mode. For full
 * screen it moves that same view into an inflated landscape layout that becomes the activity's
 * content. Player callbacks move playState through 0 (preparing), 1 (prepared), 2 (playing) and 3
 * (paused), and forward events carrying the vid to JS through ReactUtil.sendEvent. A one-second
 * Timer reports progress and, once full screen has been entered, feeds the seek bar and time
 * labels, while a second Timer hides the full-screen control bars after five seconds. createVideo
 * must run before player_start, and fullScreen binds the full-screen widget fields that several
 * other methods use.
 */
package iwan.tencent.com.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.tencent.qqlive.multimedia.TVKSDKMgr;
import com.tencent.qqlive.multimedia.tvkcommon.api.ITVKProxyFactory;
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKUserInfo;

import iwan.tencent.com.MainActivity;
import iwan.tencent.com.R;
import iwan.tencent.com.util.ReactUtil;
import iwan.tencent.com.util.Tools;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each instance holds one player, one video view and both containers; a call to createVideo
 * replaces all of them.
 */
public class IwanVideoUI {
    protected static final String TAG = "IwanVideoUI";

    /**
     * Taken from TVKSDKMgr in createVideo; when it is null, createVideo shows a toast and returns
     * null before any player exists.
     */
    private ITVKProxyFactory mfactory = null;
    /**
     * The single video view that is moved between mFrameLayout and fullFrameLayout; a View can
     * have only one parent, so it is always removed from one container before it is added to the
     * other.
     */
    private ITVKVideoViewBase mVideoView = null;
    private ITVKMediaPlayer mVideoPlayer = null;

    private TVKUserInfo mUserinfo = null;
    private TVKPlayerVideoInfo mPlayerinfo = null;
    private ConnectivityManager mConnectivityManager;
    private NetworkInfo netInfo;

    private IntentFilter mFilter = null;

    /**
     * Inline container handed back to React; its keep-screen-on flag follows start, pause and
     * completion.
     */
    private FrameLayout mFrameLayout = null;
    /**
     * Inflated from R.layout.fullscreen_video and set as the activity's whole content while in
     * full screen, so the ids looked up with findViewById resolve inside it then.
     */
    private RelativeLayout fullFrameLayout = null;
    // 全屏布局ui
    private LinearLayout viewDef = null;// 清晰度选择框

    /**
     * This field and the full-screen widget fields below stay null until fullScreen binds them,
     * and they are not cleared by minScreen.
     */
    private SeekBar fullSeekBar = null;// 全屏seekbar
    private TextView textViewDuration = null;
    private TextView textViewCurrent = null;

    private ImageButton imageButtonPlay = null;
    private Bitmap imgPause = null;
    private TextView textViewTitle = null;
    private Button btnSD = null;
    private Button btnHD = null;
    private Button btnSHD = null;
    private Button btnBD = null;
    private Button btnNowDef = null;
    private Button btnNextDef = null;

    private Button btnDef = null;
    private ImageView imageViewLoading = null;
    private Bitmap imgPlay = null;
    private LinearLayout viewLoading = null;


    /**
     * Set to 0 by createVideo and getIwanVideoView, to 1 by the first prepare callback, to 2 by
     * start() and to 3 by pause().
     */
    private int playState = 0;// 0:准备 1:准备完毕 2:播放中 3:暂停
    /**
     * Set by changeDefinition and cleared by the next prepare callback that arrives while
     * playState is 2 or 3; that callback also restarts the progress timer and hides the spinner.
     */
    private boolean isChangingDef = false;// 是否正在切换清晰度
    /**
     * Kept as the inverse of mIsFullUIShown: openFullUI and closeFullUI set both together, and
     * viewFullBox taps read this one to decide between opening and closing.
     */
    private boolean isFullUIClose = true;// 是否全屏情况下关闭ui
    private Timer fullUITimer = null;
    private TimerTask fullUITimerTask = null;
    private boolean mIsFullUIShown;// 全屏控制栏是否显示
    /**
     * Created on the context's main looper; Timer tasks run on their own threads, so every view
     * change they make is posted through this handler.
     */
    private Handler mainHandeler = null;

    //播放中的进度。。。
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    /**
     * While true the progress task skips its whole body, so no progress event is sent for that
     * tick.
     */
    Boolean mIsSeeking = false;

    //视频id
    private String mVid = "";

    private boolean isPause = false;
    /**
     * Guards fullScreen and minScreen against running twice, and tells player callbacks whether
     * the full-screen widgets are on screen.
     */
    private boolean isFullScreen = false;

    /**
     * Captured in createVideo before any setContentView call, so minScreen can put the React root
     * back as the activity's content.
     */
    private View reactRootView = null;

    private ThemedReactContext mReactContext;

    /**
     * Percentage 0-100 written by the progress task and sent to JS and to the seek bar.
     */
    int progress = 0;
    private String videoTitle = "";
    /**
     * Set on seek bar release; the next progress tick reports it instead of the computed value and
     * resets it to 0, so 0 doubles as "no pending seek".
     */
    private int seekToProgress = 0;// 要跳转的位置，进度0-100

    /**
     * Reset to "" by createVideo, forced to "sd" off Wi-Fi in player_start, replaced by the
     * player's own definition in onNetVideoInfo, and set by setDefType and changeDefinition.
     */
    private String currDef = "";// 当前播放质量

    private boolean isClickDef = false;// 切换质量的按钮点击了没

    private ReadableMap defMap = null;
    /**
     * Raw list of DefnInfo items from onNetVideoInfo; null until that callback has run.
     */
    private List defList = null;

    public static final String PLAY_TYPE = "com.gemini.android.play_type";
    public static final String PRI_DATA = "com.gemini.android.pri_data";
    public static final String VIDEO_SOURCE_TYPE = "com.gemini.android.video_source_type";


    /**
     * Reuses an existing frame without recreating the player, but still resets playState to 0, so
     * the next prepare callback takes the first-prepare path again.
     */
    public View getIwanVideoView(ThemedReactContext context) {
        playState = 0;// 0:准备 1:准备完毕 2:播放中 3:暂停
        if (mFrameLayout == null) {
            return createVideo(context);
        } else {
            return mFrameLayout;
        }
    }

    /**
     * Steps run in a fixed order: factory, view, player, listeners, root-view capture, then new
     * containers, and only then is the view added to the new inline frame. Returns null after a
     * centered toast when the factory or the player is missing. mReactContext keeps the first
     * context ever passed.
     */
    public View createVideo(ThemedReactContext context) {
        playState = 0;
        isFullUIClose = true;
        currDef = "";

        if (mReactContext == null) {
            mReactContext = context;
        }
        if (mainHandeler == null) {
            mainHandeler = new Handler(context.getMainLooper());
        }

        mfactory = TVKSDKMgr.getProxyFactory();

        if (mfactory == null) {

            Toast toast = new Toast(MainActivity.activity);
            toast = Toast.makeText(context, "mfactory == null", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            return null;
        }

        // Both the view and the player are built on MainActivity.activity rather than on the React
        // context.
        mVideoView = mfactory.createVideoView(MainActivity.activity);
        mVideoPlayer = mfactory.createMediaPlayer(MainActivity.activity, mVideoView);
        if (mVideoPlayer == null) {
            Toast toast = new Toast(MainActivity.activity);
            toast = Toast.makeText(context, "mVideoPlayer == null", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return null;
        }

        // Listeners are attached here, before player_start opens media, so the first prepare
        // callback is not missed.
        initListeners();

        // Must come before any full-screen switch, since fullScreen replaces the activity content
        // and the first child of android.R.id.content would then be the full-screen layout.
        reactRootView = getRootView(MainActivity.activity);

        // createMinScreenVideo replaces mFrameLayout with a new frame, so the video view can only
        // be added after this call.
        createMinScreenVideo();
        createFullScreenVideo();

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mFrameLayout.addView((View) mVideoView);

        // Each touch on the inline frame is passed to the player, and whether the player handled
        // it is reported to JS as playerTouched.
        mFrameLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WritableMap event2 = Arguments.createMap();
                event2.putString("vid", mPlayerinfo == null ? "" : mPlayerinfo.getVid());


                event2.putBoolean("playerTouched",mVideoPlayer.onTouchEvent(null,event));
                ReactUtil.sendEvent(mReactContext, "onVideoTouch", event2);

                // Returning false leaves the touch unconsumed by this listener.
                return false;
            }
        });

        return mFrameLayout;
    }


    /**
     * Detaches the video view from both containers; removeView on a view that is not a child does
     * nothing.
     */
    public void clearFrameVideoView() {
        if (mFrameLayout != null) {
            mFrameLayout.removeView((View) mVideoView);
        }
        if (fullFrameLayout != null) {
            fullFrameLayout.removeView((View) mVideoView);
        }
    }


    /**
     * Detaches the view from the old frame first, so it can later be added to the new one without
     * already having a parent.
     */
    public void createMinScreenVideo() {
        if (mFrameLayout != null) {
            mFrameLayout.removeView((View) mVideoView);
        }
        mFrameLayout = new FrameLayout(mReactContext);
        mFrameLayout.setBackgroundColor(Color.BLACK);
    }

    /**
     * Inflated with a null parent, so the root gets no layout params here; fullScreen gives it
     * MATCH_PARENT before use.
     */
    public void createFullScreenVideo() {
        if (fullFrameLayout != null) {
            fullFrameLayout.removeView((View) mVideoView);
        }
        //用于开屏幕情况下Full布局
        fullFrameLayout = (RelativeLayout) MainActivity.activity.getLayoutInflater().inflate(R.layout.fullscreen_video, null);
        fullFrameLayout.setBackgroundColor(Color.BLACK);
    }

    /**
     * Registers all player callbacks. View changes inside them go through mainHandeler or
     * runOnUiThread, while events to JS are sent directly. Most of them read mPlayerinfo, which
     * player_start sets.
     */
    private void initListeners() {
        //设置广告监听器
        mVideoPlayer.setOnAdClickedListener(new ITVKMediaPlayer.OnAdClickedListener() {
            @Override
            public void onAdSkipClick(ITVKMediaPlayer iTVKMediaPlayer, boolean b) {
                //广告 跳转 按钮回调事件
            }

            @Override
            public void onLandingViewClosed(ITVKMediaPlayer iTVKMediaPlayer) {
                //广告落地页关闭
            }

            @Override
            public void onAdFullScreenClick(ITVKMediaPlayer iTVKMediaPlayer) {
                //广告 切换全屏 按钮回调事件
                WritableMap event = Arguments.createMap();
                event.putString("vid", mPlayerinfo.getVid());
                ReactUtil.sendEvent(mReactContext, "onAdFullScreenClick", event);

                // fullScreen does nothing if the screen is already full.
                fullScreen();
            }

            @Override
            public void onAdExitFullScreenClick(ITVKMediaPlayer iTVKMediaPlayer) {
                //广告 退出全屏 按钮回调事件
            }

            @Override
            public void onAdReturnClick(ITVKMediaPlayer iTVKMediaPlayer) {
                //广告 返回列表 按钮回调事件
            }

            @Override
            public void onAdWarnerTipClick(ITVKMediaPlayer iTVKMediaPlayer) {
                //广告 点击广告详情 回调事件
            }
        });

        mVideoPlayer.setOnVideoPreparedListener(new ITVKMediaPlayer.OnVideoPreparedListener() {
            //准备完毕 开始播放
            @Override
            public void onVideoPrepared(ITVKMediaPlayer mediaPlayer) {
                Log.i(TAG, "onVideoPrepared:" + playState);
                // First prepare: the state goes 0 → 1, the duration is sent, then start() moves it
                // to 2 and playTimer begins the one-second progress reports.
                if (playState == 0) {
                    playState = 1;// 准备完毕
                    float duration = mVideoPlayer.getDuration();

                    WritableMap event = null;
                    event = Arguments.createMap();
                    event.putDouble("size", duration);
                    event.putString("vid", mPlayerinfo.getVid());

                    ReactUtil.sendEvent(mReactContext, "onVideoPrepared", event);
                    Log.i(TAG, "onVideoPrepared");
                    start();
                    playTimer();

                } else if (playState == 2) {// 准备完毕后继续开始播放
                    mVideoPlayer.start();
                }

                // Runs after the branch above, so on a first prepare playState is already 2 here;
                // the block only acts if a definition switch is pending.
                if (playState == 2 || playState== 3) {
                    // Restarts the progress timer that changeDefinition cancelled and hides the
                    // spinner it showed; viewLoading is bound by fullScreen, where the definition
                    // buttons live.
                    if (isChangingDef == true) {
                        playTimer();
                        isChangingDef = false;

                        mainHandeler.post(new Runnable() {

                            @Override
                            public void run() {
                                viewLoading.setVisibility(View.INVISIBLE);
                            }
                        });
                    }
                }
            }
        });

        mVideoPlayer.setOnCompletionListener(new ITVKMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(ITVKMediaPlayer mediaPlayer) {

                mainHandeler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isFullScreen) {// 全屏播放中
                            Log.i("!!!", "播放完");
                            // Looked up in the activity because in full screen the activity
                            // content is fullFrameLayout.
                            View viewFullTop = MainActivity.activity.findViewById(R.id.viewFullTop);
                            View viewFullBottom = MainActivity.activity.findViewById(R.id.viewFullBottom);
                            viewFullTop.setVisibility(View.VISIBLE);
                            viewFullBottom.setVisibility(View.VISIBLE);
                        }
                    }
                });

                // Sent on every completion, inline or full screen.
                WritableMap event = Arguments.createMap();
                event.putString("vid", mPlayerinfo.getVid());
                ReactUtil.sendEvent(mReactContext, "onCompletion", event);

                // Completion does not change playState; it only drops keep-screen-on for the
                // inline frame.
                MainActivity.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mFrameLayout.setKeepScreenOn(false);
                    }
                });
            }
        });



        mVideoPlayer.setOnPreAdListener(new ITVKMediaPlayer.OnPreAdListener() {
            @Override
            public void onPreAdPreparing(ITVKMediaPlayer iTVKMediaPlayer) {

                WritableMap event = Arguments.createMap();
                event.putString("vid", mPlayerinfo.getVid());

                ReactUtil.sendEvent(mReactContext, "onPreAdPreparing", event);
            }

            @Override
            public void onPreAdPrepared(ITVKMediaPlayer iTVKMediaPlayer, long l) {
                // start() only acts in states 1, 2 or 3, so while playState is still 0 this call
                // does nothing.
                start();

                WritableMap event = Arguments.createMap();
                event.putString("vid", mPlayerinfo.getVid());

                ReactUtil.sendEvent(mReactContext, "onPreAdPrepared", event);
            }
        });


        // Forwards the player's error fields to JS under model, what, extra and detail.
        mVideoPlayer.setOnErrorListener(new ITVKMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(ITVKMediaPlayer mediaPlayer, int modleType, int what, int errorCode, String externInfo,
                                   Object obj) {
                WritableMap event = Arguments.createMap();
                event.putInt("model", modleType);
                event.putInt("what", what);
                event.putInt("extra", errorCode);
                event.putString("detail", externInfo);
                event.putString("vid", mPlayerinfo.getVid());



                ReactUtil.sendEvent(mReactContext, "onVideoError", event);

                // Returns false for every error, so nothing here claims to have handled it.
                return false;
            }
        });

        mVideoPlayer.setOnInfoListener(new ITVKMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(ITVKMediaPlayer mediaPlayer, int what, Object extra) {
                // The event is built for every info code, but it is only sent for the two codes in
                // the switch.
                WritableMap event = Arguments.createMap();
                event.putString("vid", mPlayerinfo.getVid());

                switch (what) {
                    case 21:// 开始缓冲
                        mainHandeler.post(new Runnable() {

                            @Override
                            public void run() {
                                if (isFullScreen) {
                                    // The spinner is shown only in full screen, because
                                    // viewLoading is bound only there.
                                    viewLoading.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        ReactUtil.sendEvent(mReactContext, "onVideoStartBuffering", event);
                        break;
                    case 22:// 停止缓冲
                        mainHandeler.post(new Runnable() {

                            @Override
                            public void run() {
                                if (isFullScreen) {
                                    viewLoading.setVisibility(View.INVISIBLE);
                                }
                            }
                        });
                        ReactUtil.sendEvent(mReactContext, "onVideoEndBuffering", event);

                        break;

                    default:
                        break;
                }
                return false;
            }
        });

        mVideoPlayer.setOnNetVideoInfoListener(new ITVKMediaPlayer.OnNetVideoInfoListener() {

            @Override
            public void onNetVideoInfo(ITVKMediaPlayer mediaPlayer, TVKNetVideoInfo netVideoInfo) {

                // Stores the list that showDefButton reads when full screen opens.
                defList = netVideoInfo.getDefinitionList();
                TVKNetVideoInfo.DefnInfo currDefInfo = netVideoInfo.getCurDefinition();
                // Replaces any requested definition with the one the player reports, so
                // changeDefUI later highlights the definition actually in use.
                currDef = currDefInfo.getDefn();
                Log.i(TAG, "获取到清晰度：" + currDef);
            }
        });

    }


    /**
     * Builds user and video info, then opens the media; the prepare callback does the rest.
     * Requires createVideo to have run, since it uses mVideoPlayer and mReactContext.
     */
    @SuppressLint("NewApi")
    public void player_start(String vid, String cookie, String loginType) {

        // The cookie is logged only as *** when present, never in clear.
        Log.i(TAG + "-playinfo", "vid:" + vid + "==cookie:" + (cookie == null || cookie.equals("") ? "" : "***") + "===loginType:" + loginType);

        // The cookie is set only when non-empty.
        mUserinfo = new TVKUserInfo("", "");

        if (cookie != null && !cookie.equals("")) {
            mUserinfo.setLoginCookie(cookie);
        }
        // A null loginType leaves the login type unset; "qq" and "wx" map to their types and any
        // other string maps to OTHERS.
        if (loginType != null) {
            if (loginType.equals("qq")) {
                mUserinfo.setLoginType(TVKUserInfo.LoginType.LOGIN_QQ);
            } else if (loginType.equals("wx")) {
                mUserinfo.setLoginType(TVKUserInfo.LoginType.LOGIN_WX);
            } else {
                mUserinfo.setLoginType(TVKUserInfo.LoginType.OTHERS);
            }
        }

        mPlayerinfo = new TVKPlayerVideoInfo(2, vid, "");

        // getNetype returns 1 only on Wi-Fi, and any other result forces "sd". On Wi-Fi currDef
        // keeps its value: "" after createVideo, or whatever setDefType stored.
        int netType = getNetype(mReactContext);
        if (netType != 1) {
            currDef = "sd";
        }
        Log.i(TAG, "第一次清晰度:" + currDef);

        // Media is opened with currDef as the requested definition; results arrive through the
        // listeners from initListeners.
        mVideoPlayer.openMediaPlayer(MainActivity.activity, mUserinfo, mPlayerinfo, currDef, 0L, 0L);

    }

    // 设置清晰度
    public void setDefType(String type) {
        // Null or empty input leaves currDef as it was; the stored value is used by the next
        // player_start unless the network check replaces it.
        if (type != null && !type.equals("")) {
            currDef = type;

        }
    }

    // 显示可选清晰度按钮
    public void showDefButton() {
        // Only ever makes buttons visible, never hides them, so buttons shown for one video stay
        // visible. It needs fullScreen to have bound the buttons.
        String defId = "";
        // defList stays null until the player reports the video's definitions.
        for (int i = 0; defList != null && i < defList.size(); i++) {

            // The list is untyped, so each item is cast to DefnInfo before its definition string
            // is read.
            TVKNetVideoInfo.DefnInfo infoDef = (TVKNetVideoInfo.DefnInfo) defList.get(i); // definition info

            defId = infoDef.getDefn();

            switch (defId) {
                case "shd":// 超清

                    btnSHD.setVisibility(View.VISIBLE);
                    break;

                // "fhd" is the only id whose button name differs: it drives btnBD.
                case "fhd":// 蓝光

                    btnBD.setVisibility(View.VISIBLE);

                    break;

                case "hd":// 高清

                    btnHD.setVisibility(View.VISIBLE);

                    break;

                case "sd":// 标清

                    btnSD.setVisibility(View.VISIBLE);
                    break;

                default:

                    break;

            }

        }

    }


    // 选择清晰度改变ui
    public void changeDefUI(final String def) {
        // Posted to the main looper, so it runs after the caller returns. All four buttons are
        // reset to the unselected style, then the matching one is highlighted and its label copied
        // to btnDef. Example: "hd" gives btnHD the button_shape background and dark text, and
        // btnDef reads 高清. An unknown or empty id leaves every button unselected and btnDef blank.
        mainHandeler.post(new Runnable() {

            @Override
            public void run() {
                btnSD.setBackgroundResource(R.drawable.button_shape2);
                btnSD.setTextColor(Color.parseColor("#ffffff"));
                // Padding is set again after each background change, because setBackgroundResource
                // can replace a view's padding with the drawable's.
                btnSD.setPadding(10, 10, 10, 10);

                btnHD.setBackgroundResource(R.drawable.button_shape2);
                btnHD.setTextColor(Color.parseColor("#ffffff"));
                btnHD.setPadding(10, 10, 10, 10);

                btnSHD.setBackgroundResource(R.drawable.button_shape2);
                btnSHD.setTextColor(Color.parseColor("#ffffff"));
                btnSHD.setPadding(10, 10, 10, 10);

                btnBD.setBackgroundResource(R.drawable.button_shape2);
                btnBD.setTextColor(Color.parseColor("#ffffff"));
                btnBD.setPadding(10, 10, 10, 10);

                String btnText = "";

                switch (def) {
                    case "shd":// 超清
                        btnText = "超清";
                        btnSHD.setBackgroundResource(R.drawable.button_shape);
                        btnSHD.setTextColor(Color.parseColor("#323232"));
                        btnSHD.setPadding(10, 10, 10, 10);

                        break;

                    case "fhd":// 蓝光
                        btnBD.setBackgroundResource(R.drawable.button_shape);
                        btnBD.setTextColor(Color.parseColor("#323232"));
                        btnBD.setPadding(10, 10, 10, 10);
                        btnText = "蓝光";
                        break;

                    case "hd":// 高清
                        btnHD.setBackgroundResource(R.drawable.button_shape);
                        btnHD.setTextColor(Color.parseColor("#323232"));
                        btnHD.setPadding(10, 10, 10, 10);
                        btnText = "高清";
                        break;

                    case "sd":// 标清
                        btnSD.setBackgroundResource(R.drawable.button_shape);
                        btnSD.setTextColor(Color.parseColor("#323232"));
                        btnSD.setPadding(10, 10, 10, 10);
                        btnText = "标清";
                        break;

                    default:

                        break;

                }
                btnDef.setText(btnText);
            }
        });

    }

    /**
     * Order matters: the flags and currDef are set first, the progress timer is stopped so no
     * ticks report during the switch, the buttons are restyled, and then the switch is requested.
     * The spinner stays up until a prepare callback clears isChangingDef.
     */
    public void changeDefinition(final String definition) {
        Log.i(TAG, "当前选择:" + definition);
        isChangingDef = true;
        isClickDef = true;
        currDef = definition;

        clearPlayTimer();
        changeDefUI(definition);

        // Any exception from the switch is caught and dropped, so the chooser-closing and spinner
        // steps below still run.
        try {
            mVideoPlayer.switchDefinition(definition);
        }catch (Exception e){

        }

        // closeDefView and the spinner touch full-screen views, so they run on the main looper.
        mainHandeler.post(new Runnable() {

            @Override
            public void run() {
                closeDefView();
                viewLoading.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Pauses and sets state 3 whatever the current state is.
     */
    public void pause(){
        Log.i(TAG, "pause1:" + playState);
        mVideoPlayer.pause();
        isPause = true;
        playState = 3;

        // The play button is only bound in full screen, so it is refreshed only there.
        if (isFullScreen) {
            setBtnPlayImg();
        }
        Log.i(TAG, "pause2:" + playState);

        // 取消屏幕常亮
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mFrameLayout.setKeepScreenOn(false);
            }
        });
    }


    /**
     * Does nothing in state 0, so calls that come before the first prepare are ignored. Every
     * accepted call sends onStart with playState 2 and sets keep-screen-on on the inline frame.
     */
    public void start() {
        Log.i(TAG, "start1:" + playState);

        if (playState == 1 || playState == 3 || playState == 2) {
            mVideoPlayer.start();
            isPause = false;
            playState = 2;

            Log.i(TAG, "start2:" + playState);

            WritableMap event = Arguments.createMap();
            event.putString("vid", mPlayerinfo.getVid());
            event.putInt("playState", playState);

            Log.i(TAG, "wocalei2:" + playState);
            ReactUtil.sendEvent(mReactContext, "onStart", event);
            // 保持屏幕常亮
            MainActivity.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mFrameLayout.setKeepScreenOn(true);
                }
            });
        }
    }

    /**
     * Stops playback and progress reports and detaches the view from both containers; playState is
     * not changed here.
     */
    public void stop() {
        mVideoPlayer.stop();
        clearPlayTimer();
        clearFrameVideoView();
    }

    /**
     * The value goes straight to the player; the seek bar path converts to the same unit as
     * getDuration through getProgress2Time.
     */
    public void seekTo(int sec) {
        mVideoPlayer.seekTo(sec);
    }


    // 改变全屏状态
    public void changeScreen(boolean isFull) {

        Log.i(TAG, "isFull:" + isFull);

        // Both targets check isFullScreen, so repeating the current mode does nothing.
        if (isFull) {
            fullScreen();
        } else {
            minScreen();
        }

    }

    /**
     * Returns the first child of the content frame, which is the view last passed to
     * setContentView.
     */
    private static View getRootView(Activity context) {
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * A null title is ignored; the stored title is shown the next time openFullUI runs.
     */
    public void setVideoTitle(String title) {
        if (title != null) {
            videoTitle = title;
        }
    }


    /************
     * 全屏控制
     ************/

    // 全屏
    public void fullScreen() {
        // Switches to landscape full screen by moving the video view into fullFrameLayout, making
        // that layout the content, then binding and wiring every full-screen control. isFullScreen
        // is set only at the end.
        Log.i(TAG, "fullScreen:" + isFullScreen);
        if (!isFullScreen) {
            int fullCount = fullFrameLayout.getChildCount();
            int minCount = mFrameLayout.getChildCount();
            Log.i(TAG, "fullCount:" + fullCount);
            Log.i(TAG, "minCount:" + minCount);

            // The orientation request and the FLAG_FULLSCREEN flag are applied before the content
            // is swapped.
            MainActivity.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 横屏幕
            MainActivity.activity.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏
            LayoutParams fullVideoLP = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            Log.i(TAG, "full-mVideoView:" + mVideoView.toString());

            // The view must leave its current parent first, or addView would throw because it
            // already has one.
            mFrameLayout.removeView((View) this.mVideoView);

            Log.i(TAG, "full-mVideoView2:" + mVideoView.toString());

            fullFrameLayout.setLayoutParams(fullVideoLP);
            // Index 0 puts the video beneath the overlays from the layout, since a RelativeLayout
            // draws its children in order.
            fullFrameLayout.addView((View) mVideoView, 0);

            // 设置视图
            MainActivity.activity.setContentView(fullFrameLayout);


            // findViewById now searches fullFrameLayout because it was just set as the content;
            // before that these ids would not resolve.
            ImageButton btnQuitFullScreen = (ImageButton) MainActivity.activity.findViewById(R.id.BtnQuitFullScreen);
            btnQuitFullScreen.setOnClickListener(onClickListener);

            //播放按钮
            imgPause = BitmapFactory.decodeResource(mReactContext.getResources(), R.drawable.pause);
            // Both bitmaps are decoded again each time full screen is entered.
            imgPlay = BitmapFactory.decodeResource(mReactContext.getResources(), R.drawable.play);

            imageButtonPlay = (ImageButton) MainActivity.activity.findViewById(R.id.imageButtonPlay);
            imageButtonPlay.setOnClickListener(onClickListener);
            // Shows pause while playState is 2, and play otherwise.
            setBtnPlayImg();

            // --seekbar
            fullSeekBar = (SeekBar) MainActivity.activity.findViewById(R.id.fullSeekBar);
            fullSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);

            // 时间
            textViewDuration = (TextView) MainActivity.activity.findViewById(R.id.textViewDuration);
            textViewCurrent = (TextView) MainActivity.activity.findViewById(R.id.textViewCurrent);
            textViewTitle = (TextView) MainActivity.activity.findViewById(R.id.textViewTitle);


            //清晰度
            btnDef = (Button) MainActivity.activity.findViewById(R.id.btnDef);
            btnDef.setOnClickListener(onClickListener);

            // 全屏内容控制
            View viewFullBox = MainActivity.activity.findViewById(R.id.viewFullBox);
            // Taps on this area toggle the control bars through onClickListener.
            viewFullBox.setVisibility(View.VISIBLE);// 是否打开播放UI（清晰度按钮、时间、开始暂停、关闭）
            viewFullBox.setOnClickListener(onClickListener);

            viewDef = (LinearLayout) MainActivity.activity.findViewById(R.id.viewChangeDef);
            // Taps on the chooser's own area close it.
            viewDef.setOnClickListener(onClickListener);

            //切换清晰度按钮
            this.btnHD = (Button) MainActivity.activity.findViewById(R.id.btnHD);
            this.btnSD = (Button) MainActivity.activity.findViewById(R.id.btnSD);
            this.btnSHD = (Button) MainActivity.activity.findViewById(R.id.btnSHD);
            this.btnBD = (Button) MainActivity.activity.findViewById(R.id.btnBD);

            this.btnHD.setOnClickListener(onClickListener);
            this.btnSD.setOnClickListener(onClickListener);
            this.btnSHD.setOnClickListener(onClickListener);
            this.btnBD.setOnClickListener(onClickListener);

            viewLoading = (LinearLayout) MainActivity.activity.findViewById(R.id.viewFullLoading);
            imageViewLoading = (ImageView) MainActivity.activity.findViewById(R.id.imageViewLoading);
            // Starts the spinner animation, which keeps turning even while viewLoading is hidden.
            loadingRotate();


            // Uses defList from onNetVideoInfo; if that callback has not run yet, no definition
            // buttons are shown.
            showDefButton();// 显示备选清晰度按钮
            // Highlights currDef, which after onNetVideoInfo is the definition the player
            // reported.
            changeDefUI(currDef);// 将当前选择的清晰度高亮显示

            // Set last, so the callbacks that read it only see true once every widget above is
            // bound.
            isFullScreen = true;

            // 保持屏幕常亮
            MainActivity.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fullFrameLayout.setKeepScreenOn(true);
                }
            });

        }
    }

    // 最小屏幕
    public void minScreen() {
        // Reverses fullScreen: it cancels the auto-hide, restores portrait without the fullscreen
        // flag, moves the video view back to mFrameLayout and restores the React root.
        if (isFullScreen) {
            int fullCount = fullFrameLayout.getChildCount();
            int minCount = mFrameLayout.getChildCount();
            Log.i(TAG, "fullCount1:" + fullCount);
            Log.i(TAG, "minCount1:" + minCount);
            // A pending hide would otherwise fire and search for the bar views after the content
            // has changed.
            stopCloseFullUI();

            Log.i(TAG, "minscreen1:" + playState);
            Window window = MainActivity.activity.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            MainActivity.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//横屏切换竖屏，非全屏
            // The flag is cleared by masking it out of the window attributes, which are then
            // written back.
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setAttributes(params);
            // FLAG_LAYOUT_NO_LIMITS is cleared too; this class never sets it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            ViewGroup.LayoutParams minVideoLP = mFrameLayout.getLayoutParams();

            Log.i(TAG, "min-mVideoView:" + mVideoView.toString());
            // Removed from the full-screen layout before being re-added inline, since a view can
            // have only one parent.
            fullFrameLayout.removeView((View) this.mVideoView);

            Log.i(TAG, "min-mVideoView1:" + mVideoView.toString());

            Log.i(TAG, "parent:" + ((View) mVideoView).getParent());
            mFrameLayout.addView((View) this.mVideoView);

            Log.i(TAG, "rootView:" + reactRootView);

            // Puts back the root saved in createVideo.
            MainActivity.activity.setContentView(reactRootView);

            isFullScreen = false;

            Log.i(TAG, "minscreen2:" + playState);

            // 取消屏幕常亮
            MainActivity.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the full-screen container's flag is cleared here; mFrameLayout's flag
                    // is left as start or pause set it.
                    fullFrameLayout.setKeepScreenOn(false);
                }
            });
        }
    }

    // 关闭清晰度框
    public void closeDefView() {
        // viewDef is bound by fullScreen, so this needs full screen to have been entered at least
        // once.
        viewDef.setVisibility(View.GONE);
    }


    /**
     * 格式化毫秒数
     */
    public static String formatDuring(long during) {
        // Splits milliseconds into h, m and s; whole days are dropped, hours are unpadded and
        // shown only when above zero, and minutes and seconds are always two digits. Example:
        // 3,725,000 ms gives hours 1, minutes 125,000 / 60,000 = 2 and seconds 5, so "1:02:05";
        // 65,000 ms gives "01:05".
        long hours = (during % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (during % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (during % (1000 * 60)) / 1000;
        StringBuffer formTime = new StringBuffer();
        if (hours > 0) {
            formTime.append(hours + ":");
        }

        if (minutes < 10) {
            formTime.append("0" + minutes);
        } else {
            formTime.append(minutes);
        }
        formTime.append(":");
        if (seconds < 10) {
            formTime.append("0" + seconds);
        } else {
            formTime.append(seconds);
        }
        return formTime.toString();

    }

    // 移除时间定时器
    public void clearPlayTimer() {


        // Cancels both objects but leaves the fields set; a second cancel on a Timer or TimerTask
        // has no further effect.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }

    }

    // 播放时获取时间
    public void playTimer() {
        // Cancels any running timer first, so only one progress task runs at a time.
        clearPlayTimer();

        mTimer = new Timer();
        mTimerTask = new TimerTask() {

            public void run() {
                if (mIsSeeking == false) {

                    // Both read the position in ms; currTime is turned into seconds below, while
                    // currTime_s stays in ms for formatDuring.
                    double currTime = mVideoPlayer.getCurrentPosition();
                    double currTime_s = mVideoPlayer.getCurrentPosition();
                    float totalTime = mVideoPlayer.getDuration();
                    int totalBuff = mVideoPlayer.getBufferPercent();

                    // A duration of zero or less cancels and clears the timer, but the current run
                    // still finishes and sends one last event.
                    if (totalTime <= 0.0) {
                        if (mTimer != null) {
                            mTimerTask.cancel();
                            mTimer.cancel();
                            mTimerTask = null;
                            mTimer = null;
                        }
                    }

                    // Example: position 95,000 ms and duration 190,000 ms give currTime 95 s, so
                    // min 1 and sec 35, and progress (95 * 1000 / 190000) * 100 = 50.
                    currTime = currTime / 1000;

                    int min = (int) (currTime) / 60;
                    int sec = (int) (currTime) % 60;

                    // A duration of zero would mean dividing by zero, so progress is reported as 0
                    // instead.
                    if (totalTime == 0) {
                        progress = 0;
                    } else {
                        progress = (int) ((currTime * 1000 / totalTime) * 100);
                    }
                    // A pending seek reports the released seek bar value once, in place of the
                    // position, which may not yet reflect the seek.
                    if (seekToProgress != 0) {
                        progress = seekToProgress;
                        seekToProgress = 0;
                    }

                    WritableMap event = Arguments.createMap();
                    event.putString("vid", mVid);
                    event.putInt("mm", min);
                    event.putInt("ss", sec);
                    event.putDouble("size", totalTime);
                    event.putInt("buffer", totalBuff);

                    event.putString("vid", mPlayerinfo.getVid());
                    event.putInt("progress", progress);
                    // Non-null once full screen has been entered at least once, and it stays bound
                    // after minScreen.
                    if (fullSeekBar != null) {
                        fullSeekBar.setProgress(progress);// 进度
                        fullSeekBar.setSecondaryProgress(totalBuff);// 缓冲

                        {
                            // The labels are views, so their text is set on the main looper;
                            // totalTime and currTime_s are captured as they were in this tick.
                            mainHandeler.post(new Runnable() {

                                @Override
                                public void run() {
                                    Spanned text_vod_duration = Html.fromHtml("<font color ='white'>" + formatDuring((long) totalTime) + "</font>");
                                    textViewDuration.setText(text_vod_duration);

                                    Spanned text_vod_current = Html.fromHtml("<font color ='white'>" + formatDuring((long) currTime_s) + "</font>");
                                    textViewCurrent.setText(text_vod_current);
                                }
                            });
                        }

                        Log.i("seelbar2", progress + "");

                    }
                    // Sent every tick, inline or full screen.
                    ReactUtil.sendEvent(mReactContext, "onVideoProgress", event);

                }
            }
        };
        Log.i(TAG, "playTimer");
        // The first run is immediate, and the next ones follow every 1000 ms on the Timer's own
        // thread.
        mTimer.schedule(mTimerTask, 0, 1000);
    }


    // 全屏时点击返回
    private OnClickListener mFullScreenClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // mIsFullUIShown tracks whether the control bars are showing (openFullUI and
            // closeFullUI), not isFullScreen.
            if (mIsFullUIShown) {
                // Acts only while the bars are showing: it leaves full screen first, then reports
                // onBackOnFullScreenClick.
                Log.i(TAG, "onBackOnFullScreenClick");
                minScreen();

                WritableMap event = Arguments.createMap();
                event.putString("vid", mPlayerinfo.getVid());
                ReactUtil.sendEvent(mReactContext, "onBackOnFullScreenClick", event);
            }
        }
    };


    /**
     * 全屏控件点击
     */
    private OnClickListener onClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // A single listener serves every full-screen control and tells them apart by view id.
            switch (v.getId()) {
                case R.id.BtnQuitFullScreen:// 退出全屏播放,返回源播放模式
                    // 防止连点
                    if (Tools.isFastClick()){
                        return;
                    }

                    // 最小屏
                    Log.i(TAG, "wocalei1:" + playState);
                    minScreen();

                    WritableMap event2 = Arguments.createMap();
                    // mPlayerinfo is null-checked here, so this path works even before
                    // player_start.
                    event2.putString("vid", mPlayerinfo == null ? "" : mPlayerinfo.getVid());
                    Log.i(TAG, "wocalei2:" + playState);
                    ReactUtil.sendEvent(mReactContext, "onFullScreenBack", event2);
                    break;

                case R.id.viewFullBox:// 开关全屏控制栏

                    Log.i(TAG, "isFullUiClose:" + isFullUIClose);
                    // Any pending hide is cancelled first; opening then schedules a fresh
                    // five-second hide, while closing hides the bars at once.
                    if (isFullUIClose == true) {

                        stopCloseFullUI();
                        openFullUI();

                    } else {
                        stopCloseFullUI();
                        closeFullUI();
                    }

                    break;

                case R.id.viewChangeDef:
                    closeDefView();

                    break;

                case R.id.btnDef:// 打开清晰度选项
                    // The chooser only closes through a tap on itself, through closeDefView or
                    // through a definition switch.
                    viewDef.setVisibility(View.VISIBLE);
                    break;

                case R.id.btnHD:
                    changeDefinition("hd");

                    break;

                case R.id.btnSD:
                    changeDefinition("sd");

                    break;

                case R.id.btnSHD:
                    changeDefinition("shd");

                    break;

                case R.id.btnBD:
                    // The BD button requests "fhd", matching showDefButton and changeDefUI.
                    changeDefinition("fhd");

                    break;

                case R.id.imageButtonPlay:
                    setBtnPlay();

                    break;

                default:
                    break;
            }
        }

    };




    // 根据progress设置视频进度时间 progress：seekbar的值
    public int getProgress2Time(int progress) {
        // Integer division by 100 comes first and truncates. Example: duration 190,050 ms gives
        // 1,900 per percent, so progress 50 maps to 95,000.
        long currDiff = (mVideoPlayer.getDuration() / 100);// 每1%进度对应的时长
        int currTime = (int) Math.floor(currDiff * progress);// 当前进度用时间表示
        return currTime;
    }


    // 全屏播放拖动进度条
    private OnSeekBarChangeListener onSeekBarChangeListener = new OnSeekBarChangeListener() {

        // On release the player seeks to the new position and the bars reopen with a new
        // five-second hide.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // 停止拖动进行的事件
            seekToProgress = seekBar.getProgress();
            // Stored first so the next progress tick shows the released value instead of a lagging
            // position.
            int currTime = getProgress2Time(seekToProgress);
            // The seek uses the time converted from the percentage.
            mVideoPlayer.seekTo(currTime);// 设置video播放时间

            // 全屏开启ui控制
            openFullUI();
        }

        // Cancels the pending hide so the bars stay up while the user drags.
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // 按下拖动条进行的事件
            stopCloseFullUI();
        }

        // Intentionally empty: nothing happens while dragging, and only the release moves
        // playback.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
        }
    };

    // 全屏播放暂停开始按钮
    public void setBtnPlay() {
        // State 2 pauses; any other state calls start(), which has no effect in state 0, though
        // the icon is still switched to pause.
        if (playState == 2) {
            // 播放过程中暂停
            Log.i("IwanVideoUI", "setBtnPlay-pause:" + playState);
            pause();
            imageButtonPlay.setImageBitmap(imgPlay);


        } else {
            // 暂停过程中开始
            start();
            imageButtonPlay.setImageBitmap(imgPause);

        }

    }

    // 全屏播放暂停开始按钮设置图片
    public void setBtnPlayImg() {
        // Uses the bitmaps decoded in fullScreen, so it needs full screen to have been entered.
        if (playState == 2) {
            // 播放过程中
            imageButtonPlay.setImageBitmap(imgPause);
        } else {
            // 暂停过程中
            imageButtonPlay.setImageBitmap(imgPlay);


        }
        Log.i("TAG", "setBtnPlayImg:" + playState);
    }

    // 打开全屏ui
    public void openFullUI() {
        // Shows both bars and the title, then schedules the auto-hide.
        Log.i(TAG, "openfullui:" + isFullUIClose);
        // 标题栏
        View viewFullTop = MainActivity.activity.findViewById(R.id.viewFullTop);
        // 控制栏
        View viewFullBottom = MainActivity.activity.findViewById(R.id.viewFullBottom);
        viewFullTop.setVisibility(View.VISIBLE);
        viewFullBottom.setVisibility(View.VISIBLE);
        // title函数

        Spanned text_vod_title = Html.fromHtml("<font color ='white'>" + videoTitle + "</font>");
        textViewTitle.setText(text_vod_title);


        // Both flags are set together and kept as opposites.
        isFullUIClose = false;
        mIsFullUIShown = true;

        // Each call creates a new Timer; stopCloseFullUI can cancel only the one held in the
        // fields.
        closeFullUIDelay();
    }

    /**
     * The spinner image is bound by fullScreen, so this must run after it is looked up.
     */
    public void loadingRotate() {


        // Rotates the spinner a full turn about its own center.
        RotateAnimation rotateAnim = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        imageViewLoading.setAnimation(rotateAnim);
        rotateAnim.setDuration(800);
        // -1 equals Animation.INFINITE, and each turn takes 800 ms.
        rotateAnim.setRepeatCount(-1);// 无限循环
        imageViewLoading.startAnimation(rotateAnim);
    }

    // 立刻关闭全屏ui
    public void closeFullUI() {
        // 标题栏
        View viewFullTop = MainActivity.activity.findViewById(R.id.viewFullTop);
        // 控制栏
        View viewFullBottom = MainActivity.activity.findViewById(R.id.viewFullBottom);
        // INVISIBLE hides the bars but keeps their space in the layout.
        viewFullTop.setVisibility(View.INVISIBLE);
        viewFullBottom.setVisibility(View.INVISIBLE);
        isFullUIClose = true;
        mIsFullUIShown = false;
    }

    // 延时关闭全屏ui
    public void closeFullUIDelay() {
        // Closes the bars once after a delay; nothing here cancels an earlier pending hide.
        fullUITimer = new Timer();
        fullUITimerTask = new TimerTask() {

            @Override
            public void run() {
                // The TimerTask runs on the timer thread, so the view change is posted to the main
                // looper.
                mainHandeler.post(new Runnable() {

                    @Override
                    public void run() {
                        closeFullUI();
                    }
                });
            }
        };
        // Runs once, 5000 ms after scheduling.
        fullUITimer.schedule(fullUITimerTask, 5000);

    }

    // 停止延时关闭全屏ui
    public void stopCloseFullUI() {
        // Cancels only the most recently created timer and task.
        if (fullUITimerTask != null && fullUITimer != null) {
            fullUITimerTask.cancel();
            fullUITimer.cancel();
        }

    }

    /**
     * Returns -1 with no active network or for a type other than Wi-Fi or mobile, 1 for Wi-Fi, and
     * 2 or 3 for mobile, with 3 when the extra info matches "cmnet" regardless of case.
     */
    public static int getNetype(Context context) {
        int netType = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = networkInfo.getExtraInfo();
            // Null extra info counts as plain mobile, 2.
            if (extraInfo != null && extraInfo.toLowerCase().equals("cmnet")) {
                netType = 3;
            } else {
                netType = 2;
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        }
        return netType;
    }


    /**
     * 当网络有切换时调用一次
     */
    protected BroadcastReceiver mBrodcast = new BroadcastReceiver() {
        // On each connectivity broadcast it re-reads the active network; the only visible result
        // is a toast when no network is available.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                mConnectivityManager = (ConnectivityManager) MainActivity.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                netInfo = mConnectivityManager.getActiveNetworkInfo();
                // An available network leads to no action beyond reading its type.
                if (netInfo != null && netInfo.isAvailable()) {
                    netInfo.getTypeName();
                    netInfo.getType();
                } else {
                    //网络全部断开
                    Toast toast = new Toast(MainActivity.activity);
                    // A centered long toast built from the React context.
                    toast = Toast.makeText(mReactContext, "您的网络已断开 -iw0", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        }
    };
}
