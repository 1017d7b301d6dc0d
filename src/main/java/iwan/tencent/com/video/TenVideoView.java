/*
 * Registers a React Native view manager named TenVideoView. Its views are made through one
 * IwanVideoUI instance, created on the first createViewInstance call and then shared by every view
 * this manager creates. Each prop setter ignores the view it is given and forwards to that shared
 * instance. The setters other than loginCookie and loginType therefore rely on createViewInstance
 * having run first.
 */
package iwan.tencent.com.video;

import android.util.Log;
import android.view.View;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import javax.annotation.Nullable;

public class TenVideoView extends SimpleViewManager {
    protected static final String TAG = "TenVideoView";
    /**
     * These two values are only stored here and are passed to the player when vid is set. A later
     * change to either does not affect a video that has already started.
     */
    private String mCookie = "";//cookie
    private String loginType = "";//登录方式
    private IwanVideoUI iwanVideo = null;
    @Override
    public String getName() {
        return "TenVideoView";
    }
    // 此方法会创建一个View实例。
    @Override
    protected View createViewInstance(ThemedReactContext themedReactContext) {
        Log.i("TenVideoView","video-run");
        
        if(iwanVideo == null){
            iwanVideo = new IwanVideoUI();
        }
       // 获取到view创建
        Log.e(TAG,"-------------------------iwan-------1----------------");
        return iwanVideo.createVideo(themedReactContext);

    }
    @Override
    public void onDropViewInstance(View view) {
        Log.e(TAG,"-------------------------iwan------------2-----------");
        super.onDropViewInstance(view);
    }
    @ReactProp(name = "loginCookie")
    public void setLoginCookie(View view, @Nullable String loginCookie){
        mCookie = loginCookie;
    }
    @ReactProp(name = "loginType")
    public void setLoginType(View view, @Nullable String _loginType){
        loginType = _loginType;
    }

    /**
     * true pauses playback. false, which is also the value used when the prop is reset, calls
     * start.
     */
    @ReactProp(name = "pause", defaultBoolean = false)
    public void setPause(View view, @Nullable boolean isPause) {
        Log.e(TAG,"-------------------------iwan------------2-----------");
        Log.i("TenVideoView","ten-pause");
        if(isPause){
            iwanVideo.pause();
        }else{
            iwanVideo.start();
        }
    }
    /**
     * The default -1 and any negative position are ignored, so only values of 0 or more seek.
     */
    @ReactProp(name = "seek", defaultInt = -1)
    public void setSeek(View view, int position) {
        Log.i("TenVideoView-seek",String.valueOf(position));
        if(position>=0){
            iwanVideo.seekTo(position);
        }
    }

    @ReactProp(name = "vid")
    public void setVid(View view,  @Nullable String vid){
        Log.i("TenVideoView",String.valueOf(vid));
        iwanVideo.player_start(vid, mCookie, loginType);
    }
    @ReactProp(name = "isFull", defaultBoolean = false)
    public void setFullScreen(View view,@Nullable boolean isFull){

        Log.i("IwanVideoUI","setfull---"+isFull);
        iwanVideo.changeScreen(isFull);

    }

    @ReactProp(name = "videoTitle")
    public void setVideoTitle(View view, @Nullable String videoTitle){
         iwanVideo.setVideoTitle(videoTitle);
    }
    @ReactProp(name = "defButton")
    public void setDefTButton(View view, @Nullable String defType){
        iwanVideo.setDefType(defType);
    }


}
