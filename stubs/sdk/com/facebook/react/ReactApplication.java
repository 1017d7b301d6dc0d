/*
 * Stand-in for React Native's ReactApplication (the React Native runtime can't run here: it needs
 * its native libraries and a JavaScript bundle). Only the members the app calls.
 */
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
