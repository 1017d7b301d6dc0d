/*
 * Places one TenVideoView, made by the registered view manager, into the first child of
 * MainActivity's content view. It then drives the view only through props and reads back the
 * events it sends through the React context. StubServer is started before each placement. Events
 * come from the context's sent-event list, so counts grow over the whole test and await asks for
 * the nth event of a name, not the next one. Each test ends with a pause prop so no progress
 * events leak onward.
 */
package iwan.tencent.com.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import iwan.tencent.com.MainActivity;
import iwan.tencent.com.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** TenVideoView driven as JavaScript drives it: props set through the view manager, events read back. */
@RunWith(RobolectricTestRunner.class)
public class TenVideoViewTest {
    /**
     * Kept so the full-screen test can drive a configuration change on the same activity.
     */
    private ActivityController<MainActivity> host;
    private ReactContext react;
    private ViewManager<View> videoManager;
    /**
     * The first child of the content view; the full-screen tests check it is put back there.
     */
    private View root;
    private View video;

    @Before
    @SuppressWarnings("unchecked")
    public void placeTheView() {
        StubServer.start();
        host = Robolectric.buildActivity(MainActivity.class).setup();
        ReactInstanceManager manager = ((ReactApplication) RuntimeEnvironment.getApplication())
                .getReactNativeHost().getReactInstanceManager();
        react = manager.getCurrentReactContext();
        // Fetched by the name JavaScript uses, so props go through the same updateProperties path
        // as they would from JavaScript.
        videoManager = manager.getViewManager("TenVideoView");
        root = MainActivity.activity.findViewById(android.R.id.content);
        root = ((ViewGroup) root).getChildAt(0);
        // The view is created with a themed context wrapping the current React context and the
        // activity, then added to the root.
        video = videoManager.createView(new ThemedReactContext((ReactApplicationContext) react, MainActivity.activity));
        ((ViewGroup) root).addView(video);
    }

    /** A paused player reports nothing more into later tests. */
    @After
    public void pauseTheVideo() {
        props("pause", true);
    }

    /** Sets JavaScript props: name, value, name, value... (numbers as JavaScript numbers). */
    private void props(Object... nameValues) {
        // Pairs are read two at a time, so an odd count throws on the missing value; strings and
        // booleans keep their type and anything else is sent as a double, so seek 20000 arrives as
        // 20000.0.
        WritableMap props = Arguments.createMap();
        for (int i = 0; i < nameValues.length; i += 2) {
            String name = (String) nameValues[i];
            Object value = nameValues[i + 1];
            if (value instanceof String) {
                props.putString(name, (String) value);
            } else if (value instanceof Boolean) {
                props.putBoolean(name, (Boolean) value);
            } else {
                props.putDouble(name, ((Number) value).doubleValue());
            }
        }
        videoManager.updateProperties(video, props);
    }

    private List<ReadableMap> events(String name) {
        List<ReadableMap> found = new ArrayList<>();
        // getSentEvents holds every event since the context was made, in send order; entries with
        // another name are skipped.
        for (android.util.Pair<String, Object> event : react.getSentEvents()) {
            if (event.first.equals(name)) {
                found.add((ReadableMap) event.second);
            }
        }
        return found;
    }

