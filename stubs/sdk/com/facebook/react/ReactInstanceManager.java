/*
 * Stand-in for React Native's ReactInstanceManager (the React Native runtime can't run here: no
 * JavaScript runs). It creates the React context and, from each package, the native modules and
 * view managers that JavaScript would reach by name (a name registered twice is refused, as React
 * Native does), and passes the host activity's resume and activity results on to the context.
 */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactInstanceManager {
    private final List<ReactPackage> mPackages;
    private final ReactApplicationContext mReactContext;
    private final Map<String, ViewManager> mViewManagers = new LinkedHashMap<>();

    ReactInstanceManager(Application application, List<ReactPackage> packages) {
        mPackages = packages;
        mReactContext = new ReactApplicationContext(application);
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(mReactContext)) {
                mReactContext.registerNativeModule(module);
            }
            for (ViewManager viewManager : reactPackage.createViewManagers(mReactContext)) {
                if (mViewManagers.put(viewManager.getName(), viewManager) != null) {
                    throw new IllegalStateException("View manager " + viewManager.getName() + " registered twice");
                }
            }
        }
    }

    public ReactContext getCurrentReactContext() {
        return mReactContext;
    }

    public List<ReactPackage> getPackages() {
        return mPackages;
    }

    /** The view manager that JavaScript names in a view tag, or null. */
    public ViewManager getViewManager(String name) {
        return mViewManagers.get(name);
    }

    public void onHostResume(Activity activity) {
        mReactContext.onHostResume(activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        mReactContext.onActivityResult(activity, requestCode, resultCode, data);
    }
}
