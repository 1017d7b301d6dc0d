/*
 * Reaches each native module by name from the React context that the application's host creates
 * once MainActivity is set up. It then calls the module's methods as JavaScript would and inspects
 * the callback answers. The tests share one recording callback that appends each call's arguments
 * to answers in order, so answer(i) is the first argument of the i-th call. Device, cookie and
 * network state are prepared through Robolectric shadows before the calls. The captcha tests add a
 * second callback or a separate thread to show which call each answer belongs to and that the
 * dialog appears on the main looper.
 */
package iwan.tencent.com.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.webkit.CookieManager;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import iwan.tencent.com.MainActivity;
import iwan.tencent.com.ToolsModule;
import iwan.tencent.com.captcha.Captcha;
import iwan.tencent.com.util.CookieHelper;
import iwan.tencent.com.util.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The native modules of IwanReactPackage, reached by name through the host of MainApplication. */
@RunWith(RobolectricTestRunner.class)
public class ReactModulesTest {
    /**
     * One entry per callback invocation, holding its whole argument array.
     */
    private final List<Object[]> answers = new ArrayList<>();
    private final Callback callback = args -> answers.add(args);

    private Object answer(int index) {
        // Throws, failing the test, when fewer calls were answered or the call had no arguments.
        return answers.get(index)[0];
    }

    private NativeModule module(String name) {
        // Setting up MainActivity is what gives the host a current React context and fills the
        // static MainActivity.activity; the controller itself is dropped.
        Robolectric.buildActivity(MainActivity.class).setup();
        return ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext().getNativeModule(name);
    }

    @Test
    public void toolsAndroidSizesAndCleansTheCacheAndAnswersVersionAndStatusBar() throws Exception {
        ToolsModule tools = (ToolsModule) module("ToolsAndroid");
        // 5000 zero bytes go into one file in the cache directory; 5000 / 1024 is about 4.88,
        // which matches the first size answer if that file is all the cache holds.
        try (FileOutputStream out = new FileOutputStream(MainActivity.activity.getCacheDir() + "/page.bin")) {
            out.write(new byte[5000]);
        }
        tools.getCacheSize(callback);
        // cleanCache answers with no arguments, which is why answers.get(1) is checked for length
        // 0 instead of going through answer.
        tools.cleanCache(callback);
        tools.getCacheSize(callback);
        // getPackageInfo is static yet records into the same callback, as answer 3.
        ToolsModule.getPackageInfo(callback);
        tools.getStatusBarHeight(callback);

        assertEquals("4.88KB", answer(0));
        assertEquals(0, answers.get(1).length);
        assertEquals("0B", answer(2));
        assertEquals("1.0", ((ReadableMap) answer(3)).getString("versionName"));
        assertEquals(1, ((ReadableMap) answer(3)).getInt("versionCode"));
        assertTrue((Integer) answer(4) > 0);
    }

    @Test
    public void cookieHelperAnswersTheCookiesOfItsDomain() {
        CookieManager.getInstance().setCookie(".qq.com", "uin=o42");
        CookieManager.getInstance().setCookie(".qq.com", "skey=abc");
        // The cookie of the other domain must not appear; the two cookies of the helper's domain
        // come back in the order they were set, joined by a semicolon and space.
        CookieManager.getInstance().setCookie("other.example", "x=1");
        CookieHelper.getCookie(callback);
        assertEquals("uin=o42; skey=abc", ((ReadableMap) answer(0)).getString("cookie"));
    }