    /** Waits (running the main thread's tasks) until the nth event of that name is sent. */
    private ReadableMap await(String name, int nth) throws InterruptedException {
        // Gives the event six seconds, checking every 20 ms; each round idles the main looper
        // first so posted player callbacks can send events.
        long end = System.currentTimeMillis() + 6000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            List<ReadableMap> found = events(name);
            if (found.size() >= nth) {
                return found.get(nth - 1);
            }
            // Fails with the event name and count once the deadline passes.
            assertTrue(name + " #" + nth + " not sent", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    @Test
    public void vidPlaysWithProgressPausesSeeksAndResumes() throws Exception {
        props("vid", "g1video");
        // g1video reports size 95000, which is 1 min 35 s in ms and shows as 01:35 in the
        // full-screen test.
        assertEquals(95000, await("onVideoPrepared", 1).getDouble("size"), 0);
        assertEquals("g1video", await("onStart", 1).getString("vid"));
        await("onVideoProgress", 1);

        props("pause", true);
        props("seek", 20000);
        // ticks counts the progress events so far, so the awaits below wait only for ones sent
        // after the seek.
        int ticks = events("onVideoProgress").size();
        // After pausing and seeking to 20000 ms, the next two progress events both report ss 20:
        // progress keeps ticking while paused but does not advance.
        ReadableMap paused = await("onVideoProgress", ticks + 1);
        assertEquals(20, paused.getInt("ss"));
        assertEquals(20, await("onVideoProgress", ticks + 2).getInt("ss"));

        props("pause", false);
        await("onStart", 2);
        ticks = events("onVideoProgress").size();
        // After resuming, the second new progress event must be at or past second 21.
        assertTrue(await("onVideoProgress", ticks + 2).getInt("ss") >= 21);
    }

    @Test
    public void theEndOfTheVideoSendsCompletion() throws Exception {
        props("vid", "g2video");
        assertEquals("g2video", await("onCompletion", 1).getString("vid"));
    }

    @Test
    public void anUnknownVidSendsAnError() throws Exception {
        props("vid", "no-such-video");
        ReadableMap error = await("onVideoError", 1);
        assertEquals("no-such-video", error.getString("vid"));
        assertEquals(404, error.getInt("extra"));
        assertTrue(events("onVideoPrepared").isEmpty());
    }

    @Test
    public void seekingOutOfTheLoadedPartBuffers() throws Exception {
        props("vid", "g1video");
        await("onStart", 1);
        // 80000 ms is 1 min 20 s, so the first progress after buffering ends reports mm 1 and ss
        // of at least 20; buffering start and end must come first for this seek.
        props("seek", 80000);
        await("onVideoStartBuffering", 1);
        await("onVideoEndBuffering", 1);
        ReadableMap progress = await("onVideoProgress", events("onVideoProgress").size() + 1);
        assertEquals(1, progress.getInt("mm"));
        assertTrue(progress.getInt("ss") >= 20);
    }

    @Test
    public void timesShowAsMinutesAndSecondsWithHoursOnlyWhenThereAreAny() {
        // 65000 ms gives 01:05; 3725000 ms is 1 h 2 min 5 s, shown as 1:02:05; 86461000 ms is 24 h
        // 1 min 1 s, shown as 01:01, so a whole day drops out and zero hours are left off.
        assertEquals(Arrays.asList("01:05", "1:02:05", "01:01"), Arrays.asList(IwanVideoUI.formatDuring(65000),
                IwanVideoUI.formatDuring(3725000), IwanVideoUI.formatDuring(86461000)));
    }

    @Test
    public void touchAndFullScreenBeforeTheVideoIsKnown() throws Exception {
        // A touch before any vid is set reports an empty vid.
        video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals("", await("onVideoTouch", 1).getString("vid"));

        props("isFull", true); // before any definitions are reported
        MainActivity activity = (MainActivity) MainActivity.activity;
        // With no definitions known yet, the HD button stays hidden in full screen.
        assertEquals(View.GONE, activity.findViewById(R.id.btnHD).getVisibility());
        activity.findViewById(R.id.BtnQuitFullScreen).performClick();
        await("onFullScreenBack", 1);
        // Quitting full screen puts the original root back as the content view's first child.
        assertSame(root, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void fullScreenShowsControlsSwitchesDefinitionAndGoesBack() throws Exception {
        props("vid", "g1video", "videoTitle", "星际飞车");
        await("onStart", 1);
        props("isFull", true);
        MainActivity activity = (MainActivity) MainActivity.activity;
        // Full screen is expected to hide the action bar.
        assertNull(activity.getActionBar());
        // The landscape qualifier and configurationChange act out the rotation; assertSame checks
        // the activity was kept instead of recreated, so the view stays attached.
        RuntimeEnvironment.setQualifiers("+land"); // the rotation that full screen asks for
        host.configurationChange();
        assertSame(activity, host.get());
        // Tapping the full-screen box reveals the top controls, with the title taken from
        // videoTitle.
        activity.findViewById(R.id.viewFullBox).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewFullTop).getVisibility());
        assertEquals("星际飞车", ((TextView) activity.findViewById(R.id.textViewTitle)).getText().toString());
        await("onVideoProgress", events("onVideoProgress").size() + 1);
        assertEquals("01:35", ((TextView) activity.findViewById(R.id.textViewDuration)).getText().toString());

        // The first play button tap pauses, so onStart stays at one; the second resumes and sends
        // the second onStart.
        activity.findViewById(R.id.imageButtonPlay).performClick();
        assertEquals(1, events("onStart").size());
        activity.findViewById(R.id.imageButtonPlay).performClick();
        await("onStart", 2);

        // Opening the definition picker shows the BD option; choosing HD changes the button text
        // after the looper idles, and the loading view is invisible once progress resumes.
        activity.findViewById(R.id.btnDef).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewChangeDef).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnBD).getVisibility());
        activity.findViewById(R.id.btnHD).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("高清", ((Button) activity.findViewById(R.id.btnDef)).getText().toString());
        await("onVideoProgress", events("onVideoProgress").size() + 1);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.viewFullLoading).getVisibility());

        activity.findViewById(R.id.BtnQuitFullScreen).performClick();
        assertEquals("g1video", await("onFullScreenBack", 1).getString("vid"));
        assertSame(root, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        // Entering and leaving full screen by props alone must also restore the root and leave the
        // video view with a single child.
        props("isFull", true);
        props("isFull", false);
        assertSame(root, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(1, ((ViewGroup) video).getChildCount());
    }
}
