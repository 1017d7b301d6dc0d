/*
 * Reads and writes player and ad configuration strings under fixed keys in the TvkPrefsStore
 * instance for a Context. It also reads a per-key player choice from a separate SharedPreferences
 * file named after the app package. Only getPlayerConfig catches storage exceptions; the other
 * store accessors let them reach the caller.
 */
package com.tencent.qqlive.multimedia.tvkcommon.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.tencent.qqlive.multimedia.tvkcommon.thirdparties.TvkPrefsStore;
import com.tencent.qqlive.multimedia.tvkcommon.utils.Logger;

public class TvkConfigStorage {
	private static final String TAG = "MediaPlayerMgr[TVKConfigStorage.java]";
    /**
     * Key under which the player config is stored; changing it leaves earlier saved config
     * unreachable.
     */
    private static final String PLAYER_CONFIG = "PLAYER_CONFIGV7.1.000.4020"; // 播放器配置文件
    private static final String AD_CONFIG = "AD_CONFIG"; // 广告配置文件
    
    /**
     * 获取播放配置文件
     */
    public static String getPlayerConfig(Context context) {
    	// Any exception from the store is logged and turned into a null result.
    	String configValue = null;
    	try
    	{
    		configValue = TvkPrefsStore.getInstance(context).getString(PLAYER_CONFIG);
    	} catch (Exception e)
        {
    		Logger.printException(TAG, e);
    		configValue = null;
    	}
    	
    	return configValue;
    }
    
    /**
     * 设置播放配置文件
     */
    public static void setPlayerConfig(Context context, String config) {
       	TvkPrefsStore.getInstance(context).putString(PLAYER_CONFIG, config);   				
    }
    
    /**
     * 获取广告配置文件
     */
    public static String getAdConfig(Context context) {
    	// Unlike getPlayerConfig, exceptions from the store propagate here.
    	return TvkPrefsStore.getInstance(context).getString(AD_CONFIG);
    }
    
    /**
     * 设置广告配置文件
     */
    public static void setAdConfig(Context context, String config) {
    	TvkPrefsStore.getInstance(context).putString(AD_CONFIG,config);   				
    }
    
    /**
     * 通过key获取播放配置
     */
    public static String getValue(Context context, String key) {
    	// Reads any key from the same store, including PLAYER_CONFIG and AD_CONFIG.
    	return TvkPrefsStore.getInstance(context).getString(key);
    }
    
    private static SharedPreferences getPrefs(Context pContext, String pPrefs, int pMode) {
    	// Above API 10 the mode is ORed with Context.MODE_MULTI_PROCESS, so the
    	// file is reloaded across processes. API 10 and below get the mode as passed.
    	if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
    		return pContext.getSharedPreferences(pPrefs, pMode);
    	else
    		return pContext.getSharedPreferences(pPrefs, pMode | Context.MODE_MULTI_PROCESS);
    }
    
    /**
     * 取播放器选择，未设置时为auto
     */
    public static String getPlayerChoice(Context pContext, String key) {
    	// A null context yields the default "auto" without touching storage.
    	if (pContext == null) {
    		return "auto";
    	}
    	String packageName = pContext.getPackageName();
    	// Each app gets its own file, named after the package plus "_PlayerChoice", opened through
    	// getPrefs so the multi-process flag applies above API 10.
    	SharedPreferences prefs = getPrefs(pContext, packageName + "_PlayerChoice", Context.MODE_PRIVATE);
    	return prefs.getString(key, "auto");
    }
}
