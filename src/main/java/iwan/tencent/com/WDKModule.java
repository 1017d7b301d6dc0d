/*
 * Exposes a React Native module named "WDKAndroid" that forwards custom events and error messages
 * from JS to WDKService. trackCustomEvent starts from the properties returned by
 * ReportHelper.getCustomProps and lays the JS map over them before sending the event.
 */
package iwan.tencent.com;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.tencent.omg.WDK.WDKService;

import iwan.tencent.com.wdk.ReportHelper;

import java.util.Properties;

public class WDKModule extends ReactContextBaseJavaModule {

    private Context mReactContext;
    /**
     * @param reactContext react上下文，创建module时会传入
     */
    public WDKModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
    }

    /**
     * js调用接口，返回什么是string
     */
    @Override
    public String getName() {
        return "WDKAndroid";
    }

    @ReactMethod
    public void trackCustomEvent(String event, ReadableMap commonProps){
        Properties customProps = ReportHelper.getCustomProps();

        // Each value is read with getString, so JS values are expected to be strings; a key that
        // is also in the base properties takes the JS value.
        ReadableMapKeySetIterator it = commonProps.keySetIterator();
        while(it.hasNextKey()){
            String key = it.nextKey();
            customProps.setProperty(key,commonProps.getString(key));
        }
        WDKService.trackCustomEvent(mReactContext,event,customProps);
    }
    @ReactMethod
    public void reportError(String msg){
        WDKService.reportError(mReactContext,msg);
    }
}
