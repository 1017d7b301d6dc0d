/*
 * Calls the WDKAndroid module and checks what the analytics StatService recorded in its events
 * list. Events from the tracking calls are expected to carry the default report URL and common
 * properties: gift_id from the params, imei, the OS release and app version 1.0. The error test
 * checks only the kind, name and report URL of its event. The omgid test waits for the id SDK that
 * MainActivity starts. It then compares the stored ids with those in the device info answer and in
 * a new event.
 */
package iwan.tencent.com.wdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.telephony.TelephonyManager;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.tencent.omgid.OmgidTest;
import com.tencent.omgid.store.UnifiedStorage;
import com.tencent.stat.StatService;

import iwan.tencent.com.MainActivity;
import iwan.tencent.com.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WDKAndroid as JavaScript calls it, through the host of MainApplication, into the analytics SDK. */
@RunWith(RobolectricTestRunner.class)
public class WDKModuleTest {

    /**
     * Each event checked here is expected to name this report URL.
     */
    private static final String REPORT_URL = "http://stat-default.example:80/mstat/report";

    private static WDKModule wdk() {
        // MainActivity is set up on every call so the React context holds the module.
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
        // A view over the tail of the SDK's list; asking for more events than it holds throws.
        return events.subList(events.size() - n, events.size());
    }

    private static void assertEvent(String kind, String name, String imei, StatService.Event event) {
        assertEquals(kind, event.kind);
        assertEquals(name, event.name);
        assertEquals(REPORT_URL, event.reportUrl);
        assertEquals("7", event.properties.getProperty("gift_id"));
        assertEquals(imei, event.properties.getProperty("imei"));
        assertEquals(Build.VERSION.RELEASE, event.properties.getProperty("os_ver"));
        assertEquals("1.0", event.properties.getProperty("app_ver"));
    }

    @Test
    public void trackCustomEventReachesTheAnalyticsWithTheCommonProps() {
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setDeviceId("866123456789012");
        // The imei property comes from the device id primed on the telephony shadow.
        wdk().trackCustomEvent("gift_click", giftSeven());
        assertEvent("kvEvent", "gift_click", "866123456789012", last(1).get(0));
    }

    @Test
    public void beginAndEndKVEventsReachTheAnalyticsOnADeviceWithoutAnImei() {
        WDKModule wdk = wdk();
        // Without a device id the imei property is expected as undefined, and the begin event
        // precedes the end event in the list.
        wdk.trackCustomBeginKVEvent("gift_click", giftSeven());
        wdk.trackCustomEndKVEvent("gift_click", giftSeven());
        assertEvent("beginKVEvent", "gift_click", "undefined", last(2).get(0));
        assertEvent("endKVEvent", "gift_click", "undefined", last(2).get(1));
    }

    @Test
    public void reportErrorReachesTheAnalyticsAsAnError() {
        // The error text becomes the event name, and only kind, name and report URL are checked.
        wdk().reportError("text");
        StatService.Event event = last(1).get(0);
        assertEquals("error", event.kind);
        assertEquals("text", event.name);
        assertEquals(REPORT_URL, event.reportUrl);
    }

    @Test
    public void theIdsOfTheOmgidSdkThatMainActivityStartsReachDeviceInfoAndEachEvent() throws Exception {
        // The stub service is chosen and the held omgid cleared before MainActivity starts, so the
        // wait below sees the id obtained by this start.
        OmgidTest.useStubService();
        ReportHelper.setOmgid(null);
        WDKModule wdk = wdk();
        // Polls for up to 30 seconds, every 20 ms, until ReportHelper holds an omgid.
        long end = System.currentTimeMillis() + 30000;
        while (ReportHelper.getOmgid() == null) {
            assertTrue("no omgid", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        UnifiedStorage storage = UnifiedStorage.getInstance(RuntimeEnvironment.getApplication());
        // Storage entity 0 is compared with the omgid values and entity 1 with the omgbizid
        // property below.
        String omgid = storage.readMidEntity(0).getId();
        String omgbizid = storage.readMidEntity(1).getId();

        List<Object[]> answers = new ArrayList<>();
        ((DeviceInfo) ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext().getNativeModule("IwanGetDeviceInfo"))
                .getDeviceInfo(answers::add);
        assertEquals(omgid, ((ReadableMap) answers.get(0)[0]).getString("omgid"));
        wdk.trackCustomEvent("gift_click", giftSeven());
        assertEquals(omgid, last(1).get(0).properties.getProperty("omgid"));
        assertEquals(omgbizid, last(1).get(0).properties.getProperty("omgbizid"));
    }
}
