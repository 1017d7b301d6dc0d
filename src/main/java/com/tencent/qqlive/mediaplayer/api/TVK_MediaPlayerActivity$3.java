/*
 * Responds to clicks from a media player controller for the activity. Both back buttons stop b
 * when it is set and then close the activity; every other click is ignored.
 */
package com.tencent.qqlive.mediaplayer.api;

class TVK_MediaPlayerActivity$3
  implements TVK_IMediaPlayer.OnControllerClickListener
{
  /**
   * The activity this listener works on; its field b and finish() are used by both back handlers.
   */
  final TVK_MediaPlayerActivity activity;
  
  TVK_MediaPlayerActivity$3(TVK_MediaPlayerActivity activity)
  {
    this.activity = activity;
  }
  
  public void onAttationClick(TVK_PlayerVideoInfo info) {}
  
  public void onBackClick(TVK_PlayerVideoInfo info)
  {
    // b may be unset, so stop() is called only when it exists; finish() still runs either way.
    if (this.activity.b != null) {
      this.activity.b.stop();
    }
    this.activity.finish();
  }
  
  /**
   * The full-screen back button does the same as the normal back button.
   */
  public void onBackOnFullScreenClick(TVK_PlayerVideoInfo info)
  {
    if (this.activity.b != null) {
      this.activity.b.stop();
    }
    this.activity.finish();
  }
  
  public void onCacheClick(TVK_PlayerVideoInfo info) {}
  
  public void onFeedbackClick(TVK_PlayerVideoInfo info) {}
  
  public void onFullScreenClick(TVK_PlayerVideoInfo info) {}
  
  public void onRecommendScrollPage(TVK_PlayerVideoInfo info) {}
  
  public void onReopenClick(TVK_NetVideoInfo.RecommadInfo info) {}
  
  public void onScreenShotClick(TVK_PlayerVideoInfo info) {}
}
