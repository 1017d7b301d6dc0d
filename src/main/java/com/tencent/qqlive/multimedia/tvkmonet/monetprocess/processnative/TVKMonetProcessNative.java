/*
 * Java side of a native video and audio effect processor. Java calls go straight to the native
 * methods. The native side calls back through the private static methods, each of which receives
 * the WeakReference handed over by initProcess, recovers this instance and forwards to mCallBack.
 * initProcess(callback, type) must therefore run before any callback can reach a listener.
 * prepareProcess flattens a string map into parallel key and value arrays for the native call.
 */
package com.tencent.qqlive.multimedia.tvkmonet.monetprocess.processnative;

import android.content.Context;
import android.view.Surface;

import com.tencent.qqlive.multimedia.tvkcommon.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * JAVA 层 对应 C 层的接口
 */
public class TVKMonetProcessNative {


    private static final String TAG = "MediaPlayerMgr[TVKMonetProcessNative.java]";

    private static final int INIT_TYPE_ENGINE = 0;
    /**
     * Only this value is checked by prepareProcess for the "licensepath" key.
     */
    private static final int INIT_TYPE_ST = 1;

    private Context mContext;
    private ITVKMonetNativeCallback mCallBack = null;
    private long mNativeContext = 0;
    private long mNativeListenerContext = 0;
    private boolean SENSETIMEDEBUG = false;

    public TVKMonetProcessNative(Context context) {
        mContext = context;
    }

    public static final int EVENT_STICKER_AUDIO_DATA_LOAD = 0;     //特效音频数据读取完毕
    public static final int EVENT_STICKER_AUDIO_DATA_PLAY = 1;     //特效音频数据可以播放回调
    public static final int EVENT_STICKER_AUDIO_DATA_STOP = 2;     //特效音频数据停止回调
    public static final int EVENT_FACE_DETECT_RESULT = 3;          //人脸识别回调
    public static final int EVENT_EGL_CONTEXT = 4;                  //传递内部的egl Context
    public static final int EVENT_HAS_WIDGET_PLAY = 5;             //有特效回调播放
    public static final int EVENT_WIDGET_PLAY_ERROR = 6;           //特效播放过程异常回调
    public static final int EVENT_CHANGE_RATIO = 7;                 //宽高比变化
    public static final int EVENT_WIDGET_LAST_POSITION = 8;        //边框上次播到哪里

    /**
     * 初始化 native 处理模块
     */
    public long initProcess(ITVKMonetNativeCallback callback, int initType) {
        // The callback is stored before native init, so events raised during init can already be
        // forwarded. Passing a WeakReference lets the native side reach this object without
        // keeping it alive. Only Exception is caught, so an Error such as UnsatisfiedLinkError
        // still propagates.
        mCallBack = callback;
        try {
            return initProcess(new WeakReference<TVKMonetProcessNative>(this), initType);
        } catch (Exception e) {
            Logger.printException(TAG, e);
            return -1;
        }
    }

    // about Monet
    public native long initProcess(Object weak_this, int initType);

    public native int prepareProcess(int processId, String[] configKey, String[] configValue, int size);

    public native int updateMonetComposition(long curPTS);

    public native int switchDataOutMode(int outmode, int width, int height);

    public native void setSurface(Surface surface);

    public native void onFrameAvailable(int inputTex, int outputIsExt, int outputTex, int previewW, int previewH
            , int adjustW, int adjustH, int texoffsetX, int texoffsetY, int rotation, long textimestamp);

    public native void stop();

    public native void release();

    public native int setExtraParams(int configKey, int value, String str);

    public native int doAction(int actionId, long params);

    public native long getCurPosition();


    public int prepareProcess(int processId, Map<String, String> map) {
        String[] processKey = null;
        String[] processValue = null;
        try {
            // A null or empty map leaves both arrays null and sends size 0. Otherwise entries
            // follow the map's iteration order, with key i matching value i; for example {a=1,
            // b=2} gives keys [a, b], values [1, 2] and size 2.
            if (map != null && map.size() > 0) {
                processKey = new String[map.size()];
                processValue = new String[map.size()];

                int index = 0;
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    processKey[index] = entry.getKey();
                    processValue[index] = entry.getValue();
                    index++;
                    Logger.info(TAG, "prepareVision: key:" + entry.getKey() + "value:" + entry.getValue());
                }
            }

            // The message is logged for every processId other than INIT_TYPE_ST, and for
            // INIT_TYPE_ST when the map lacks "licensepath".
            if (!(processId == INIT_TYPE_ST && map != null && map.containsKey("licensepath"))) {
                Logger.info(TAG, "licensepath not set  ");
            }

        } catch (Throwable e) {
            // A failure here is only logged, and the native call below still runs with whatever
            // arrays were built.
            Logger.info(TAG, "prepareProcess " + e.toString());
        }

