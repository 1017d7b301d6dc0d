/*
 * Exposes a React Native module named CookieHelper. Its getCookie call reads the WebView cookie
 * string for the .qq.com domain and hands it back to JavaScript as a map under the key "cookie".
 */
package iwan.tencent.com.util;

import android.app.Activity;
import android.webkit.CookieManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

public class CookieHelper extends ReactContextBaseJavaModule {

  private Activity mActivity;

  public CookieHelper(
    ReactApplicationContext reactContext,
    Activity activity
  ) {
    super(reactContext);
    this.mActivity = activity;
  }

  @Override
  public String getName() {
    return "CookieHelper";
  }


  @ReactMethod
  public static void getCookie(Callback successCallback) {
    // If any step throws, the stack trace is printed and the callback is never invoked, so the
    // JavaScript side gets no answer.
    try {
      CookieManager cookieManager = CookieManager.getInstance();
      String cookie = cookieManager.getCookie(".qq.com");

      WritableMap resultData = Arguments.createMap();
      resultData.putString("cookie", cookie);
      successCallback.invoke(resultData);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
