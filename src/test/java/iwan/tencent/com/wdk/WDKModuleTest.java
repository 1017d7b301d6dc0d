package iwan.tencent.com.wdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.telephony.TelephonyManager;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.tencent.stat.StatService;

import iwan.tencent.com.MainActivity;

import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WDKAndroid as JavaScript calls it, through the host of MainApplication, into the analytics SDK. */
@RunWith(RobolectricTestRunner.class)
public class WDKModuleTest {

    private static final String REPORT_URL = "http://stat-default.example:80/mstat/report";

    private static WDKModule wdk() {
        Robolectric.buildActivity(MainActivity.class).setup();
        return (WDKModule) ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext().getNativeModule("WDKAndroid");
    }

    private static WritableMap giftSeven() {
        WritableMap params = Arguments.createMap();
        params.putString("gift_id", "7");
        return params;
    }

    /** The last n events the analytics SDK received, oldest first. */
    private static List<StatService.Event> last(int n) {
        List<StatService.Event> events = StatService.getEvents();
        return events.subList(events.size() - n, events.size());
    }

    private static void assertEvent(String kind, String name, String imei, StatService.Event event) {
        assertEquals(kind, event.kind);
        assertEquals(name, event.name);
        assertEquals(REPORT_URL, event.reportUrl);
        Properties expected = new Properties();
        expected.setProperty("gift_id", "7");
        expected.setProperty("imei", imei);
        expected.setProperty("os_ver", Build.VERSION.RELEASE);
        expected.setProperty("app_ver", "1.0");
        assertEquals(expected, event.properties);
    }

    @Test
    public void trackCustomEventReachesTheAnalyticsWithTheCommonProps() {
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setDeviceId("866123456789012");
        wdk().trackCustomEvent("gift_click", giftSeven());
        assertEvent("kvEvent", "gift_click", "866123456789012", last(1).get(0));
    }

    @Test
    public void beginAndEndKVEventsReachTheAnalyticsOnADeviceWithoutAnImei() {
        WDKModule wdk = wdk();
        wdk.trackCustomBeginKVEvent("gift_click", giftSeven());
        wdk.trackCustomEndKVEvent("gift_click", giftSeven());
        assertEvent("beginKVEvent", "gift_click", "undefined", last(2).get(0));
        assertEvent("endKVEvent", "gift_click", "undefined", last(2).get(1));
    }

    @Test
    public void reportErrorReachesTheAnalyticsAsAnError() {
        wdk().reportError("text");
        StatService.Event event = last(1).get(0);
        assertEquals("error", event.kind);
        assertEquals("text", event.name);
        assertEquals(REPORT_URL, event.reportUrl);
    }
}
