/*
 * Stand-in for the third-party React Native package of the splash screen (it needs the React Native
 * runtime, which can't run here): it adds no modules and no views.
 */
package com.remobile.splashscreen;

import android.app.Activity;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class RCTSplashScreenPackage implements ReactPackage {
    public RCTSplashScreenPackage(Activity activity) {
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
