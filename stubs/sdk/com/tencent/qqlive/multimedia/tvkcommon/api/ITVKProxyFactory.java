/*
 * Stand-in for the video player SDK's factory interface (the SDK is a renderer that can't be had
 * here): only the members IwanVideoUI calls.
 */
package com.tencent.qqlive.multimedia.tvkcommon.api;

import android.content.Context;

import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKVideoViewBase;

public interface ITVKProxyFactory {
    ITVKVideoViewBase createVideoView(Context context);

    ITVKMediaPlayer createMediaPlayer(Context context, ITVKVideoViewBase videoView);
}
