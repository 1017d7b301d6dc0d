/*
 * Robolectric tests that drive Home and the detail screen against StubServer, which is started and
 * reset before each test. The first test signs in as 10001, opens a detail and walks its overflow
 * menu. It checks the profile shown in the popup, that settings and feedback leave the user signed
 * in, and that logout clears the sign-in and then hides the logout item. The second test presses
 * back on Home and checks that Home finishes only after the exit question is confirmed.
 */
package iwan.tencent.com;

import static iwan.tencent.com.HomeTest.startHome;
import static iwan.tencent.com.HomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** The detail's overflow menu, signed in and out, and Home's back key. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	/**
	 * Runs before each test, so every test begins with the server started and reset.
	 */
	@Before
	public void startServer() {
		StubServer.start();
		StubServer.reset();
	}

	@Test
	public void detailOverflowShowsTheProfileAndLeadsToSettingsFeedbackAndSignOut() {
		startHome();
		ExchangeTest.signIn("10001");
		ActivityDetail detail = DetailTest.openDetail(1, 0);
		// The profile is read after this first tap, from the popup the tap went through.
		assertEquals(ActivitySettings.class.getName(), SettingsTest.tapOverflow(detail, R.id.settings).getComponent().getClassName());
		View menu = ActivityDetail._popupWindow.getContentView();
		assertEquals("10001", ((TextView) menu.findViewById(R.id.profileNick)).getText().toString());
		assertEquals("12金345银", ((TextView) menu.findViewById(R.id.profileCoin)).getText().toString());
		ImageView avatar = (ImageView) menu.findViewById(R.id.profileAvatar);
		// The avatar arrives after the popup shows, so the test polls until a bitmap drawable is
		// set rather than asserting at once.
		waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);
		assertEquals(ActivityFeedback.class.getName(), SettingsTest.tapOverflow(detail, R.id.feedback).getComponent().getClassName());
		// Opening settings and feedback leaves the sign-in state as it was.
		assertTrue(ActivityHome._autoLogin.isLogin());

		// Logout leads to Login and clears the sign-in held by ActivityHome._autoLogin.
		assertEquals(Login.class.getName(), SettingsTest.tapOverflow(detail, R.id.logout).getComponent().getClassName());
		assertFalse(ActivityHome._autoLogin.isLogin());
		// Once signed out, the login item leads to the same Login screen, and the rebuilt menu
		// hides the logout item.
		assertEquals(Login.class.getName(), SettingsTest.tapOverflow(detail, R.id.login).getComponent().getClassName());
		assertEquals(View.GONE, ActivityDetail._popupWindow.getContentView().findViewById(R.id.logout).getVisibility());
	}

	@Test
	public void backKeyOnHomeAsksThenFinishes() {
		ActivityHome home = startHome();
		// onKeyDown is called directly, so the test sees Home's own handling of back and not the
		// default finish.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您是否确认要退出?", shadowOf(ask).getMessage().toString());
		// Asking alone must not finish Home.
		assertFalse(home.isFinishing());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The click's work is run on the main looper before finishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}
}
