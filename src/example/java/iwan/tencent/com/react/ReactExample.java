package iwan.tencent.com.react;

import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.webkit.CookieManager;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.tencent.stat.StatService;

import iwan.tencent.com.MainActivity;
import iwan.tencent.com.ToolsModule;
import iwan.tencent.com.captcha.Captcha;
import iwan.tencent.com.util.CookieHelper;
import iwan.tencent.com.util.DeviceInfo;
import iwan.tencent.com.wdk.WDKModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * The React Native host's part and no more: MainActivity starts the app's React host from
 * MainApplication, each native module of IwanReactPackage is looked up by the name JavaScript uses
 * and each @ReactMethod is called with JavaScript-like arguments; what each callback receives is
 * printed.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactExample {

    private static Callback print(final String call) {
        return args -> System.out.println(call + " -> " + Arrays.deepToString(args));
    }

    @Test
    public void callEachReactMethod() throws Exception {
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setDeviceId("866123456789012");
        shadowOf(telephony).setSubscriberId("460001234567890");
        Robolectric.buildActivity(MainActivity.class).setup();
        ReactContext react = ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();

        ToolsModule tools = (ToolsModule) react.getNativeModule("ToolsAndroid");
        try (FileOutputStream out = new FileOutputStream(react.getCacheDir() + "/page.bin")) {
            out.write(new byte[3000]);
        }
        tools.getCacheSize(print("ToolsAndroid.getCacheSize()"));
        tools.cleanCache(print("ToolsAndroid.cleanCache()"));
        tools.getCacheSize(print("ToolsAndroid.getCacheSize()"));
        ToolsModule.getPackageInfo(print("ToolsAndroid.getPackageInfo()"));
        tools.getStatusBarHeight(print("ToolsAndroid.getStatusBarHeight()"));

        CookieManager.getInstance().setCookie(".qq.com", "uin=o42");
        CookieHelper.getCookie(print("CookieHelper.getCookie()"));

        DeviceInfo device = (DeviceInfo) react.getNativeModule("IwanGetDeviceInfo");
        DeviceInfo.getDeviceId(print("IwanGetDeviceInfo.getDeviceId()"));
        device.getDeviceSoftwareVersion(print("IwanGetDeviceInfo.getDeviceSoftwareVersion()"));
        device.getNativePhoneNumber(print("IwanGetDeviceInfo.getNativePhoneNumber()"));
        device.getProvidersName(print("IwanGetDeviceInfo.getProvidersName()"));
        device.getDeviceInfo(print("IwanGetDeviceInfo.getDeviceInfo()"));

        WritableMap user = Arguments.createMap();
        user.putString("uin", "42");
        ((Captcha) react.getNativeModule("Captcha")).getCaptchaDialog(user, print("Captcha.getCaptchaDialog({uin: '42'})"));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();

        WDKModule wdk = (WDKModule) react.getNativeModule("WDKAndroid");
        WritableMap props = Arguments.createMap();
        props.putString("gift_id", "7");
        wdk.trackCustomEvent("gift_click", props);
        wdk.trackCustomBeginKVEvent("video_play", props);
        wdk.trackCustomEndKVEvent("video_play", props);
        wdk.reportError("text");
        for (StatService.Event event : StatService.getEvents()) {
            System.out.println("WDKAndroid -> analytics: " + event.kind + " " + event.name + " " + event.properties);
        }
    }
}
