/*
 * Stand-in for React Native's WritableMap (the React Native runtime can't run here): a JavaScript
 * object that native code builds.
 */
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putString(String key, String value);

    void putInt(String key, int value);

    void putDouble(String key, double value);

    void putBoolean(String key, boolean value);
}
