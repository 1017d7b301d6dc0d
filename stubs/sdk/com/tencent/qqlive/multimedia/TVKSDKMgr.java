/*
 * Stand-in for the video player SDK's entry point (the SDK is a renderer that can't be had here):
 * its factory creates a real View as the video view (black: nothing is decoded) and a
 * TVKMediaPlayer stand-in.
 */
package com.tencent.qqlive.multimedia;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.tencent.qqlive.multimedia.tvkcommon.api.ITVKProxyFactory;
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKVideoViewBase;

public class TVKSDKMgr {
    private static class VideoView extends View implements ITVKVideoViewBase {
        VideoView(Context context) {
            super(context);
            setBackgroundColor(Color.BLACK);
        }
    }

    public static ITVKProxyFactory getProxyFactory() {
        return new ITVKProxyFactory() {
            @Override
            public ITVKVideoViewBase createVideoView(Context context) {
                return new VideoView(context);
            }

            @Override
            public ITVKMediaPlayer createMediaPlayer(Context context, ITVKVideoViewBase videoView) {
                return new TVKMediaPlayer();
            }
        };
    }
}
