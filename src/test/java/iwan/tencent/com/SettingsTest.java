/*
 * Drives the settings screen as a user reaches it from the home screen's overflow menu, against
 * the stub server that answers the update check. Before each test the stub server is started and
 * then reset, so a version raised by one test starts over in the next. The package-visible
 * tapOverflow taps the overflow entry through the shadowed options menu. It then clicks an item in
 * the popup window that the home or detail activity keeps in a static field, and returns whichever
 * intent that click started.
 */
package iwan.tencent.com;

import static iwan.tencent.com.HomeTest.startHome;
import static iwan.tencent.com.DetailTest.text;
import static iwan.tencent.com.HomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Settings, opened from Home's overflow menu, and the update check it asks for. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Before
	public void startServer() {
		// reset follows start before every test, so state such as the version set in the update
		// test does not carry over.
		StubServer.start();
		StubServer.reset();
	}

	/** Opens the overflow menu of Home or Detail, taps one of its items and gives the intent it starts. */
	static Intent tapOverflow(Activity activity, int id) {
		// The overflow item only opens the popup; the wanted item is clicked in the popup's
		// content view on the next line.
		shadowOf(activity).getOptionsMenu().performIdentifierAction(R.id.ab_overflow, 0);
		(activity instanceof ActivityHome ? ActivityHome._popupWindow : ActivityDetail._popupWindow)
				.getContentView().findViewById(id).performClick();
		// Robolectric gives null here when the click started no activity.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void hintSwitchIsKeptCacheClearsVersionAndAboutShow() {
		Intent intent = tapOverflow(startHome(), R.id.settings);
		ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class, intent).setup().get();
		Switch hint = (Switch) settings.findViewById(R.id.switchHint);
		assertTrue(hint.isChecked());
		// The switch starts checked; after one click a second activity built from the same intent
		// reads it unchecked, so the choice outlives the first activity instance.
		hint.performClick();
		settings = Robolectric.buildActivity(ActivitySettings.class, intent).setup().get();
		assertFalse(((Switch) settings.findViewById(R.id.switchHint)).isChecked());

		// Only the unit suffix is checked before clearing, because the size depends on what the
		// cache holds; after the row click the exact 0M text and the toast are checked.
		assertTrue(text(settings, R.id.cache).endsWith("M"));
		settings.findViewById(R.id.lineCache).performClick();
		assertEquals("0M", text(settings, R.id.cache));
		assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());

		assertEquals("1.0", text(settings, R.id.version));
		settings.findViewById(R.id.lineAbout).performClick();
		// The About screen is built from the intent the row click started, so this checks both the
		// navigation and the version text shown there.
		Activity about = Robolectric.buildActivity(ActivityAbout.class, shadowOf(settings).getNextStartedActivity()).setup().get();
		assertEquals("礼包 1.0", text(about, R.id.version));
	}

	@Test
	public void updateCheckSaysLatestOrOffersTheNewVersion() {
		startHome();
		ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
		settings.findViewById(R.id.lineVersion).performClick();
		// The answer is not immediate, so waitFor polls until the expected toast is the latest
		// one.
		waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

		// Raising the server's version above the app's 1.0 turns the same click into an offer
		// dialog whose message names 2.0.
		StubServer.setVersion("2.0");
		settings.findViewById(R.id.lineVersion).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(offer).getMessage().toString().contains("2.0"));
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the positive button's handling run before the started VIEW
		// intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());
	}

	@Test
	public void updateCheckOnANetworkFailureShowsTheNetworkToast() {
		startHome();
		ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
		// Both the click and the wait run inside the block passed to HomeTest.offline, so the
		// expected toast must appear before that block returns.
		HomeTest.offline(() -> {
			settings.findViewById(R.id.lineVersion).performClick();
			waitFor(() -> "网络不给力,请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
		});
	}
}
