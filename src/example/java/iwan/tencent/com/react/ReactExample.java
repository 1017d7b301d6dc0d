/*
 * Runs MainActivity under Robolectric after giving the telephony shadow a device id and subscriber
 * id and pointing the omgid SDK's two hosts at OmgidService, so start-up reads those values. It
 * clicks agree on the privacy dialog and waits for an omgid. It then takes the live React context
 * from the application's ReactInstanceManager and calls the native modules through it. Each
 * callback is a print() wrapper, so the console shows every reply in call order. Last, it drives a
 * TenVideoView through start, full screen with a landscape configuration change, and pause, using
 * one property map that accumulates keys.
 */
package iwan.tencent.com.react;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.tencent.omgid.OMGIDConfig;
import com.tencent.stat.StatService;

import iwan.tencent.com.MainActivity;
import iwan.tencent.com.R;
import iwan.tencent.com.ToolsModule;
import iwan.tencent.com.captcha.Captcha;
import iwan.tencent.com.privacy.PrivacyHelper;
import iwan.tencent.com.util.CookieHelper;
import iwan.tencent.com.util.DeviceInfo;
import iwan.tencent.com.wdk.ReportHelper;
import iwan.tencent.com.wdk.WDKModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.Arrays;

import stubserver.OmgidService;

