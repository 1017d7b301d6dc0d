/*
 * Stand-in for the video player SDK's player interface (the SDK is a renderer that can't be had
 * here): only the members and listeners IwanVideoUI uses.
 */
package com.tencent.qqlive.multimedia.tvkplayer.api;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface ITVKMediaPlayer {
    interface OnAdClickedListener {
        void onAdSkipClick(ITVKMediaPlayer player, boolean isCopyrightForWarner);

        void onLandingViewClosed(ITVKMediaPlayer player);

        void onAdFullScreenClick(ITVKMediaPlayer player);

        void onAdExitFullScreenClick(ITVKMediaPlayer player);

        void onAdReturnClick(ITVKMediaPlayer player);

        void onAdWarnerTipClick(ITVKMediaPlayer player);
    }

    interface OnVideoPreparedListener {
        void onVideoPrepared(ITVKMediaPlayer player);
    }

    interface OnCompletionListener {
        void onCompletion(ITVKMediaPlayer player);
    }

    interface OnPreAdListener {
        void onPreAdPreparing(ITVKMediaPlayer player);

        void onPreAdPrepared(ITVKMediaPlayer player, long adDuration);
    }

    interface OnErrorListener {
        boolean onError(ITVKMediaPlayer player, int model, int what, int errorCode, String detail, Object info);
    }

    interface OnInfoListener {
        boolean onInfo(ITVKMediaPlayer player, int what, Object extra);
    }

    interface OnNetVideoInfoListener {
        void onNetVideoInfo(ITVKMediaPlayer player, TVKNetVideoInfo netVideoInfo);
    }

    void setOnAdClickedListener(OnAdClickedListener listener);

    void setOnVideoPreparedListener(OnVideoPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnPreAdListener(OnPreAdListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnNetVideoInfoListener(OnNetVideoInfoListener listener);

    void openMediaPlayer(Context context, TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo, String definition,
                         long startPosition, long skipEndPosition);

    void switchDefinition(String definition);

    void start();

    void pause();

    void stop();

    void seekTo(int position);

    long getDuration();

    long getCurrentPosition();

    int getBufferPercent();

    boolean onTouchEvent(View view, MotionEvent event);
}
