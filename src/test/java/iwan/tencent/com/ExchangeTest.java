/*
 * Tests of exchanging gifts for codes. They sign in through Home's overflow menu, press a gift's
 * button in the Home list or on a detail's packs tab, confirm the cost dialog, and read the code
 * dialog that follows. nextDialog tells dialogs apart by identity, and confirm chains the
 * confirmation into the dialog it leads to. Refusals, a network failure, an account number past
 * the int range and a game without gifts are covered too. The codes and refusals come from the
 * stub server and depend on the signed-in user and the gift.
 */
package iwan.tencent.com;

import static iwan.tencent.com.HomeTest.rows;
import static iwan.tencent.com.HomeTest.startHome;
import static iwan.tencent.com.HomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Gift exchange from the gift list and from a detail's packs tab, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {

	/**
	 * The server is started and reset before each test, so the exchanges recorded by one test do
	 * not change what the next one sees.
	 */
	@Before
	public void startServer() {
		StubServer.start();
		StubServer.reset();
	}

	/** Signs in from Home's overflow menu, as a user does after the start, and waits for the user's coins. */
	static void signIn(String uin) {
		// ActivityHome._context serves as the current Home, so startHome must have run first.
		// Signing in always uses the password "secret".
		HomeTest.signIn(HomeTest.overflow((ActivityHome) ActivityHome._context).findViewById(R.id.login), uin, "secret");
		// Waits until the coins are no longer "0金0银", the signed-out value. An account that really
		// had no coins would never end this wait, and waitFor would fail after 30 seconds.
		waitFor(() -> !ActivityHome._autoLogin.getCoin().equals("0金0银"));
	}

	/** Waits for a dialog other than the given one to show, and gives it. */
	static Dialog nextDialog(Dialog previous) {
		// Passing null accepts any latest dialog that is showing. Passing a dialog waits for a
		// different one, which is how one step's dialog is told from the next.
		waitFor(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	static String code(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.code)).getText().toString();
	}

	/** Confirms the exchange dialog, after checking its cost as gold and silver, and gives the next dialog. */
	static Dialog confirm(String cost) {
		// The message gives the cost in gold and silver, for example "2金500银" for the tenth gift
		// in the Home list.
		AlertDialog confirm = (AlertDialog) nextDialog(null);
		assertEquals("您确定用 " + cost + "兑换该物品吗?", shadowOf(confirm).getMessage().toString());
		// Confirming sends the exchange, and the dialog returned is whichever shows next: the
		// code, or a refusal.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return nextDialog(confirm);
	}

	@Test
	public void listRowExchangesForACodeThenShowsItAgain() {
		ActivityHome home = startHome();
		signIn("10001");
		// Child 10 is the tenth gift, one past the header. Its code is "AW10-0001" and its button
		// opens game 9's APK.
		rows(FragmentHome._fragmentHomeListView).getChildAt(10).findViewById(R.id.items_btn).performClick();
		Dialog code = confirm("2金500银");
		assertEquals("AW10-0001", code(code));
		assertTrue(((TextView) code.findViewById(R.id.activeIntro)).getText().toString().contains("激活码"));
		code.findViewById(R.id.btnActive).performClick();
		Intent page = shadowOf(home).getNextStartedActivity();
		assertEquals("http://portal.example/apk/game9.apk", page.getDataString());

		// The current adapter is kept so the wait below can tell when onRefresh has put a new one
		// in place. The fragment is found under the tag that FragmentPagerAdapter gives page 0 of
		// the view pager.
		ListAdapter before = FragmentHome._fragmentHomeListView.getAdapter();
		((FragmentHome) home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0")).onRefresh();
		waitFor(() -> FragmentHome._fragmentHomeListView.getAdapter() != before);
		rows(FragmentHome._fragmentHomeListView).getChildAt(10).findViewById(R.id.items_btn).performClick();
		// A gift already exchanged goes straight to the code dialog, with no confirmation in
		// between, and shows the same code as before.
		assertEquals("AW10-0001", code(nextDialog(code)));
	}

	@Test
	public void listRowRefusalShowsTheServersMessageAndClosesByItself() {
		startHome();
		signIn("10002");
		// User 10002 is refused by the server for this gift, and the refusal is shown at once
		// without a confirmation dialog.
		rows(FragmentHome._fragmentHomeListView).getChildAt(1).findViewById(R.id.items_btn).performClick();
		Dialog refusal = nextDialog(null);
		assertEquals("金币不足", shadowOf((AlertDialog) refusal).getMessage().toString());
		// Advancing the main looper three seconds of virtual time runs the delayed dismissal, so
		// the dialog closes with no user action.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertFalse(refusal.isShowing());
	}

	@Test
	public void listRowOnANetworkFailureShowsTheNetworkToast() {
		startHome();
		signIn("10001");
		HomeTest.offline(() -> {
			rows(FragmentHome._fragmentHomeListView).getChildAt(1).findViewById(R.id.items_btn).performClick();
			waitFor(() -> "网络不给力,请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
		});
	}

	@Test
	public void homeGiftPopupSendsTheExchangeOfAnAccountNumberPastTheIntRange() {
		ActivityHome home = startHome();
		// 3000000001 is larger than Integer.MAX_VALUE (2147483647), so the reply depends on the
		// account number surviving as a 64-bit value on its way to the server.
		signIn("3000000001");
		new PopupWindowSliper(home, null).getContentView().findViewById(R.id.btn_get).performClick();
		AlertDialog confirm = (AlertDialog) nextDialog(null);
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// the popup's gift is the one stored last, none here: the server knows the user and not the gift
		assertEquals("礼包不存在", shadowOf((AlertDialog) nextDialog(confirm)).getMessage().toString());
	}

	@Test
	public void detailPacksExchangeThenView() {
		startHome();
		signIn("10001");
		ActivityDetail detail = DetailTest.openDetail(1, 1);
		assertEquals("礼包价值: 1元\n\n金币x2000, 氮气x5", DetailTest.text(detail, R.id.pack_reward));
		assertEquals("100%", DetailTest.text(detail, R.id.pack_surplus));
		assertTrue(DetailTest.text(detail, R.id.pack_intro).startsWith("每个帐号限领一次"));
		detail.findViewById(R.id.pack_btn).performClick();
		// The pack on game 1's detail costs "1金500银", less than the Home list's tenth gift, and
		// its code is "AW01-0001".
		Dialog code = confirm("1金500银");
		assertEquals("AW01-0001", code(code));

		// Reopening the detail and pressing again gives the code dialog directly, with the same
		// code.
		detail = DetailTest.openDetail(1, 1);
		detail.findViewById(R.id.pack_btn).performClick();
		assertEquals("AW01-0001", code(nextDialog(code)));
	}

	@Test
	public void eachExchangeResultIsKeptInItsModel() {
		startHome();
		signIn("10001");
		rows(FragmentHome._fragmentHomeListView).getChildAt(10).findViewById(R.id.items_btn).performClick();
		// The code dialog is dismissed because the later confirm calls nextDialog(null), which
		// would otherwise take this still-showing dialog as the confirmation.
		confirm("2金500银").dismiss();
		// The list's exchange lands in ModelPackGiftExchange, while the detail's lands in a
		// separate model, ModelPackGiftExchange2.
		assertEquals("AW10-0001", ModelPackGiftExchange.getInstance()._drawGiftInfo.getGiftCdkey());
		DetailTest.openDetail(1, 1).findViewById(R.id.pack_btn).performClick();
		confirm("1金500银");
		assertEquals("AW01-0001", ModelPackGiftExchange2.getInstance()._drawGiftInfo.getGiftCdkey());
	}

	@Test
	public void detailPacksRefusalShowsTheServersMessageAndClosesByItself() {
		startHome();
		// Here the detail is opened before signing in; game 3's gift 4 is refused as all claimed
		// and closes itself after two seconds of looper time.
		ActivityDetail detail = DetailTest.openDetail(3, 4);
		signIn("10001");
		detail.findViewById(R.id.pack_btn).performClick();
		Dialog refusal = nextDialog(null);
		assertEquals("礼包已经被领完了", shadowOf((AlertDialog) refusal).getMessage().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(refusal.isShowing());
	}

	@Test
	public void detailPacksOfAGameWithoutGiftsSayNoData() {
		startHome();
		// Game 12 has no gifts, so the no-data view is visible and the pack views are gone.
		ActivityDetail detail = DetailTest.openDetail(12, 0);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.packInfosNoData).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.packInfos).getVisibility());
	}
}