    @Test
    public void deviceInfoAnswersFromTheTelephonyService() {
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // The shadowed telephony service is primed before the module is fetched; answers 0 to 3
        // then come back one per call in call order.
        shadowOf(telephony).setDeviceId("866123456789012");
        shadowOf(telephony).setDeviceSoftwareVersion("07");
        shadowOf(telephony).setLine1Number("13800000000");
        shadowOf(telephony).setSubscriberId("460011234567890");
        DeviceInfo info = (DeviceInfo) module("IwanGetDeviceInfo");

        DeviceInfo.getDeviceId(callback);
        info.getDeviceSoftwareVersion(callback);
        info.getNativePhoneNumber(callback);
        info.getProvidersName(callback);
        info.getDeviceInfo(callback);

        assertEquals("866123456789012", answer(0));
        assertEquals("07", answer(1));
        assertEquals("13800000000", answer(2));
        assertEquals("中国联通", answer(3));
        assertEquals("866123456789012", ((ReadableMap) answer(4)).getString("imei"));
        // Only the presence of omgid is checked here; WDKModuleTest compares its value with the
        // stored id.
        assertTrue(((ReadableMap) answer(4)).hasKey("omgid"));
    }

    @Test
    public void providersNameFollowsTheImsiPrefix() {
        DeviceInfo info = (DeviceInfo) module("IwanGetDeviceInfo");
        // Each id is set on the static MainActivity.telephonyManager and followed by one call, so
        // the answers line up with this array; the last two, one id and null, both give undefined.
        String[] imsis = {"460021234567890", "460031234567890", "310261234567890", null};
        for (String imsi : imsis) {
            shadowOf(MainActivity.telephonyManager).setSubscriberId(imsi);
            info.getProvidersName(callback);
        }
        assertEquals(Arrays.asList("中国移动", "中国电信", "undefined", "undefined"),
                Arrays.asList(answer(0), answer(1), answer(2), answer(3)));
    }

    @Test
    public void captchaAnswersEachCallItsOwnFailureWithoutNetworkOrTheDialogsResult() throws Exception {
        Captcha captcha = (Captcha) module("Captcha");
        WritableMap user = Arguments.createMap();
        user.putString("uin", "42");
        ConnectivityManager network = MainActivity.activity.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();

        // With no active network the first call is expected to answer ret -1001 and some info text
        // once the main looper runs.
        shadowOf(network).setActiveNetworkInfo(null);
        captcha.getCaptchaDialog(user, callback);
        shadowOf(Looper.getMainLooper()).idle();
        ReadableMap failed = (ReadableMap) answer(0);
        assertEquals("-1001", failed.getString("ret"));
        assertNotNull(failed.getString("info"));

        shadowOf(network).setActiveNetworkInfo(online);
        // The second call gets its own list so its answer can be told apart; after the dialog's
        // button1 click, answers still holds only the failure, so the first call was not answered
        // again.
        List<Object[]> own = new ArrayList<>();
        captcha.getCaptchaDialog(user, own::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(android.R.id.button1).performClick();
        assertEquals(1, answers.size());
        ReadableMap passed = (ReadableMap) own.get(0)[0];
        assertEquals("0", passed.getString("ret"));
        assertEquals("YOUR_CAPTCHA_APP_ID", passed.getString("appid"));
        // A passed check must carry a non-empty ticket and randstr alongside ret 0 and the app id.
        assertTrue(passed.getString("ticket").length() > 0 && passed.getString("randstr").length() > 0);
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void captchaCalledOnTheNativeModulesThreadShowsItsDialogOnTheUiThread() throws Exception {
        Captcha captcha = (Captcha) module("Captcha");
        WritableMap user = Arguments.createMap();
        user.putString("uin", "42");
        List<Throwable> thrown = new ArrayList<>();
        // The call runs on a plain thread and any throwable is collected for the assertion on the
        // test thread; idling afterwards lets the dialog posted to the main looper appear.
        Thread js = new Thread(() -> {
            try {
                captcha.getCaptchaDialog(user, callback);
            } catch (Throwable e) {
                thrown.add(e);
            }
        });
        js.start();
        js.join();
        shadowOf(Looper.getMainLooper()).idle();
        // Comparing with an empty list prints any collected throwable in the failure message.
        assertEquals(new ArrayList<Throwable>(), thrown);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals("0", ((ReadableMap) answer(0)).getString("ret"));
    }
}