/**
 * The React Native host's part and no more: MainActivity starts the app's React host from
 * MainApplication, each native module of IwanReactPackage is looked up by the name JavaScript uses
 * and each @ReactMethod is called with JavaScript-like arguments; what each callback receives is
 * printed. It also shows what MainActivity starts: the privacy dialog (agreed to), the omgid SDK
 * (its id service on the stub server: the device info and events carry the ids) and a full-screen
 * video kept over the rotation that it asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactExample {

    /**
     * Builds a Callback that labels its output with the call text; deepToString prints the
     * contents of nested arrays in the reply instead of array identities.
     */
    private static Callback print(final String call) {
        return args -> System.out.println(call + " -> " + Arrays.deepToString(args));
    }

    @Test
    public void callEachReactMethod() throws Exception {
        // The shadow values are set before the activity is built, so anything that reads the
        // device or subscriber id during start-up sees them.
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setDeviceId("866123456789012");
        shadowOf(telephony).setSubscriberId("460001234567890");
        // The service must be running and both hosts set before MainActivity.setup(), since that
        // start-up is what starts the omgid SDK.
        OmgidService.start(); // the omgid SDK's id service and report host, as its settings name them
        OMGIDConfig.setOmgidHost(OmgidService.ID_HOST);
        OMGIDConfig.setBtraceHost(OmgidService.REPORT_HOST);
        // setup() runs create, start and resume, which on a first start leaves the privacy dialog
        // as the latest dialog.
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        System.out.println("first start shows " + privacy.getClass().getSimpleName());
        privacy.findViewById(R.id.privacyAgree).performClick();
        System.out.println("同意 -> consent stored: " + new PrivacyHelper().getPrivacyAgreeKV());
        // Polls at most 300 times at 20 ms, about 6 seconds, and stops early once an omgid exists;
        // if none arrives the test still goes on.
        for (int i = 0; i < 300 && ReportHelper.getOmgid() == null; i++) {
            Thread.sleep(20);
        }
        ReactInstanceManager manager = ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager();
        // Modules are fetched from this context by the names JavaScript uses, so a renamed module
        // makes getNativeModule miss here.
        ReactContext react = manager.getCurrentReactContext();

        ToolsModule tools = (ToolsModule) react.getNativeModule("ToolsAndroid");
        // 3000 bytes are put in the cache directory so the getCacheSize calls before and after
        // cleanCache have something to compare.
        try (FileOutputStream out = new FileOutputStream(react.getCacheDir() + "/page.bin")) {
            out.write(new byte[3000]);
        }
        tools.getCacheSize(print("ToolsAndroid.getCacheSize()"));
        tools.cleanCache(print("ToolsAndroid.cleanCache()"));
        tools.getCacheSize(print("ToolsAndroid.getCacheSize()"));
        // getPackageInfo is static and needs no module instance.
        ToolsModule.getPackageInfo(print("ToolsAndroid.getPackageInfo()"));
        tools.getStatusBarHeight(print("ToolsAndroid.getStatusBarHeight()"));

        // The cookie is placed in the shared CookieManager before getCookie prints what it
        // returns.
        CookieManager.getInstance().setCookie(".qq.com", "uin=o42");
        CookieHelper.getCookie(print("CookieHelper.getCookie()"));

        DeviceInfo device = (DeviceInfo) react.getNativeModule("IwanGetDeviceInfo");
        // getDeviceId is static; the other calls go through the module instance.
        DeviceInfo.getDeviceId(print("IwanGetDeviceInfo.getDeviceId()"));
        device.getDeviceSoftwareVersion(print("IwanGetDeviceInfo.getDeviceSoftwareVersion()"));
        device.getNativePhoneNumber(print("IwanGetDeviceInfo.getNativePhoneNumber()"));
        device.getProvidersName(print("IwanGetDeviceInfo.getProvidersName()"));
        device.getDeviceInfo(print("IwanGetDeviceInfo.getDeviceInfo()"));

        WritableMap user = Arguments.createMap();
        user.putString("uin", "42");
        ((Captcha) react.getNativeModule("Captcha")).getCaptchaDialog(user, print("Captcha.getCaptchaDialog({uin: '42'})"));
        // button1 is the standard positive-button id, clicked on the latest dialog, which is the
        // one getCaptchaDialog opened.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();

        WDKModule wdk = (WDKModule) react.getNativeModule("WDKAndroid");
        WritableMap props = Arguments.createMap();
        props.putString("gift_id", "7");
        // One props map is reused for the custom event and for the begin and end of the KV event.
        wdk.trackCustomEvent("gift_click", props);
        wdk.trackCustomBeginKVEvent("video_play", props);
        wdk.trackCustomEndKVEvent("video_play", props);
        wdk.reportError("text");
        // StatService.getEvents lists every event recorded so far, including any the omgid
        // start-up produced.
        for (StatService.Event event : StatService.getEvents()) {
            System.out.println("WDKAndroid -> analytics: " + event.kind + " " + event.name + " " + event.properties);
        }

        ViewManager<View> videoManager = manager.getViewManager("TenVideoView");
        // The themed context wraps the React context together with the host activity, which the
        // view manager needs to create the view.
        View video = videoManager.createView(new ThemedReactContext((ReactApplicationContext) react, host.get()));
        ((ViewGroup) ((ViewGroup) host.get().findViewById(android.R.id.content)).getChildAt(0)).addView(video);
        WritableMap videoProps = Arguments.createMap();
        videoProps.putString("vid", "g1video");
        videoManager.updateProperties(video, videoProps);
        // Idles the main looper each round so posted playback work can run, until an onStart event
        // is sent or 300 rounds pass.
        for (int i = 0; i < 300 && react.getSentEvents().stream().noneMatch(e -> e.first.equals("onStart")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The map still holds vid, so this update sends vid and isFull together.
        videoProps.putBoolean("isFull", true);
        videoManager.updateProperties(video, videoProps);
        // The landscape qualifier plus configurationChange() imitates the rotation; comparing
        // host.get() with MainActivity.activity shows whether the activity instance survived it.
        RuntimeEnvironment.setQualifiers("+land"); // the rotation that full screen asks for
        host.configurationChange();
        System.out.println("TenVideoView full screen: title bar " + (host.get().getActionBar() == null ? "none" : "shown")
                + ", after the rotation same activity " + (host.get() == MainActivity.activity)
                + ", full-screen controls " + (host.get().findViewById(R.id.BtnQuitFullScreen) != null));
        // pause is added on top of vid and isFull, so the last update carries all three.
        videoProps.putBoolean("pause", true);
        videoManager.updateProperties(video, videoProps);
    }
}
