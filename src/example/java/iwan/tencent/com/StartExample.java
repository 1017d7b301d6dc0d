package iwan.tencent.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.SignInEndpoints;

/**
 * Starts the app as the Android host would: the stub server (which sets the proxy) with the WeChat
 * sign-in endpoints, the launcher activity, then Home when the splash opens it; prints what Home
 * shows and saves a screenshot to target/start-home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

	@Test
	public void start() throws Exception {
		SignInEndpoints.start(); // the stub server, and the WeChat sign-in endpoints behind it
		Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
		Intent home = null;
		while (home == null) {
			idle();
			home = shadowOf(splash).getNextStartedActivity();
		}
		Activity activity = Robolectric.buildActivity(ActivityHome.class, home).setup().get();
		while (FragmentHome._fragmentHomeListView == null || FragmentHome._fragmentHomeListView.getAdapter() == null
				|| !iconsLoaded()) {
			idle();
		}
		idle(); // the downloaded icons reach their rows

		for (int id : new int[] {R.id.tab1, R.id.tab2, R.id.tab3}) {
			System.out.println("tab: " + ((TextView) activity.findViewById(id)).getText());
		}
		for (int i = 0; i < ModelPackGifts.packGifts.size(); i++) {
			System.out.println("gift: " + ModelPackGifts.packGifts.get(i).getGiftName());
		}

		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (OutputStream out = new FileOutputStream("target/start-home.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/start-home.png");
	}

	/** true when the icon of every gift row on screen has been downloaded */
	private static boolean iconsLoaded() {
		ListView list = FragmentHome._fragmentHomeListView;
		for (int position = Math.max(1, list.getFirstVisiblePosition()); position <= list.getLastVisiblePosition()
				&& position <= ModelPackGifts.packGifts.size(); position++) {
			if (ImageLoader.getInstance().getBitmapFromMemoryCache(ModelPackGifts.packGifts.get(position - 1).getGameIcon()) == null) {
				return false;
			}
		}
		return list.getChildCount() > 1;
	}

	private static final long DEADLINE = System.currentTimeMillis() + 120000;

	private static void idle() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // lets the screen lay out and draw
		Thread.sleep(20);
		if (System.currentTimeMillis() > DEADLINE) {
			throw new IllegalStateException("Home did not show its gifts and icons in 2 minutes");
		}
	}
}
