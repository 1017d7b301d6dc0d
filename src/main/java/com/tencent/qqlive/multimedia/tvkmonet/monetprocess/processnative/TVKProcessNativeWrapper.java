/*
 * Guarded front for TVKMonetProcessNative that keeps native failures from reaching the caller. The
 * constructor refuses to build an instance unless TVKPlayerNativeWrapper reports the native
 * library as available. Each method forwards to the inner object and catches any Throwable, logs
 * it, and returns -1, or 0 for getCurPosition, or nothing for void methods.
 */
package com.tencent.qqlive.multimedia.tvkmonet.monetprocess.processnative;

import android.content.Context;
import android.view.Surface;

import com.tencent.qqlive.multimedia.tvkcommon.utils.Logger;
import com.tencent.qqlive.multimedia.tvkplayer.player.self.playernative.TVKPlayerNativeWrapper;

import java.util.Map;

public class TVKProcessNativeWrapper {

    private static final String TAG = "MediaPlayerMgr[TVKProcessNativeWrapper.java]";
    private TVKMonetProcessNative mProcess = null;

    public TVKProcessNativeWrapper(Context context) {
        if (!TVKPlayerNativeWrapper.isPlayerAvailable()) {
            // Throws the checked Exception itself, undeclared, so callers get a plain Exception
            // rather than a RuntimeException; the throw keyword only satisfies the compiler.
            throw sneakyThrow(new Exception("so is not load"));
        }
        mProcess = new TVKMonetProcessNative(context);
    }

    public long initProcess(ITVKMonetNativeCallback callback, int initType) {
        try {
            // The inner initProcess already maps Exceptions to -1; this catch also covers Errors
            // such as a missing native method.
            return mProcess.initProcess(callback, initType);
        } catch (Throwable e) {
            Logger.error(TAG, "initProcess: " + e.toString());
            return -1;
        }
    }

    public void onFrameAvailable(int inputTex, int outputIsExt, int outputTex, int previewW, int previewH
            , int adjustW, int adjustH, int texoffsetX, int texoffsetY, int rotation, long textimestamp) {
        try {
            mProcess.onFrameAvailable(inputTex, outputIsExt, outputTex, previewW, previewH, adjustW, adjustH
                    , texoffsetX, texoffsetY, rotation, textimestamp);
        } catch (Throwable e) {
            Logger.info(TAG, "onFrameAvailable" + e.toString());
        }
    }

    public void setSurface(Surface surface) {
        try {
            mProcess.setSurface(surface);
        } catch (Throwable e) {
            Logger.info(TAG, "setWidgetSurface" + e.toString());
        }
    }

    public int prepareProcess(int processId, Map<String, String> map) {
        try {
            return mProcess.prepareProcess(processId, map);
        } catch (Throwable e) {
            Logger.info(TAG, "prepareWidgetVision:" + e.toString());
            return -1;
        }
    }

    public int updateMonetComposition(long lPts) {

        try {
            return mProcess.updateMonetComposition(lPts);
        } catch (Throwable e) {
            Logger.info(TAG, "updateMonetComposition:" + e.toString());
            return -1;
        }
    }

    public int switchDataOutMode(int outmode, int width, int pixelFormat) {

        try {
            // The third argument reaches the native parameter named height.
            return mProcess.switchDataOutMode(outmode, width, pixelFormat);
        } catch (Throwable e) {
            Logger.info(TAG, "switchWidgetDataOutMode" + e.toString());
            return -1;
        }
    }

    public void stop() {
        try {
            mProcess.stop();
        } catch (Throwable e) {
            Logger.info(TAG, "widgetStop" + e.toString());
        }
    }

    public void release() {
        try {
            mProcess.release();
        } catch (Throwable e) {
            Logger.info(TAG, "release" + e.toString());
        }
    }

    public int setExtraParams(int configKey, int value, String str) {
        try {
            return mProcess.setExtraParams(configKey, value, str);
        } catch (Throwable e) {
            Logger.info(TAG, "release" + e.toString());
            return -1;
        }
    }

    public int doAction(int actionId, long params) {
        try {
            return mProcess.doAction(actionId, params);
        } catch (Throwable e) {
            Logger.info(TAG, "release" + e.toString());
            return -1;
        }
    }

    public long getCurPosition() {
        try {
            // Failures yield 0 here, while the int-returning methods yield -1.
            return mProcess.getCurPosition();
        } catch (Throwable e) {
            Logger.info(TAG, "release" + e.toString());
            return 0;
        }
    }

    // 在不声明受检异常的情况下抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged with
        // no ClassCastException; the RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
