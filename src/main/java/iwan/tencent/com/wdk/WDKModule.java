/*
 * Exposes analytics calls to JavaScript as the React Native module named WDKAndroid. Each tracking
 * method starts from ReportHelper's base properties, lays the caller's map over them, and passes
 * the result with the stored context to the matching WDKService call. Errors go straight through
 * as plain text.
 */
package iwan.tencent.com.wdk;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.tencent.omg.WDK.WDKService;

import java.util.Properties;

public class WDKModule extends ReactContextBaseJavaModule {
    /**
     * Stored as a plain Context because the WDKService calls take one. It is the React application
     * context given to the constructor.
     */
    private Context mReactContext;

    public WDKModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
    }

    @Override
    public String getName() {
        return "WDKAndroid";
    }

    @ReactMethod
    public void trackCustomEvent(String event, ReadableMap params) {
        // Caller keys are written after the base keys, so a param with the same name replaces the
        // device value for this event only. For example, base {imei:A} with params {imei:B} sends
        // imei=B.
        Properties customKV = ReportHelper.getCustomProps();
        ReadableMapKeySetIterator it = params.keySetIterator();
        while (it.hasNextKey()) {
            String key = it.nextKey();
            // Every value is read with getString, so JavaScript should pass string values in
            // params.
            String val = params.getString(key);
            customKV.setProperty(key, val);
        }
        WDKService.trackCustomEvent(mReactContext, event, customKV);
    }

    @ReactMethod
    public void reportError(String text) {
        WDKService.reportError(mReactContext, text);
    }

    /**
     * Builds the properties the same way as trackCustomEvent; only the WDKService call at the end
     * differs.
     */
    @ReactMethod
    public void trackCustomBeginKVEvent(String event, ReadableMap params) {
        Properties customKV = ReportHelper.getCustomProps();
        ReadableMapKeySetIterator it = params.keySetIterator();
        while (it.hasNextKey()) {
            String key = it.nextKey();
            String val = params.getString(key);
            customKV.setProperty(key, val);
        }
        WDKService.trackCustomBeginKVEvent(mReactContext, event, customKV);
    }

    @ReactMethod
    public void trackCustomEndKVEvent(String event, ReadableMap params) {
        Properties customKV = ReportHelper.getCustomProps();
        ReadableMapKeySetIterator it = params.keySetIterator();
        while (it.hasNextKey()) {
            String key = it.nextKey();
            String val = params.getString(key);
            customKV.setProperty(key, val);
        }
        WDKService.trackCustomEndKVEvent(mReactContext, event, customKV);
    }
}
