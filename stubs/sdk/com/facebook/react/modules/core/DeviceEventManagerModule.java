/*
 * Stand-in for React Native's DeviceEventManagerModule (the React Native runtime can't run here):
 * only the event emitter interface that native code sends events to JavaScript through.
 */
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
