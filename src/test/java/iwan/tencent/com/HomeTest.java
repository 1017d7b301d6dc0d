package iwan.tencent.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The app's start and Home's three tabs, through the app's own screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Before
	public void startServer() {
		StubServer.start();
		StubServer.reset();
	}

	/** Idles the main looper until the condition holds: the app's tasks post their replies there. */
	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Starts the launcher activity and, as the host does, the activity it opens: Home. */
	static ActivityHome startHome() {
		Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		assertEquals(ActivityHome.class.getName(), next[0].getComponent().getClassName());
		ActivityHome home = Robolectric.buildActivity(ActivityHome.class, next[0]).setup().get();
		waitFor(() -> FragmentHome._fragmentHomeListView != null && FragmentHome._fragmentHomeListView.getAdapter() != null);
		return home;
	}

	static ListView rows(ListView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 8000);
		return list;
	}

	static String title(ListView list, int position, int id) {
		return ((TextView) list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(id)).getText().toString();
	}

	@Test
	public void splashReachesHomeWithTheFirstPageOfGiftsAndTheirIcons() {
		startHome();
		assertNotNull(ActivitySplash._modelAds);
		assertEquals(3, ActivitySplash._modelAds._modelAdInfoArray.getAdArrayCount());
		ListView list = rows(FragmentHome._fragmentHomeListView);
		assertEquals(10, ModelPackGifts.packGifts.size());
		assertEquals("星际飞车新手礼包", title(list, 1, R.id.items_gift_title));
		ImageView icon = (ImageView) list.getChildAt(1).findViewById(R.id.items_game_icon);
		waitFor(() -> icon.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) icon.getDrawable()).getBitmap()
				== ImageLoader.getInstance().getBitmapFromMemoryCache("http://portal.example/img/game1.png"));
	}
}
