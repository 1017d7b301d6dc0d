/*
 * Stand-in for React Native's ReactContextBaseJavaModule (the React Native runtime can't run here).
 */
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    }
}
