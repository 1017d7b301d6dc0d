/*
 * Robolectric tests of ActivityPackage and IwanItemActivity against StubServer, each run after
 * starting Home and signing in through Login. Each screen is opened by an explicit intent carrying
 * game_id, and gift_id with gift_cost for the package screen. The test waits for the action-bar
 * title that the screen fills once its game loads. An exchange taps the screen's button, confirms
 * the cost dialog, reads the code dialog and taps activate. The tests read static state shared
 * across screens: ActivityHome._context and _autoLogin, each screen's _popupWindow, and
 * ModelPackGiftExchange2's _drawGiftInfo. They also cover the floating tab bar, an account number
 * past the int range, the cached avatar and a screen closed before its draw replies.
 */
package iwan.tencent.com;

import static iwan.tencent.com.HomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stubserver.StubServer;

/** ActivityPackage and IwanItemActivity, opened by an explicit intent in the started app, signed in as 10001. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

	/**
	 * The intents below are built on ActivityHome._context and the checks read
	 * ActivityHome._autoLogin, so Home is started before signing in.
	 */
	@Before
	public void startAndSignIn() {
		StubServer.start();
		StubServer.reset();
		HomeTest.startHome();
		// Signs in as 10001 through the login screen itself, typing the account and password and
		// tapping its button.
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		((EditText) login.findViewById(R.id.account)).setText("10001");
		((EditText) login.findViewById(R.id.password)).setText("pw");
		login.findViewById(R.id.btnLogin).performClick();
	}

	/** Confirms the cost and waits for the code dialog of the draw (17). */
	private static String confirmAndGetCode() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The code dialog appears only after the draw reply arrives, so the latest dialog is
		// polled until it holds the code view.
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.code) != null);
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.code)).getText().toString();
	}

	@Test
	public void packageScreenShowsTheGameAndItsGiftAndExchangesIt() {
		// Only gift 1 from this screen's own extras can yield the code AW01-0001 checked below.
		DetailTest.openDetail(1, 2); // the last detail's gift is not the one the screen opens for
		Intent intent = new Intent(ActivityHome._context, ActivityPackage.class)
				.putExtra("gift_id", 1).putExtra("gift_cost", 1500).putExtra("game_id", 1);
		ActivityController<ActivityPackage> controller = Robolectric.buildActivity(ActivityPackage.class, intent).setup();
		ActivityPackage screen = controller.get();
		// The title is set once the game's data loads, so the test polls for it.
		waitFor(() -> "星际飞车".equals(String.valueOf(screen.getActionBar().getTitle())));
		controller.windowFocusChanged(true); // as the host gives focus once the window is laid out
		// The gift name is read through the screen's static text view.
		assertEquals("星际飞车新手礼包", ActivityPackage._tvPackName.getText().toString());
		// the floating tab bar shows when the page scrolls past the tabs and goes when it scrolls back
		ScrollView page = screen.findViewById(R.id.scrollView);
		// The floating tab bar is added as a window of its own, so the window manager's view count
		// shows whether it is up.
		ShadowWindowManagerImpl windows = Shadow.extract(screen.getWindowManager());
		// This is the count with the bar hidden; each check below expects either this count or one
		// more.
		int shown = windows.getViews().size();
		// Scrolling to 1000 takes the page past the tabs and adds the bar, so the count becomes
		// shown + 1.
		page.scrollTo(0, 1000);
		assertEquals(shown + 1, windows.getViews().size());
		controller.pause().stop(); // leaving the screen takes the bar away, coming back shows it again
		assertEquals(shown, windows.getViews().size());
		// Coming back through restart and resume must add the bar again while the page is still
		// scrolled.
		controller.restart().resume();
		assertEquals(shown + 1, windows.getViews().size());
		page.scrollTo(0, 0);
		assertEquals(shown, windows.getViews().size());
		// The exchange goes through the cost dialog to the code dialog, and then to activation.
		screen.findViewById(R.id.pack_btn).performClick();
		assertEquals("AW01-0001", confirmAndGetCode());
		activate(screen);
	}

	/** Taps the code dialog's activate button: the game is not installed, so it opens the gift's activation page. */
	private static void activate(Activity screen) {
		// Clicking activate starts an activity whose data is the gift's activation page, read back
		// as the next started activity.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnActive).performClick();
		assertEquals("http://portal.example/pages/active1.html", shadowOf(screen).getNextStartedActivity().getDataString());
	}

	@Test
	public void itemScreenShowsTheGameAndHotGiftsAndExchangesOne() {
		// The item screen needs only game_id; its gifts come from the game.
		Intent intent = new Intent(ActivityHome._context, IwanItemActivity.class).putExtra("game_id", 1);
		IwanItemActivity screen = Robolectric.buildActivity(IwanItemActivity.class, intent).setup().get();
		waitFor(() -> "星际飞车".equals(String.valueOf(screen.getActionBar().getTitle())));
		ListView gifts = HomeTest.rows(IwanItemActivity._listViewGameGifts);
		assertEquals("星际飞车新手礼包", HomeTest.title(gifts, 0, R.id.items_gift_title));
		// Tapping the first row's button starts the same cost and code dialogs as the package
		// screen.
		gifts.getChildAt(0).findViewById(R.id.items_btn).performClick();
		assertEquals("AW01-0001", confirmAndGetCode());
		activate(screen);

		// The overflow popup is opened through the options menu, and its feedback item is tapped
		// in the popup's content view.
		shadowOf(screen).getOptionsMenu().performIdentifierAction(R.id.ab_overflow, 0);
		IwanItemActivity._popupWindow.getContentView().findViewById(R.id.feedback).performClick();
		assertEquals(ActivityFeedback.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// Opening feedback leaves the user signed in.
		assertTrue(ActivityHome._autoLogin.isLogin());
	}

	@Test
	public void anAccountNumberPastTheIntRangeExchangesOnThePackageScreenAndInTheGiftPopup() {
		// 3000000001 is above the int maximum of 2147483647, so the account must pass as a number
		// without being squeezed into an int.
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		((EditText) login.findViewById(R.id.account)).setText("3000000001");
		((EditText) login.findViewById(R.id.password)).setText("pw");
		login.findViewById(R.id.btnLogin).performClick();
		// The coin text of this account shows only once its sign-in has completed.
		waitFor(() -> "2金0银".equals(ActivityHome._autoLogin.getCoin()));
		Intent intent = new Intent(ActivityHome._context, ActivityPackage.class)
				.putExtra("gift_id", 1).putExtra("gift_cost", 1500).putExtra("game_id", 1);
		ActivityPackage screen = Robolectric.buildActivity(ActivityPackage.class, intent).setup().get();
		waitFor(() -> "星际飞车".equals(String.valueOf(screen.getActionBar().getTitle())));
		screen.findViewById(R.id.pack_btn).performClick();
		assertEquals("AW01-0001", confirmAndGetCode());

		ActivityDetail detail = DetailTest.openDetail(1, 1); // where the popup's draw reply (17) goes
		// The popup's get button opens the cost dialog, and confirming it sends a draw.
		new PopupWindowSliper2(detail, null).getContentView().findViewById(R.id.btn_get).performClick();
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// the popup's gift is the one stored last, none here: the server knows the user and not the gift
		waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
		assertEquals("礼包不存在", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}

	@Test
	public void itemScreenOverflowShowsTheAvatarOnceItIsCached() {
		Intent intent = new Intent(ActivityHome._context, IwanItemActivity.class).putExtra("game_id", 1);
		IwanItemActivity screen = Robolectric.buildActivity(IwanItemActivity.class, intent).setup().get();
		// The avatar URL is the key of the memory cache checked below.
		String url = ActivityHome._autoLogin.getAvatar();
		shadowOf(screen).getOptionsMenu().performIdentifierAction(R.id.ab_overflow, 0);
		// The first opening starts the avatar load; the test waits until the bitmap sits in the
		// memory cache.
		waitFor(() -> ImageLoader.getInstance().getBitmapFromMemoryCache(url) != null);
		IwanItemActivity._popupWindow.dismiss();
		// The second opening must find the avatar already cached.
		shadowOf(screen).getOptionsMenu().performIdentifierAction(R.id.ab_overflow, 0);
		ImageView avatar = IwanItemActivity._popupWindow.getContentView().findViewById(R.id.profileAvatar);
		assertTrue(avatar.getDrawable() instanceof BitmapDrawable);
		// assertSame shows that the popup shows the very bitmap held in the cache, not a fresh
		// load.
		assertSame(ImageLoader.getInstance().getBitmapFromMemoryCache(url), ((BitmapDrawable) avatar.getDrawable()).getBitmap());
	}

	@Test
	public void itemScreenClosedBeforeTheDrawRepliesLetsGoOfItAndShowsNothing() throws Exception {
		Intent intent = new Intent(ActivityHome._context, IwanItemActivity.class).putExtra("game_id", 1);
		ActivityController<IwanItemActivity> controller = Robolectric.buildActivity(IwanItemActivity.class, intent).setup();
		waitFor(() -> "星际飞车".equals(String.valueOf(controller.get().getActionBar().getTitle())));
		HomeTest.rows(IwanItemActivity._listViewGameGifts).getChildAt(0).findViewById(R.id.items_btn).performClick();
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		// The original handler is kept so the wrapper can answer with it and the finally block can
		// restore it.
		HttpHandler draw = HomeTest.served("/gifts/get");
		CountDownLatch closed = new CountDownLatch(1);
		StubServer.route("/gifts/get", exchange -> { // the reply comes once the screen is closed
			try {
				closed.await();
			} catch (InterruptedException e) {
				// handle may throw only IOException, so the checked interrupt is wrapped.
				throw new IOException(e);
			}
			draw.handle(exchange);
		});
		// The route is restored in finally, so a failed wait still leaves the server answering
		// draws normally.
		try {
			// The field is cleared first, so the wait below sees only this draw's reply.
			ModelPackGiftExchange2.getInstance()._drawGiftInfo = null;
			confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// The screen is destroyed while the draw is still held, and then the reply is
			// released.
			controller.pause().stop().destroy();
			closed.countDown();
			// The reply is known to have been processed once the model holds draw info again.
			waitFor(() -> ModelPackGiftExchange2.getInstance()._drawGiftInfo != null);
		} finally {
			StubServer.route("/gifts/get", draw);
		}
		// No dialog follows the confirm dialog, and the closed screen has cleared its static
		// context.
		assertSame(confirm, ShadowDialog.getLatestDialog());
		assertNull(IwanItemActivity._context);
	}
}
