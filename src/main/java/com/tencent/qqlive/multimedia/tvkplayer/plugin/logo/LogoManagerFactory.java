/*
 * Picks between the new and old logo manager implementations by reading the enable_new_logo_mgr
 * player config flag, logging which one it built under the MediaPlayerMgr[LOGO] tag.
 */
package com.tencent.qqlive.multimedia.tvkplayer.plugin.logo;

import android.content.Context;

import com.tencent.qqlive.multimedia.tvkcommon.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.multimedia.tvkcommon.utils.Logger;
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.multimedia.tvkplayer.plugin.LogoManager;

public class LogoManagerFactory {

    public static LogoManager createLogoManager(Context context) {
        // The flag is read on each call, so a config change affects only managers created
        // afterwards.
        if (TVKMediaPlayerConfig.PlayerConfig.enable_new_logo_mgr.getValue()) {
            Logger.info("MediaPlayerMgr[LOGO]", "choose new logo manager");
            return new NewLogoManager(context);
        } else {
            Logger.info("MediaPlayerMgr[LOGO]", "choose old logo manager");
            return new OldLogoManager(context);
        }
    }

    /**
     * Uses the same flag as the static case, but the dynamic variants also take the player
     * instance; either branch returns a freshly constructed object.
     */
    public static LogoManager createDynamicLogoManager(Context context, ITVKMediaPlayer player) {
        if (TVKMediaPlayerConfig.PlayerConfig.enable_new_logo_mgr.getValue()) {
            Logger.info("MediaPlayerMgr[LOGO]", "choose new logo dynamic manager");
            return new NewDynamicLogoManager(context, player);
        } else {
            Logger.info("MediaPlayerMgr[LOGO]", "choose old logo dynamic manager");
            return new OldDynamicLogoManager(context, player);
        }
    }
}
