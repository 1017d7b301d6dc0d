/*
 * Stand-in for React Native's ReactContext (the React Native runtime can't run here): a real
 * Context that keeps the host's current activity, the native modules the host registered, the
 * activity event listeners (each activity result of the host activity is handed to them) and the
 * events that native code sends to JavaScript, where the example and the tests read them.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Pair;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
    private final Map<String, NativeModule> mNativeModules = new LinkedHashMap<>();
    private final List<ActivityEventListener> mActivityEventListeners = new CopyOnWriteArrayList<>();
    private final List<Pair<String, Object>> mSentEvents = new CopyOnWriteArrayList<>();
    private Activity mCurrentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public void registerNativeModule(NativeModule module) {
        if (mNativeModules.put(module.getName(), module) != null) {
            throw new IllegalStateException("Native module " + module.getName() + " registered twice");
        }
    }

    /** The module JavaScript reaches as NativeModules[name], or null. */
    public NativeModule getNativeModule(String name) {
        return mNativeModules.get(name);
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void onHostResume(Activity activity) {
        mCurrentActivity = activity;
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        mActivityEventListeners.add(listener);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : mActivityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /** Only the device event emitter is a JavaScript module here: what it emits is kept. */
    public <T> T getJSModule(Class<T> jsInterface) {
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter =
                (eventName, data) -> mSentEvents.add(new Pair<>(eventName, data));
        return jsInterface.cast(emitter);
    }

    /** The events sent to JavaScript so far, oldest first: (event name, data). */
    public List<Pair<String, Object>> getSentEvents() {
        return mSentEvents;
    }
}
