/*
 * Stand-in for the video player SDK's video view type (the SDK is a renderer that can't be had
 * here): what the factory creates is a real View.
 */
package com.tencent.qqlive.multimedia.tvkplayer.api;

public interface ITVKVideoViewBase {
}
