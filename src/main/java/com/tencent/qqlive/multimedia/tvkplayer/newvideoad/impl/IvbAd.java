/*
 * Sets the frame ad's type to the ivb type and forwards player state changes to the AdView as
 * status codes. The switch logs each state and maps it: 103 to 2, 104 to 3, 105, 110 and 112 to 4,
 * 107, 108 and 113 to 5 followed by closeAd, 109 to 6 and 111 to 1, and ignores any other state.
 * All the rest of its behaviour is inherited from FrameAd.
 */
package com.tencent.qqlive.multimedia.tvkplayer.newvideoad.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.qqlive.multimedia.tvkcommon.utils.Logger;
import com.tencent.qqlive.multimedia.tvkplayer.newvideoad.ITVKAdMgr;

public class IvbAd extends FrameAd {
    public IvbAd(Context context, ViewGroup container) {
        super(context, container);
        // Set after the base constructor, which does not read adType, so the first callback
        // already carries the ivb type.
        adType = ITVKAdMgr.AdType.VIDEO_AD_TYPE_IVB;
    }

    @Override
    public void onPlayerStateChange(int newState, int oldState, int errType, String errCode, Object obj) {
        // Without a view, state changes are dropped, for example after release.
        if (adView == null) {
            Logger.error("MediaPlayerMgr[TVKVideoIvbAdImpl.java]", "onPlayerStateChange, adView is null");
            return;
        }
        switch (newState) {
            case 103:
                Logger.info("MediaPlayerMgr[TVKVideoIvbAdImpl.java]", "onPlayerStateChange, state: PLAYER_State_Start_Play");
                adView.informPlayerStatus(2);
                break;
            case 104:
                Logger.info("MediaPlayerMgr[TVKVideoIvbAdImpl.java]", "onPlayerStateChange, state: PLAYER_State_Pause");
                adView.informPlayerStatus(3);
                break;
            case 105:
            case 110:
            case 112:
                Logger.info("MediaPlayerMgr[TVKVideoIvbAdImpl.java]", "onPlayerStateChange, resume, state: " + newState);
                adView.informPlayerStatus(4);
                break;
            case 107:
            case 108:
            case 113:
                Logger.info("MediaPlayerMgr[TVKVideoIvbAdImpl.java]", "onPlayerStateChange, stop, state: " + newState);
                adView.informPlayerStatus(5);
                // Status 5 is sent before the close, so the view learns of the stop while it is
                // still open.
                closeAd();
                break;
            case 109:
                Logger.info("MediaPlayerMgr[TVKVideoIvbAdImpl.java]", "onPlayerStateChange, state: PLAYER_State_Start_Seek");
                adView.informPlayerStatus(6);
                break;
            case 111:
                Logger.info("MediaPlayerMgr[TVKVideoIvbAdImpl.java]", "onPlayerStateChange, state: PLAYER_State_StartBuffering");
                adView.informPlayerStatus(1);
                break;
            default:
                break;
        }
    }
}
