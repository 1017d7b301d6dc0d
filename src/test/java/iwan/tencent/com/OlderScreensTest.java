package iwan.tencent.com;

import static iwan.tencent.com.HomeTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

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

	@Before
	public void startAndSignIn() {
		StubServer.start();
		StubServer.reset();
		HomeTest.startHome();
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		((EditText) login.findViewById(R.id.account)).setText("10001");
		((EditText) login.findViewById(R.id.password)).setText("pw");
		login.findViewById(R.id.btnLogin).performClick();
	}

	/** Confirms the cost and waits for the code dialog of the draw (17). */
	private static String confirmAndGetCode() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.code) != null);
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.code)).getText().toString();
	}

	@Test
	public void packageScreenShowsTheGameAndItsGiftAndExchangesIt() {
		DetailTest.openDetail(1, 2); // the last detail's gift is not the one the screen opens for
		Intent intent = new Intent(ActivityHome._context, ActivityPackage.class)
				.putExtra("gift_id", 1).putExtra("gift_cost", 1500).putExtra("game_id", 1);
		ActivityController<ActivityPackage> controller = Robolectric.buildActivity(ActivityPackage.class, intent).setup();
		ActivityPackage screen = controller.get();
		waitFor(() -> "星际飞车".equals(String.valueOf(screen.getActionBar().getTitle())));
		controller.windowFocusChanged(true); // as the host gives focus once the window is laid out
		assertEquals("星际飞车新手礼包", ActivityPackage._tvPackName.getText().toString());
		// the floating tab bar shows when the page scrolls past the tabs and goes when it scrolls back
		ScrollView page = screen.findViewById(R.id.scrollView);
		ShadowWindowManagerImpl windows = Shadow.extract(screen.getWindowManager());
		int shown = windows.getViews().size();
		page.scrollTo(0, 1000);
		assertEquals(shown + 1, windows.getViews().size());
		page.scrollTo(0, 0);
		assertEquals(shown, windows.getViews().size());
		screen.findViewById(R.id.pack_btn).performClick();
		assertEquals("AW01-0001", confirmAndGetCode());
	}

	@Test
	public void itemScreenShowsTheGameAndHotGiftsAndExchangesOne() {
		Intent intent = new Intent(ActivityHome._context, IwanItemActivity.class).putExtra("game_id", 1);
		IwanItemActivity screen = Robolectric.buildActivity(IwanItemActivity.class, intent).setup().get();
		waitFor(() -> "星际飞车".equals(String.valueOf(screen.getActionBar().getTitle())));
		ListView gifts = HomeTest.rows(IwanItemActivity._listViewGameGifts);
		assertEquals("星际飞车新手礼包", HomeTest.title(gifts, 0, R.id.items_gift_title));
		gifts.getChildAt(0).findViewById(R.id.items_btn).performClick();
		assertEquals("AW01-0001", confirmAndGetCode());
	}
}
