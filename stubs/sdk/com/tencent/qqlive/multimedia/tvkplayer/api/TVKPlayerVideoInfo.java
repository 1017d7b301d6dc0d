/*
 * Stand-in for the video player SDK's video info (the SDK is a renderer that can't be had here):
 * what to play, by video id.
 */
package com.tencent.qqlive.multimedia.tvkplayer.api;

public class TVKPlayerVideoInfo {
    private final int mPlayType;
    private final String mVid;
    private final String mCid;

    public TVKPlayerVideoInfo(int playType, String vid, String cid) {
        mPlayType = playType;
        mVid = vid;
        mCid = cid;
    }

    public String getVid() {
        return mVid;
    }
}
