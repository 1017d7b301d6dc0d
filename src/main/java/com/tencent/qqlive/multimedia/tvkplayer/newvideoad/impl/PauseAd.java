/*
 * Shows a pause ad only while the player is still paused, using pauseAdRequested as a gate that
 * the response checks. loadPauseAd and a player pause set the flag; player start, resume and stop
 * clear it. When the ad arrives, onReceiveAd either attaches and reports it or, if the flag is
 * clear, closes the view and reports the ad finished. For example, pause (104) sets the flag and a
 * load follows; if resume (105) comes first, the ad that arrives is closed. The container given to
 * the constructor is kept, and the return button closes the ad as a user skip.
 */
package com.tencent.qqlive.multimedia.tvkplayer.newvideoad.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.ads.data.AdVideoItem;
import com.tencent.ads.view.AdView;
import com.tencent.qqlive.multimedia.tvkcommon.utils.Logger;
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.multimedia.tvkplayer.newvideoad.ITVKAdMgr;

public class PauseAd extends FrameAd {
    /**
     * Set when a pause ad is wanted and cleared when playback starts, resumes or stops; read only
     * in onReceiveAd.
     */
    private boolean pauseAdRequested;

    public PauseAd(Context context, ViewGroup container) {
        super(context, container);
        adType = ITVKAdMgr.AdType.VIDEO_AD_TYPE_PAUSE;
        pauseAdRequested = false;
    }

    @Override
    public void loadPauseAd(TVKPlayerVideoInfo vinfo, String formatID, TVKUserInfo userInfo) {
        super.loadPauseAd(vinfo, formatID, userInfo);
        // Set after the base call has sent the request, so a later player state change can still
        // clear it before the ad arrives.
        pauseAdRequested = true;
    }

    @Override
    public void onReceiveAd(AdVideoItem[] playableItems, int adSelector) {
        Logger.info("MediaPlayerMgr[TVKVideoPauseAdImpl.java]", "onReceiveAd, pausetype ad");
        // A cleared flag means playback moved on since the request, so the ad is closed and
        // reported finished instead of being shown.
        if (!pauseAdRequested) {
            Logger.error("MediaPlayerMgr[TVKVideoPauseAdImpl.java]", "onReceiveAd, pausetype ad need not play");
            if (adView != null) {
                adView.close();
            }
            frameAdListener.onAdFinished(adType);
        } else {
            // Unlike the base version, this branch does not check adView for null before
            // attaching.
            if (container != null) {
                adView.attachTo(container);
            }
            if (frameAdListener != null) {
                frameAdListener.onAdReceived(adType, null);
            }
        }
    }

    /**
     * Left empty so the container from the constructor stays in use.
     */
    @Override
    public void setContainer(ITVKVideoViewBase container) {
    }

    @Override
    public void onReturnClicked() {
        Logger.info("MediaPlayerMgr[TVKVideoPauseAdImpl.java]", "onReturnClicked, ");
        if (adView != null) {
            adView.close();
            adView.informAdSkipped(AdView.SkipCause.USER_RETURN);
        } else {
            Logger.info("MediaPlayerMgr[TVKVideoPauseAdImpl.java]", "mAdView is null");
        }

        if (frameAdListener != null) {
            frameAdListener.onSkipAd(adType);
            frameAdListener.onAdFinished(adType);
        }
    }

    @Override
    public void onLandingViewClosed() {
    }

    @Override
    public void onPlayerStateChange(int newState, int oldState, int errType, String errCode, Object obj) {
        if (adView == null) {
            Logger.error("MediaPlayerMgr[TVKVideoPauseAdImpl.java]", "onPlayerStateChange, adview is null");
            return;
        }
        switch (newState) {
            case 103:
                Logger.info("MediaPlayerMgr[TVKVideoPauseAdImpl.java]", "onPlayerStateChange, state: PLAYER_State_Start_Play");
                pauseAdRequested = false;
                break;
            case 104:
                Logger.info("MediaPlayerMgr[TVKVideoPauseAdImpl.java]", "onPlayerStateChange, state: PLAYER_State_Pause");
                pauseAdRequested = true;
                break;
            case 105:
                Logger.info("MediaPlayerMgr[TVKVideoPauseAdImpl.java]", "onPlayerStateChange, state: PLAYER_State_Resume");
                pauseAdRequested = false;
                break;
            case 107:
            case 108:
            case 113:
                Logger.info("MediaPlayerMgr[TVKVideoPauseAdImpl.java]", "onPlayerStateChange, stop, state: " + newState);
                pauseAdRequested = false;
                break;
        }

    }
}
