/*
 * Exposes a React Native module named "ToolsAndroid" that offers cache cleaning, cache size, app
 * version info and the status bar height. Each method returns its answer to JS through a Callback.
 * The context and activity sit in static fields set by the constructor, so the static methods work
 * with whichever module instance was built last.
 */
package iwan.tencent.com;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.lang.reflect.Field;

import iwan.tencent.com.util.DataCleanManager;

public class ToolsModule extends ReactContextBaseJavaModule {

    /**
     * These are static and are overwritten by each constructor call, so they are shared by all
     * instances.
     */
    private static Context mReactContext;
    private static Activity mActivity;

    /**
     * @param reactContext react上下文，创建module时会传入
     * @param activity     JS bundle所在的Activity对象
     */
    public ToolsModule(ReactApplicationContext reactContext, Activity activity) {
        super(reactContext);
        mReactContext = reactContext;
        mActivity = activity;
    }

    /**
     * js调用接口，返回什么是string
     */
    @Override
    public String getName() {
        return "ToolsAndroid";
    }

    @ReactMethod
    public void cleanCache(Callback callback) {
        DataCleanManager.cleanApplicationData(mReactContext);
        // The callback is invoked with no arguments after cleaning returns, which tells JS only
        // that the work is done.
        callback.invoke();
    }

    @ReactMethod
    public void getCacheSize(Callback callback) throws Exception {
        callback.invoke(DataCleanManager.getAllCacheSize(mReactContext));
    }

    /**
     * Returns null when the package lookup throws.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }
    /**
     * As a static method, it reads the static mReactContext and replies with a map holding
     * versionName and versionCode.
     */
    @ReactMethod
    public static void getPackageInfo(Callback callback) {
        PackageInfo pi = getPackageInfo(mReactContext);
        WritableMap param = Arguments.createMap();
        param.putString("versionName", pi.versionName);
        param.putInt("versionCode", pi.versionCode);
        callback.invoke(param);

    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    @ReactMethod
    public void getStatusBarHeight(Callback callback) {
        // Reads the internal status_bar_height resource id by reflection and converts it to
        // pixels; if any step throws, the callback receives 0.
        Class<?> c = null;
        int resourceId = 0, statusBarHeight = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds a boxed int resource id, and toString followed by parseInt turns it
            // back into an int.
            resourceId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = mReactContext.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        Log.i("getStatusBarHeight", statusBarHeight + "");
        callback.invoke(statusBarHeight);
    }
}
