/*
 * Exposes telephony and device identifiers to React Native under the module name
 * IwanGetDeviceInfo. Each call reads from the static telephonyManager held by MainActivity, or
 * from ReportHelper, and answers through the callback passed from JavaScript. The telephony calls
 * substitute the string "undefined" for a null reading. That static field must be set before any
 * of these methods are called.
 */
package iwan.tencent.com.util;

import android.app.Activity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import iwan.tencent.com.MainActivity;
import iwan.tencent.com.wdk.ReportHelper;


public class DeviceInfo extends ReactContextBaseJavaModule {

  private Activity mActivity;

  public DeviceInfo(
    ReactApplicationContext reactContext,
    Activity activity
  ) {
    super(reactContext);
    this.mActivity = activity;
  }

  @Override
  public String getName() {
    return "IwanGetDeviceInfo";
  }

  // 用于获取的deviceid
  @ReactMethod
  public static void getDeviceId(Callback successCallback) {
    String telephonyDeviceId   = MainActivity.telephonyManager             .getDeviceId();
    // A null ID becomes "undefined", so JavaScript receives a string rather than null.
    if (telephonyDeviceId == null)
      telephonyDeviceId = "undefined";

    successCallback.invoke(telephonyDeviceId);
  }

  // 获取的设备类型信息
  @ReactMethod
  public void getDeviceSoftwareVersion(Callback successCallback) {
    String telephonyDeviceSoftwareVersion   = MainActivity.telephonyManager             .getDeviceSoftwareVersion();

    if (telephonyDeviceSoftwareVersion == null) {
      telephonyDeviceSoftwareVersion = "undefined";
    }

    successCallback.invoke(telephonyDeviceSoftwareVersion);
  }

  // 获取电话号码
  @ReactMethod
  public void getNativePhoneNumber(Callback successCallback) {
    String phoneNumber = MainActivity.telephonyManager.getLine1Number();

    if (phoneNumber == null) {
      phoneNumber = "undefined";
    }

    successCallback.invoke(phoneNumber);
  }

  // 判断用户使用的是哪个运营商
  @ReactMethod
  public void getProvidersName(Callback successCallback) {
    String IMSI = MainActivity.telephonyManager.getSubscriberId();
    // IMSI号前面3位460是国家，紧接着后面2位00 02是中国移动，01是中国联通，03是中国电信。

    String ProvidersName = null;

    // Only the first five digits are matched. For example, "46002..." gives 中国移动, while "46011..."
    // matches no branch. An unmatched or null IMSI ends up as "undefined".
    if (IMSI != null) {
      if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
        ProvidersName = "中国移动";
      } else if (IMSI.startsWith("46001")) {
        ProvidersName = "中国联通";
      } else if (IMSI.startsWith("46003")) {
        ProvidersName = "中国电信";
      }
    }

    if (ProvidersName == null) {
      ProvidersName = "undefined";
    }

    successCallback.invoke(ProvidersName);
  }

  // 获取设备相关连的信息
  @ReactMethod
  public void getDeviceInfo(Callback successCallback) {
    // Unlike the other calls, this one returns a map with "imei" and "omgid" entries instead of a
    // bare string. It passes the ReportHelper values through without substituting for null.
    WritableMap map = Arguments.createMap();

    map.putString("imei", ReportHelper.getImei());
    map.putString("omgid", ReportHelper.getOmgid());
    successCallback.invoke(map);
  }
}
