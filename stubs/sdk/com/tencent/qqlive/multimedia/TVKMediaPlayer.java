/*
 * Stand-in for the video player SDK's player (the SDK is a renderer that can't be had here; nothing
 * is decoded). openMediaPlayer asks the video info service (VIDEO_INFO_URL, reached through the
 * JVM proxy setting; the stub server answers it) for the duration and definitions of the vid:
 * an unknown vid, or no answer, is reported through OnErrorListener; otherwise the definitions and
 * then prepared. Playback follows the clock: the position moves while started, a seek rebuffers
 * (info 21, then 22 once loaded), the end of the video reports completion. Listeners are called
 * from the player's own threads, as the SDK does.
 */
package com.tencent.qqlive.multimedia;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKUserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

class TVKMediaPlayer implements ITVKMediaPlayer {
    /** Answers "duration in ms|definition,definition,..." for a known vid, 404 otherwise. */
    static final String VIDEO_INFO_URL = "http://video.example/getvinfo?vid=";
    static final int MODEL_VIDEO_INFO = 101;
    static final int INFO_BUFFERING_START = 21;
    static final int INFO_BUFFERING_END = 22;
    static final long BUFFERING_MS = 300;
    /** How far ahead of the position the video is loaded. */
    static final long PRELOAD_MS = 30000;

    private final Timer mTimer = new Timer("TVKMediaPlayer", true);
    private OnVideoPreparedListener mPreparedListener;
    private OnCompletionListener mCompletionListener;
    private OnErrorListener mErrorListener;
    private OnInfoListener mInfoListener;
    private OnNetVideoInfoListener mNetVideoInfoListener;

    private String mVid;
    private long mDuration;
    private final List<TVKNetVideoInfo.DefnInfo> mDefinitions = new ArrayList<>();
    private long mPosition;
    private long mStartedAt = -1;
    private TimerTask mEnd;

    @Override
    public void setOnAdClickedListener(OnAdClickedListener listener) {
        // the stand-in plays no ads
    }

    @Override
    public void setOnVideoPreparedListener(OnVideoPreparedListener listener) {
        mPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mCompletionListener = listener;
    }

    @Override
    public void setOnPreAdListener(OnPreAdListener listener) {
        // the stand-in plays no ads
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mInfoListener = listener;
    }

    @Override
    public void setOnNetVideoInfoListener(OnNetVideoInfoListener listener) {
        mNetVideoInfoListener = listener;
    }

    @Override
    public synchronized void openMediaPlayer(Context context, TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo,
                                             final String definition, long startPosition, long skipEndPosition) {
        stop();
        mVid = videoInfo.getVid();
        mPosition = startPosition;
        final String vid = mVid;
        new Thread(new Runnable() {
            @Override
            public void run() {
                load(vid, definition);
            }
        }, "TVKMediaPlayer-open").start();
    }

    private void load(String vid, String definition) {
        String[] info;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(VIDEO_INFO_URL
                    + URLEncoder.encode(vid == null ? "" : vid, "UTF-8")).openConnection();
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                mErrorListener.onError(this, MODEL_VIDEO_INFO, status, status, "no video " + vid, null);
                return;
            }
            try (InputStream in = connection.getInputStream()) {
                info = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim().split("\\|");
            }
        } catch (IOException e) {
            mErrorListener.onError(this, MODEL_VIDEO_INFO, 0, 0, e.toString(), null);
            return;
        }
        synchronized (this) {
            mDuration = Long.parseLong(info[0]);
            mDefinitions.clear();
            for (String defn : info[1].split(",")) {
                mDefinitions.add(new TVKNetVideoInfo.DefnInfo(defn));
            }
        }
        prepared(definition);
    }

    /** Reports the definitions, the given one playing (or the first when it is not served), then prepared. */
    private void prepared(String definition) {
        TVKNetVideoInfo.DefnInfo current;
        synchronized (this) {
            current = mDefinitions.get(0);
            for (TVKNetVideoInfo.DefnInfo defn : mDefinitions) {
                if (defn.getDefn().equals(definition)) {
                    current = defn;
                }
            }
        }
        mNetVideoInfoListener.onNetVideoInfo(this, new TVKNetVideoInfo(mDefinitions, current));
        mPreparedListener.onVideoPrepared(this);
    }

    @Override
    public synchronized void switchDefinition(final String definition) {
        boolean served = false;
        for (TVKNetVideoInfo.DefnInfo defn : mDefinitions) {
            served |= defn.getDefn().equals(definition);
        }
        if (!served) {
            throw new IllegalArgumentException("definition not served: " + definition);
        }
        pause();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                prepared(definition);
            }
        }, BUFFERING_MS);
    }

    @Override
    public synchronized void start() {
        if (mStartedAt >= 0 || mDuration <= 0) {
            return;
        }
        mStartedAt = System.currentTimeMillis();
        mEnd = new TimerTask() {
            @Override
            public void run() {
                synchronized (TVKMediaPlayer.this) {
                    mPosition = mDuration;
                    mStartedAt = -1;
                }
                mCompletionListener.onCompletion(TVKMediaPlayer.this);
            }
        };
        // Unlike the player SDK, which decodes and plays the stream, the stub plays nothing:
        // completion is only a timer set for the time left, so with a duration of 120000 ms and a
        // position of 90000 ms onCompletion comes 30 s after start.
        mTimer.schedule(mEnd, Math.max(0, mDuration - mPosition));
    }

    @Override
    public synchronized void pause() {
        if (mStartedAt >= 0) {
            mPosition = getCurrentPosition();
            mStartedAt = -1;
            mEnd.cancel();
        }
    }

    @Override
    public synchronized void stop() {
        pause();
        mPosition = 0;
        mDuration = 0;
    }

    @Override
    public synchronized void seekTo(int position) {
        final boolean playing = mStartedAt >= 0;
        long now = getCurrentPosition();
        boolean loaded = position >= now && position <= now + PRELOAD_MS;
        pause();
        mPosition = Math.max(0, Math.min(position, mDuration));
        if (loaded) {
            if (playing) {
                start();
            }
            return;
        }
        mInfoListener.onInfo(this, INFO_BUFFERING_START, null);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mInfoListener.onInfo(TVKMediaPlayer.this, INFO_BUFFERING_END, null);
                if (playing) {
                    start();
                }
            }
        }, BUFFERING_MS);
    }

    @Override
    public synchronized long getDuration() {
        return mDuration;
    }

    @Override
    public synchronized long getCurrentPosition() {
        if (mStartedAt < 0) {
            return mPosition;
        }
        // The position comes from the wall clock rather than from decoded frames, so it keeps
        // moving while started even though no video is shown.
        return Math.min(mDuration, mPosition + System.currentTimeMillis() - mStartedAt);
    }

    @Override
    public synchronized int getBufferPercent() {
        // The buffer figure is made from the position plus the fixed PRELOAD_MS rather than from
        // data really loaded: with a duration of 120000 ms and a position of 60000 ms it gives
        // (60000 + 30000) * 100 / 120000 = 75.
        return mDuration <= 0 ? 0 : (int) Math.min(100, (getCurrentPosition() + PRELOAD_MS) * 100 / mDuration);
    }

    @Override
    public boolean onTouchEvent(View view, MotionEvent event) {
        return false;
    }
}
