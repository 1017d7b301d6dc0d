/*
 * Every test runs against a stub omgid server that setUp starts, resets and points the SDK at, and
 * then imitates a fresh process by clearing the SDK's static singletons and cached env through
 * reflection. The start helper calls initOmgId and waits on the ids queue, so the SDK's callback
 * hands results across threads to the test; sensor results arrive through sensorInfo the same way.
 * Storage tests write OmgIdItem entries to numbered storages and read them back by storage and
 * type, while the sensor tests advance the main looper's clock by hand so timeouts fire at chosen
 * moments.
 */
package com.tencent.omgid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.tencent.omgid.bean.Env;
import com.tencent.omgid.bean.OmgIdEntity.OmgIdItem;
import com.tencent.omgid.bean.OmgidHolder;
import com.tencent.omgid.business.SensorInfoListener;
import com.tencent.omgid.dencrypt.HRC4;
import com.tencent.omgid.exception.IllegalParamException;
import com.tencent.omgid.store.UnifiedStorage;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import stubserver.OmgidService;
import stubserver.StubServer;

/** The omgid SDK's jobs (first and second start, the service unreachable, the provider) and its storage rules. */
@RunWith(RobolectricTestRunner.class)
public class OmgidTest {

    /**
     * Two fixed ids that differ, so a test can tell whose value was read or copied.
     */
    private static final String ID_A = "0123456789abcdef0123456789abcdef0123001abcdef0";
    private static final String ID_B = "fedcba9876543210fedcba9876543210fedc001fedcba9";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Blocking queues let a test wait, with a timeout, for callbacks that may come on another
     * thread.
     */
    private final BlockingQueue<String[]> ids = new LinkedBlockingQueue<String[]>();
    private final BlockingQueue<String> sensorInfo = new LinkedBlockingQueue<String>();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each starts with the stub's hosts set and no SDK instance in
        // memory.
        useStubService();
    }

    /** Points the SDK at the stub server's id service and report host, in a new process. */
    public static void useStubService() throws Exception {
        OmgidService.start();
        OmgidService.reset();
        // Host settings live in OMGIDConfig, which newProcess does not clear, so they carry into
        // the SDK instances the test builds afterwards.
        OMGIDConfig.setOmgidHost(OmgidService.ID_HOST);
        OMGIDConfig.setBtraceHost(OmgidService.REPORT_HOST);
        // Makes the Robolectric environment report external storage as mounted to any code that
        // checks its state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        newProcess();
    }

    /** Drops what a process holds in memory, as a new start of the app would. */
    private static void newProcess() throws Exception {
        for (Class<?> type : new Class<?>[] {OMGIDSdk.class, UnifiedStorage.class}) {
            // Each class keeps its singleton in a private static sInstance; setting it to null
            // makes the next getInstance build a new one, as after a restart.
            Field instance = type.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The current holder and the cached basic env are cleared too, so a restart reads them
        // again from storage and the device.
        OmgidHolder.sCurrentOmgidHolder = null;
        Field basicEnv = Env.class.getDeclaredField("basicEnv");
        basicEnv.setAccessible(true);
        basicEnv.set(null, null);
    }

    private String[] start() throws InterruptedException {
        OMGIDSdk.getInstance(context, "1001", "", "guid", "", "").initOmgId((code, omgid, otherid) ->
                ids.offer(new String[] {String.valueOf(code), omgid, otherid}));
        // Gives null if no answer comes within 60 seconds, and the caller's indexing then fails
        // the test.
        return ids.poll(60, TimeUnit.SECONDS);
    }

    private static boolean askedIdService() {
        // True if any request the stub recorded mentions the id service's host.
        return StubServer.received().stream().anyMatch(r -> r.contains("id-service.example"));
    }

    @Test
    public void firstStartAsksTheServiceStoresTheIdAndASecondStartReadsIt() throws Exception {
        String[] first = start();
        assertEquals("0", first[0]);
        assertTrue(askedIdService());
        // readMidEntity with one argument takes the type: type 0 holds the omgid and type 1 the
        // other id, as the callback handed them out.
        assertEquals(first[1], UnifiedStorage.getInstance(context).readMidEntity(0).getId());
        assertEquals(first[2], UnifiedStorage.getInstance(context).readMidEntity(1).getId());

        // A restart, a cleared request record and an empty queue make the second start's answer
        // and requests its own.
        newProcess();
        StubServer.reset();
        ids.clear();
        String[] second = start();
        assertEquals(first[1], second[1]);
        assertEquals(first[2], second[2]);
        // The second start answers with the stored ids without asking the service.
        assertFalse(askedIdService());
    }

    @Test
    public void unreachableServiceGivesTheFailureToTheErrorCallbackAndReportsIt() throws Exception {
        BlockingQueue<IllegalParamException> errors = new LinkedBlockingQueue<IllegalParamException>();
        OMGIDConfig.setOmgErrorCallback(errors::offer);
        // Nothing listens on port 1 of localhost, so the connection is refused.
        OMGIDConfig.setOmgidHost("http://localhost:1/getomgid");
        OMGIDSdk.getInstance(context, "1001", "", "guid", "", "").initOmgId((code, omgid, otherid) ->
                ids.offer(new String[] {omgid}));

        IllegalParamException error = errors.poll(60, TimeUnit.SECONDS);
        // The test expects code 812 with the ConnectException as its source.
        assertEquals(812, error.getErrorCode());
        assertTrue(error.getSourceThrowable() instanceof java.net.ConnectException);
        // The report goes out after the callback, so the test polls every 50 ms for up to 30
        // seconds for a report carrying err_code 812 and a stack.
        long end = System.currentTimeMillis() + 30000;
        while (!OmgidService.reports().stream().anyMatch(r -> "812".equals(r.get("err_code"))
                && r.containsKey("err_stack"))) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
        // A plain poll checks the queue only at this moment: no id callback has come by now.
        assertNull(ids.poll());
    }

    @Test
    public void providerAnswersTheStoredIdItemForSegmentOne() throws Exception {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse("content://iwan.tencent.com.TENCENT.OMGID.V1/1");
        // With nothing stored, the provider answers an empty type.
        assertEquals("", resolver.getType(uri));

        OmgIdItem item = new OmgIdItem(ID_A, 3, 1700000000L, 0);
        UnifiedStorage.getInstance(context).writeMidEntity(item);
        // After a restart the provider still answers the item, so it is read from storage, not
        // from memory.
        newProcess();
        assertEquals(item.toString(), resolver.getType(uri));

        OMGIDConfig.setDebugEnabled(true);
        // Segment 2 is unsupported: an empty type, and with debug on a log line under the OMGID
        // tag.
        assertEquals("", resolver.getType(Uri.parse("content://iwan.tencent.com.TENCENT.OMGID.V1/2")));
        assertTrue(ShadowLog.getLogsForTag("OMGID").stream().anyMatch(l -> l.msg.equals("not support type 2")));
    }

    @Test
    public void storagesReadBackTheirOwnIdsByType() {
        UnifiedStorage storage = UnifiedStorage.getInstance(context);
        // Storages 0 and 3 each keep types 0 and 1 side by side, so the second write does not
        // replace the first.
        for (int index : new int[] {0, 3}) {
            storage.writeMidEntity(index, new OmgIdItem(ID_A, 0, 1L, 0));
            storage.writeMidEntity(index, new OmgIdItem(ID_B, 0, 2L, 1));
            assertEquals(ID_A, storage.readMidEntity(index, 0).getId());
            assertEquals(ID_B, storage.readMidEntity(index, 1).getId());
        }
        // Settings.System needs WRITE_SETTINGS, which is not granted from Android M on.
        storage.writeMidEntity(1, new OmgIdItem(ID_A, 0, 1L, 0));
        // The write there does not throw, and the read gives null.
        assertNull(storage.readMidEntity(1, 0));
    }

    @Test
    public void unifiedStorageTakesTheFirstValidIdAndTheConsistencyCheckRewritesTheOthers() {
        UnifiedStorage storage = UnifiedStorage.getInstance(context);
        // Only one storage holds a valid id: it is read, and the check writes it to the others.
        storage.writeMidEntity(3, new OmgIdItem(ID_A, 0, 1L, 0));
        assertEquals(ID_A, storage.readMidEntity(0).getId());
        UnifiedStorage.checkLocalOmgidConsistency(context);
        assertEquals(ID_A, storage.readMidEntity(0, 0).getId());

        // Two valid ids that differ: the preference's is read first, and the check writes it over the other.
        storage.writeMidEntity(0, new OmgIdItem(ID_B, 0, 2L, 0));
        assertEquals(ID_B, storage.readMidEntity(0).getId());
        UnifiedStorage.checkLocalOmgidConsistency(context);
        // Storage 3's ID_A has been overwritten with ID_B.
        assertEquals(ID_B, storage.readMidEntity(3, 0).getId());
    }

    @Test
    public void requestReportsTheStoredDeviceIdsWhenTheyDifferFromTheCurrentOnes() throws Exception {
        // These values differ from the current ids Robolectric reports, so Env.encode adds the
        // stored ones under ldim, ldmc and ldai.
        UnifiedStorage.getInstance(context).storeDevicesIds("866000000000001", "02:00:00:00:00:01", "old-android-id");
        JSONObject json = new JSONObject();
        new Env(context).encode(json);
        assertEquals("866000000000001", json.get("ldim"));
        assertEquals("02:00:00:00:00:01", json.get("ldmc"));
        assertEquals("old-android-id", json.get("ldai"));
    }

    @Test
    public void hrc4GetBytesGivesTheUtf8BytesOnly() {
        // The Chinese characters make the UTF-8 bytes multi-byte, and Arrays.equals also fails on
        // any extra or missing byte.
        String text = "omgid request 设备";
        assertTrue(Arrays.equals(text.getBytes(StandardCharsets.UTF_8), HRC4.getBytes(text.toCharArray())));
    }

    @Test
    public void fileHelperWriteReportsSuccess() throws Exception {
        // FileHelper is loaded by name; invoke with a null target calls the static method, whose
        // boolean result comes back boxed.
        Method write = Class.forName("com.tencent.omgid.store.FileHelper")
                .getMethod("write", String.class, String.class, String.class);
        write.setAccessible(true);
        String dir = context.getFilesDir().getAbsolutePath();
        assertEquals(Boolean.TRUE, write.invoke(null, dir, "id.txt", "content"));
        assertEquals("content", new String(Files.readAllBytes(new File(dir, "id.txt").toPath())));
    }

    /** Starts listening with an accelerometer only and sends it one event. */
    private Sensor listenWithAccelerometer(SensorInfoListener listener) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Robolectric's sensor manager may have no accelerometer, so one is made and registered
        // before listening starts.
        if (sensor == null) {
            sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
            shadowOf(manager).addSensor(sensor);
        }
        listener.startListenSensors(context, (success, info) -> sensorInfo.offer(success + " " + info));
        sendEvent(sensor);
        return sensor;
    }

    private void sendEvent(Sensor sensor) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // One sample with x 0.5, y 1 and z 9.75.
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[] {0.5f, 1f, 9.75f}).build());
    }

    @Test
    public void sensorTimeoutDeliversTheSamplesTakenSoFar() throws Exception {
        listenWithAccelerometer(new SensorInfoListener());
        // Twelve seconds of looper time pass the listener's timeout, so it answers with the single
        // sample taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        // The "true " prefix is cut off, so the JSON parse also needs success to be true.
        JSONObject info = new JSONObject(sensorInfo.poll().substring("true ".length()));
        // Samples sit under "am" keyed by index; "0" is the first, and its z is the third value
        // sent.
        assertEquals("9.75", info.getJSONObject("am").getJSONObject("0").getString("z"));
        assertEquals(1, info.getJSONObject("am").length());
    }

    @Test
    @Config(instrumentedPackages = "com.tencent.omgid.business") // its clock is then the looper's
    public void sensorListenerStartedAgainTakesNewSamplesUntilItsOwnTimeout() throws Exception {
        SensorInfoListener listener = new SensorInfoListener();
        Sensor sensor = listenWithAccelerometer(listener);
        // Nine more events, one second apart, make ten samples by the 9 s mark.
        for (int i = 1; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            sendEvent(sensor);
        }
        // The answer is already there at 9 s, before the 12 s timeout, with all ten samples.
        assertEquals(10, new JSONObject(sensorInfo.poll().substring("true ".length())).getJSONObject("am").length());

        // Started again 9 s after the first start: the first start's timeout (at 12 s) must not end it.
        listenWithAccelerometer(listener);
        assertNull(sensorInfo.poll());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(sensorInfo.poll());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(1, new JSONObject(sensorInfo.poll().substring("true ".length())).getJSONObject("am").length());
    }
}