        try {
            // The size comes from map.size(), not from the array lengths.
            return prepareProcess(processId, processKey, processValue, (map == null ? 0 : map.size()));
        } catch (Throwable e) {
            Logger.info(TAG, "prepareProcess:" + e.toString());
            return -1;
        }

    }

    private static void onPreParedTextureId(Object reference, int textureId) {
        // Called from native code with the WeakReference passed to initProcess. It returns early
        // if the instance has been collected or no callback is set.
        TVKMonetProcessNative render = (TVKMonetProcessNative) ((WeakReference) reference).get();

        if (render == null) {
            Logger.error(TAG, "onPreParedTextureId, render is null ");
            return;
        }

        if (render.mCallBack == null) {
            Logger.error(TAG, "onPreParedTextureId, cb is null ");
            return;
        }

        render.mCallBack.onTextureReady(textureId);
    }

    private static long onUpdateTexImage(Object reference) {
        TVKMonetProcessNative render = (TVKMonetProcessNative) ((WeakReference) reference).get();

        if (render == null) {
            Logger.error(TAG, "onUpdateTexImage, render is null ");
            // 0 is returned whenever the call cannot be forwarded, so the native side gets 0
            // instead of the callback's value.
            return 0;
        }

        if (render.mCallBack == null) {
            Logger.error(TAG, "onUpdateTexImage, cb is null ");
            return 0;
        }

        return render.mCallBack.onUpdateTexImage();
    }

    private static void onVideoData(Object reference, int format, int inputWidth, int inputHeight, long iDatabufferAddr) {
        TVKMonetProcessNative render = (TVKMonetProcessNative) ((WeakReference) reference).get();

        if (render == null) {
            Logger.error(TAG, "onVideoData, render is null ");
            return;
        }

        if (render.mCallBack == null) {
            Logger.error(TAG, "onVideoData, cb is null ");
            return;
        }

        render.mCallBack.onVideoData(format, inputWidth, inputHeight, iDatabufferAddr);
    }

    /**
     * Overload for callers that also pass the frame as a Java byte array together with its size.
     */
    private static void onVideoData(Object reference, byte[] data, int dataSize, int format, int inputWidth, int inputHeight, long iDatabufferAddr) {
        TVKMonetProcessNative render = (TVKMonetProcessNative) ((WeakReference) reference).get();

        if (render == null) {
            Logger.error(TAG, "onVideoData, render is null ");
            return;
        }

        if (render.mCallBack == null) {
            Logger.error(TAG, "onVideoData, cb is null ");
            return;
        }

        render.mCallBack.onVideoData(data, dataSize, format, inputWidth, inputHeight, iDatabufferAddr);
    }

    /**
     * what is one of the EVENT_* codes; arg1, arg2 and userData are passed through unchanged.
     */
    private static void onEvent(Object reference, int what, long arg1, long arg2, byte[] userData) {

        TVKMonetProcessNative render = (TVKMonetProcessNative) ((WeakReference) reference).get();

        if (render == null) {
            Logger.error(TAG, "onEvent, render is null ");
            return;
        }

        if (render.mCallBack == null) {
            Logger.error(TAG, "onEvent, cb is null ");
            return;
        }

        render.mCallBack.onEvent(what, arg1, arg2, userData);
    }

    private static void onAudioData(Object reference, byte[] inputBuffer, int inputSize, byte[] outputBuffer, int outputSize) {

        TVKMonetProcessNative render = (TVKMonetProcessNative) ((WeakReference) reference).get();

        if (render == null) {
            Logger.error(TAG, "onAudioData, render is null ");
            return;
        }

        if (render.mCallBack == null) {
            Logger.error(TAG, "onAudioData, cb is null ");
            return;
        }

        render.mCallBack.onAudioData(inputBuffer, inputSize, outputBuffer, outputSize);
    }

    private static void onAudioPcmData(Object reference, byte[] buffer, int size, int format, long pts) {
        TVKMonetProcessNative render = (TVKMonetProcessNative) ((WeakReference) reference).get();

        if (render == null) {
            Logger.error(TAG, "onAudioPcmData, render is null ");
            return;
        }

        if (render.mCallBack == null) {
            Logger.error(TAG, "onAudioPcmData, cb is null ");
            return;
        }

        render.mCallBack.onAudioPcmData(buffer, size, format, pts);
    }
}
