/*
 * Wraps one AdView from the ad SDK for a frame-style ad drawn over the player, turning load calls
 * into an AdRequest and relaying the view's AdListener callbacks to one FrameAdListener, each
 * tagged with adType. Requests enter through loadPauseAd or loadFrameAd, which check their inputs,
 * prepare the video info, build the request in buildAdRequest and load it on the view that
 * ensureAdView creates on demand. When an ad arrives, onReceiveAd attaches the view to the current
 * container and reports it; failures, skips, landing-page and pause/resume events are passed on
 * the same way. Subclasses set adType and react to player state, and release unhooks and drops the
 * view and the context.
 */
package com.tencent.qqlive.multimedia.tvkplayer.newvideoad.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.ads.data.AdTickerInfo;
import com.tencent.ads.data.AdVideoItem;
import com.tencent.ads.view.AdListener;
import com.tencent.ads.view.AdRequest;
import com.tencent.ads.view.AdView;
import com.tencent.ads.view.ErrorCode;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.apiinner.TVKFactoryManager;
import com.tencent.qqlive.multimedia.tvkcommon.baseinfo.BaseInfo;
import com.tencent.qqlive.multimedia.tvkcommon.baseinfo.TVKCommParams;
import com.tencent.qqlive.multimedia.tvkcommon.config.ConfigManager;
import com.tencent.qqlive.multimedia.tvkcommon.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.multimedia.tvkcommon.utils.Logger;
import com.tencent.qqlive.multimedia.tvkcommon.utils.TvkAppInfo;
import com.tencent.qqlive.multimedia.tvkcommon.utils.ViewUtils;
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.multimedia.tvkplayer.newvideoad.AdVideoHelper;
import com.tencent.qqlive.multimedia.tvkplayer.newvideoad.ITVKAdMgr;
import com.tencent.qqlive.multimedia.tvkplayer.newvideoad.model.AdRequestParams;
import com.tencent.qqlive.multimedia.tvkplayer.videoad.VideoAdUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FrameAd implements AdListener, FrameAdApi {
    /**
     * Application context taken in the constructor; release sets it to null, after which
     * ensureAdView falls back to the container's or the global context.
     */
    protected Context context;
    protected ViewGroup container;
    /**
     * Created by ensureAdView and replaced only after release has nulled it, so repeated loads
     * share one view.
     */
    protected AdView adView;
    protected FrameAdApi.FrameAdListener frameAdListener;
    /**
     * Left unset here; each subclass assigns it in its constructor, and every listener call passes
     * it so the receiver can tell the ad kinds apart.
     */
    protected ITVKAdMgr.AdType adType;

    /**
     * Builds the AdView at once, so the delegating methods find a view until release runs.
     */
    public FrameAd(Context context, ViewGroup container) {
        // A null context throws here, before any view exists.
        this.context = context.getApplicationContext();
        this.container = container;
        // Runs after container is assigned, because ensureAdView prefers the container's own
        // context for the view.
        ensureAdView();
    }

    @Override
    public void setFrameAdListener(FrameAdApi.FrameAdListener frameAdListener) {
        this.frameAdListener = frameAdListener;
    }

    /**
     * Any value that is null or not a ViewGroup clears the container, so a later onReceiveAd
     * leaves the view unattached.
     */
    @Override
    public void setContainer(ITVKVideoViewBase container) {
        if (container == null || !(container instanceof ViewGroup)) {
            this.container = null;
        } else {
            this.container = (ViewGroup)container;
        }
    }

    @Override
    public void loadPauseAd(TVKPlayerVideoInfo vinfo, String formatID, TVKUserInfo userInfo) {
        // Invalid input only logs and returns, so the listener gets no callback for this call.
        if (vinfo == null || userInfo == null) {
            Logger.info("MediaPlayerMgr[TVKFrameAdBase.java]", "load frame Ad, param invalid ");
            return;
        }

        Logger.info("MediaPlayerMgr[TVKFrameAdBase.java]", "load pause Ad, vid: " + vinfo.getVid() + " cid: " + vinfo.getCid()
                + ", uin: " + userInfo.getUin() + ", isVip: " + userInfo.isVip());

        AdVideoHelper.prepare(vinfo);

        AdRequestParams adRequestParams = new AdRequestParams();
        // Type 2 marks a pause request; buildAdRequest then skips the index and ZC time.
        adRequestParams.requestType = 2;

        AdRequest adRequest = buildAdRequest(adRequestParams, vinfo, formatID, userInfo);
        // Re-creates the view if release dropped it, so loading after release still works.
        ensureAdView();
        adView.loadAd(adRequest);
    }

    @Override
    public void loadFrameAd(AdRequestParams adRequestParams, TVKPlayerVideoInfo vinfo, String formatID, TVKUserInfo userInfo) {
        if (adRequestParams == null || vinfo == null || userInfo == null) {
            Logger.info("MediaPlayerMgr[TVKFrameAdBase.java]", "load frame Ad, param invalid ");
            return;
        }

        Logger.info("MediaPlayerMgr[TVKFrameAdBase.java]", "load frame Ad, vid: " + vinfo.getVid() + " cid: " + vinfo.getCid() + ", uin: "+ userInfo.getUin() + ", isVip: "+userInfo.isVip() + ", index: " + adRequestParams.index + ", requestType: " + adRequestParams.requestType);

        AdVideoHelper.prepare(vinfo);

        AdRequest adRequest = buildAdRequest(adRequestParams, vinfo, formatID, userInfo);
        ensureAdView();
        adView.loadAd(adRequest);
    }

    @Override
    public void closeAd() {
        Logger.info("MediaPlayerMgr[TVKFrameAdBase.java]", "closeAd");
        if (adView != null) {
            adView.close();
        }
    }

    @Override
    public void release() {
        // Unhooks this object as the view's listener before dropping its reference.
        if (adView != null) {
            adView.setAdListener(null);
            adView = null;
        }

        context = null;
    }

    @Override
    public void onSeekAd(int flag) {
    }

    @Override
    public void triggerInstantUi(Map<String, Object> info) {
        if (adView != null) {
            adView.triggerInstantUIStrategy(info);
        }
    }

    @Override
    public boolean handleTouchEvent(View view, MotionEvent motionEvent) {
        Logger.info("MediaPlayerMgr[TVKFrameAdBase.java]", "onTouchEvent");
        if (adView == null) {
            Logger.error("MediaPlayerMgr[TVKFrameAdBase.java]", "onTouchEvent, mAdView is null");
            return false;
        }
        return adView.onTouchEvent(view, motionEvent);
    }

    @Override
    public boolean handleKeyEvent(KeyEvent keyEvent) {
        Logger.info("MediaPlayerMgr[TVKFrameAdBase.java]", "onKeyEvent");
        if (adView == null) {
            Logger.error("MediaPlayerMgr[TVKFrameAdBase.java]", "onKeyEvent, mAdView is null");
            return false;
        }
        return adView.onKeyEvent(keyEvent);
    }

    @Override
    public boolean isLandingViewPresent() {
        if (adView == null) {
            Logger.warn("MediaPlayerMgr[TVKFrameAdBase.java]", "IsAdMidPagePresent adview is null");
            return false;
        }
        return adView.hasLandingView();
    }

    @Override
    public void removeLandingView() {
        if (adView != null) {
            if (adView.hasLandingView()) {
                adView.closeLandingView();
            }
        } else {
            Logger.warn("MediaPlayerMgr[TVKFrameAdBase.java]", "Ad RemoveAdMidPage adview is null");
        }
    }

    @Override
    public void onReceiveAd(AdVideoItem[] playableItems, int adSelector) {
        Logger.info("MediaPlayerMgr[TVKFrameAdBase.java]", "onReceiveAd, ivb ad: " + adSelector);

        if (adView == null) {
            return;
        }
        if (container != null && container instanceof ViewGroup) {
            adView.attachTo(container);
        }
        if (frameAdListener == null) {
            Logger.error("MediaPlayerMgr[TVKFrameAdBase.java]", "onReceiveAd, mFrameAdListener is null");
            return;
        }
        frameAdListener.onAdReceived(adType, null);
    }

    @Override
    public void onReceiveAdSelector(int adSelector) {

    }

    @Override
    public void onFailed(ErrorCode errorCode) {
        Logger.error("MediaPlayerMgr[TVKFrameAdBase.java]", "onFailed, errcode: " + errorCode.getCode() + " msg: " + errorCode.getMsg());

        if (frameAdListener == null) {
            Logger.error("MediaPlayerMgr[TVKFrameAdBase.java]", "onFailed, mFrameAdListener is null");
            return;
        }
        frameAdListener.onAdFailed(adType, errorCode.getCode(), errorCode.getMsg());
    }

    @Override
    public int reportPlayPosition() {
        if (frameAdListener != null) {
            return (int) frameAdListener.getPlayPosition(adType);
        } else {
            return 0;
        }
    }

    @Override
    public void onSkipAdClicked() {
        Logger.info("MediaPlayerMgr[TVKFrameAdBase.java]", "onSkipAdClicked, ");
        if (frameAdListener != null) {
            frameAdListener.onSkipAd(adType);
            frameAdListener.onAdFinished(adType);
        }
    }

    @Override
    public void onForceSkipAd(boolean isSkipOneAd) {
        Logger.info("MediaPlayerMgr[TVKFrameAdBase.java]", "onForceSkipAd: skipAll: "+isSkipOneAd);

        if (adView != null) {
            adView.close();
            adView.informAdSkipped(AdView.SkipCause.FORCE_SKIP);
        }

        if (frameAdListener != null) {
            frameAdListener.onAdFinished(adType);
        }
    }

    @Override
    public void onReturnClicked() {

    }

    @Override
    public void onLandingViewWillPresent() {
        Logger.info("MediaPlayerMgr[TVKFrameAdBase.java]", "onLandingViewWillPresent: ");
        if (frameAdListener != null) {
            frameAdListener.onLandingPresented(adType);
        }
    }

    @Override
    public void onLandingViewPresented() {

    }

    @Override
    public void onLandingViewClosed() {
        Logger.info("MediaPlayerMgr[TVKFrameAdBase.java]", "onLandingViewClosed: ");
        if (frameAdListener != null) {
            frameAdListener.onLandingClosed(adType);
        }
    }

    @Override
    public void onFullScreenClicked() {

    }

    @Override
    public int getDevice() {
        return TvkAppInfo.getDeviceType();
    }

    @Override
    public void onPlayerStateChange(int newState, int oldState, int errType, String errCode, Object obj) {

    }

    @Override
    public void onPauseApplied() {
        Logger.info("MediaPlayerMgr[TVKFrameAdBase.java]", "onPauseApplied: ");
        if (frameAdListener != null) {
            frameAdListener.onPauseApplied(adType);
        }
    }

    @Override
    public void onResumeApplied() {
        Logger.info("MediaPlayerMgr[TVKFrameAdBase.java]", "onResumeApplied: ");
        if (frameAdListener != null) {
            frameAdListener.onResumeApplied(adType);
        }
    }

    @Override
    public void onVolumnChange(float volume) {

    }

    @Override
    public void onGetTickerInfoList(List<AdTickerInfo> tickerInfoList) {

    }

    @Override
    public void onWarnerTipClick() {

    }

    @Override
    public void onIvbDestoryed() {
        Logger.info("MediaPlayerMgr[TVKFrameAdBase.java]", "onIvbDestoryed: ");
        if (frameAdListener != null) {
            frameAdListener.onAdFinished(adType);
        }
    }

    @Override
    public Object onCustomCommand(String command, Object param) {
        if (frameAdListener == null) {
            Logger.error("MediaPlayerMgr[TVKFrameAdBase.java]", "onCustomCommand, mFrameAdListener is null");
            return null;
        }
        return frameAdListener.onCustomCommand(adType, command, param);
    }

    /**
     * Builds the AdRequest from ids, user login state, format, device ids, extra maps, config and
     * play type; each field is set from one source, and nothing here touches the view.
     */
    private AdRequest buildAdRequest(AdRequestParams adRequestParams, TVKPlayerVideoInfo vinfo, String formatID, TVKUserInfo userInfo) {
        String vid = vinfo.getVid();
        String cid = vinfo.getCid();
        // A cid equal to the vid is sent empty, e.g. vid "v1" and cid "v1" give a request with vid
        // "v1" and cid "".
        if (vid != null && vid.equals(cid)) {
            cid = "";
        }

        // Config is looked up with the cid from vinfo, before any clearing above.
        TVKMediaPlayerConfig.AdConfig config = ConfigManager.getAdConfig(vinfo.getCid());
        AdRequest adRequest = new AdRequest(vinfo.getVid(), cid, adRequestParams.requestType);
        // The key is used only when it is a non-empty String; any other type is ignored.
        if (adRequestParams.key != null && adRequestParams.key instanceof String && !TextUtils.isEmpty((String) adRequestParams.key)) {
            adRequest.setKey((String) adRequestParams.key);
        }
        if (adRequestParams.requestType != 2) {
            // A negative index skips setZCIndex, but the ZC time is still set for every non-pause
            // request.
            if (adRequestParams.index >= 0) {
                adRequest.setZCIndex(adRequestParams.index);
            }
            adRequest.setZCTime(adRequestParams.zcTime);
        }
        /** 增加直播现场信息 */
        if(adRequestParams.extras != null && !TextUtils.isEmpty(adRequestParams.extras.get("liveSpotMsg"))){
            adRequest.setLiveSpotMsg(adRequestParams.extras.get("liveSpotMsg"));
        }

        //TVKUserInfo类中获取
        adRequest.setUin(userInfo.getUin());
        //外部传入，透传给ivb的fmt信息
        adRequest.setFmt(formatID);
        adRequest.setMid(VideoAdUtils.getMid(this.context));
        //给ivb传入sdtfrom参数
        adRequest.setSdtfrom(BaseInfo.getSdtfrom());
        //给ivb传入platform参数
        adRequest.setPlatform(BaseInfo.getPlatform());
        //给ivb传入guid参数
        adRequest.setGuid(TVKCommParams.getStaGuid());

        //accessToken非空说明用户已登录，为空说明未登录
        if(!TextUtils.isEmpty(userInfo.getAccessToken())) {
            // Gives a cookie like "openid=O;access_token=T;oauth_consumer_key=K;pf=P", with the
            // caller's own cookie appended after ";" when present.
            StringBuilder loginCookie = new StringBuilder("openid=");
            loginCookie.append(userInfo.getOpenId());
            loginCookie.append(";access_token=");
            loginCookie.append(userInfo.getAccessToken());
            loginCookie.append(";oauth_consumer_key=");
            loginCookie.append(userInfo.getOauthConsumeKey());
            loginCookie.append(";pf=");
            loginCookie.append(userInfo.getPf());
            //如果传入的cookie不为空，追加在后面
            if (!TextUtils.isEmpty(userInfo.getLoginCookie())) {
                loginCookie.append(";");
                loginCookie.append(userInfo.getLoginCookie());
            }
            adRequest.setLoginCookie(loginCookie.toString());
        } else {
            // Without an access token the caller's cookie is passed as is, even when it is empty
            // or null.
            adRequest.setLoginCookie(userInfo.getLoginCookie());
        }
        //请求信息字段
        Map<String, String> requestInfoMap = vinfo.getAdRequestParamMap();
        //如果附加信息不为空、附加参数不为null且当前环境支持，把附加参数加进字典
        if (!TextUtils.isEmpty(TVKCommParams.extraAdInfo) && TVKCommParams.extraAdParams != null && TvkAppInfo.isSupported(this.context)) {
            if (requestInfoMap == null) {
                requestInfoMap = new HashMap<>();
            }
            // Puts into the map returned by vinfo, so on duplicate keys the extra params win.
            requestInfoMap.putAll(TVKCommParams.extraAdParams);
        }

        adRequest.setRequestInfoMap(requestInfoMap);
        //应用信息字段
        adRequest.setAppInfoMap(vinfo.getAdParamsMap());
        //广告上报字段
        adRequest.setReportInfoMap(vinfo.getAdReportInfoMap());

        // With ads turned off in config the request is still sent, but with play mode "CONTROL"
        // instead of "NORMAL".
        if (!config.use_ad) {
            Logger.info("MediaPlayerMgr[TVKFrameAdBase.java]", "load ivb Ad, config closed");
            adRequest.setPlayMode("CONTROL");
        } else {
            adRequest.setPlayMode("NORMAL");
        }
        // Play type 1 sets live; types 3 and 4 always set cache and add a recorded duration when
        // the proxy is on; other types set cache only when the proxy reports an offline record.
        if (vinfo.getPlayType() == 1) {
            adRequest.setLive(1);
        } else {
            if (vinfo.getPlayType() == 3 || vinfo.getPlayType() == 4) {
                adRequest.setCache(true);
                if (TVKMediaPlayerConfig.PlayerConfig.use_proxy.getValue()) {
                    if(TVKFactoryManager.getPlayManager() != null) {
                        adRequest.setVideoDura(TVKFactoryManager.getPlayManager().getRecordDuration(vinfo.getVid(), formatID));
                    }
                }
            } else if (TVKMediaPlayerConfig.PlayerConfig.use_proxy.getValue() && TVKFactoryManager.getPlayManager() != null && TVKFactoryManager.getPlayManager().isOfflineRecord(vinfo.getVid(), formatID)) {
                adRequest.setCache(true);
                adRequest.setVideoDura(TVKFactoryManager.getPlayManager().getRecordDuration(vinfo.getVid(), formatID));
            }
        }
        // A non-empty token or cookie counts as logged in: VIP gives pu 2, supplement card 11,
        // other logged-in users 1; with neither, pu is 0.
        if (!TextUtils.isEmpty(userInfo.getAccessToken()) || !TextUtils.isEmpty(userInfo.getLoginCookie())) {
            if (userInfo.isVip()) {
                adRequest.setPu(2);
            } else {
                if(userInfo.getVipType() == TVKUserInfo.VipType.SUPPLEMENT_CARD){
                    adRequest.setPu(11);
                }else{
                    adRequest.setPu(1);
                }
            }
        } else {
            adRequest.setPu(0);
        }

        return adRequest;
    }

    /**
     * The view's context is chosen in order: the container's context, then the stored application
     * context, then the global application context.
     */
    private void ensureAdView() {
        if (adView == null) {
            Context viewContext = null;
            if (this.container != null) {
                viewContext = ViewUtils.findContext(this.container);
            }
            if (viewContext == null) {
                if (context != null) {
                    viewContext = context;
                } else {
                    viewContext = TVKCommParams.getApplicationContext();
                }
            }
            // The new view reports back to this object, so every AdListener callback above comes
            // from this view.
            adView = new AdView(viewContext);
            adView.setAdListener(this);
        }
    }
}
