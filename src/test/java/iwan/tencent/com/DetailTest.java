/*
 * Robolectric tests of the game detail screen, run against the stub server. Each test resets the
 * server, then opens a detail in one of two ways: from the intent a Home list row starts, or from
 * one built by openDetail. Either way it waits until the static loading dialog has closed before
 * it reads the header, the install/open button, the tabs and their web pages. The static helpers
 * openDetail, waitForGame, text and page are also called by ExchangeTest. They rely on HomeTest's
 * startHome, rows and waitFor, and every test here that opens a detail starts Home first.
 */
package iwan.tencent.com;

import static iwan.tencent.com.HomeTest.rows;
import static iwan.tencent.com.HomeTest.startHome;
import static iwan.tencent.com.HomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import iwan.tencent.com.protocol.AndroidGameGifts;
import iwan.tencent.com.protocol.PackGifts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** A game's detail: header, install/open, tabs, share, loading dialog, font. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

	/**
	 * Runs before each test. The server is started and then reset, so these tests do not depend on
	 * routes or requests left over from an earlier test class.
	 */
	@Before
	public void startServer() {
		StubServer.start();
		StubServer.reset();
	}

	/** Opens the detail as a gift row does and waits for the game info. */
	static ActivityDetail openDetail(int gameId, int giftId) {
		// The detail reads "from", "gift_id" and "game_id" from its intent. For example,
		// ExchangeTest's openDetail(12, 0) opens game 12 with no gift chosen, and openDetail(1, 1)
		// opens game 1 with gift 1.
		Intent intent = new Intent().putExtra("from", 0).putExtra("gift_id", giftId).putExtra("game_id", gameId);
		// setup() takes the activity through create, start and resume, so its loading has begun by
		// the time waitForGame starts polling.
		return waitForGame(Robolectric.buildActivity(ActivityDetail.class, intent).setup().get());
	}

	/**
	 * Polls through HomeTest.waitFor, which idles the main looper between checks, until the static
	 * Loadding dialog is not showing. If the dialog never showed, the condition holds at once. It
	 * returns the same detail so calls can be chained.
	 */
	static ActivityDetail waitForGame(ActivityDetail detail) {
		waitFor(() -> !ActivityDetail.Loadding.isShowing());
		return detail;
	}

	/**
	 * Casts whatever the id finds to TextView. An id missing from the layout gives a
	 * NullPointerException instead of a readable assertion failure.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the URL that Robolectric's shadow recorded as the WebView's last load. Nothing is
	 * rendered, so this is the only page content the tests can check.
	 */
	static String page(ActivityDetail detail, int id) {
		return shadowOf((WebView) detail.findViewById(id)).getLastLoadedUrl();
	}

	@Test
	public void gameInfoRequestPrintsBothItsFields() {
		// The protobuf text format prints only fields that were set, with the nested udInfo
		// message indented two spaces.
		AndroidGameGifts.androidGameGiftsInfoReq request = AndroidGameGifts.androidGameGiftsInfoReq.newBuilder()
				.setGameId(9).setUdInfo(PackGifts.userDeviceInfo.newBuilder().setUin(10001)).build();
		assertEquals("game_id: 9\nudInfo {\n  uin: 10001\n}\n", request.toString());
	}

	@Test
	public void giftRowOpensTheGamesDetail() {
		ActivityHome home = startHome();
		ListView list = rows(FragmentHome._fragmentHomeListView);
		// Position 10 counts the list header at 0, so this clicks the tenth gift. The APK URL
		// checked below shows that its game is game 9.
		list.performItemClick(list.getChildAt(10), 10, 0);
		Intent intent = shadowOf(home).getNextStartedActivity();
		ActivityDetail detail = Robolectric.buildActivity(ActivityDetail.class, intent).setup().get();
		waitForGame(detail);
		// The loading dialog must have been shown during the load, even though waitForGame only
		// returns once it has closed.
		assertTrue(ShadowDialog.getShownDialogs().contains(ActivityDetail.Loadding));
		assertEquals("龙骑士传说", detail.getActionBar().getTitle());
		assertEquals("龙骑士传说", ModelGameGifts.getInstance().game_name);
		assertEquals("28953", text(detail, R.id.game_download_num));
		assertEquals("2350.0", text(detail, R.id.game_size));
		assertEquals("角色扮演", text(detail, R.id.game_type));
		// A detail opened from a gift row starts on pager index 3, the page that holds the pack;
		// one opened from a game row starts on index 0.
		assertEquals(3, ActivityDetail._viewPager.getCurrentItem());
		assertEquals("龙骑士传说勇士礼包", text(detail, R.id.pack_name));

		assertEquals("下载", text(detail, R.id.btn_io));
		// The game is not installed here, so the button offers the download, and clicking it
		// starts an activity whose data is the APK's URL.
		detail.findViewById(R.id.btn_io).performClick();
		assertEquals("http://portal.example/apk/game9.apk", shadowOf(detail).getNextStartedActivity().getDataString());
		// The share intent comes from a static method, and its text must name the game just
		// loaded.
		assertTrue(ActivityDetail.getShareIntent().getStringExtra(Intent.EXTRA_TEXT).contains("龙骑士传说"));
	}

	@Test
	public void gameRowOpensTheDetailOnTheIntroTab() {
		ActivityHome home = startHome();
		waitFor(() -> FragmentGame._fragmentGamesXListView.getAdapter() != null);
		ListView list = rows(FragmentGame._fragmentGamesXListView);
		// Position 1 is the first game, one past the list header.
		list.performItemClick(list.getChildAt(1), 1, 0);
		ActivityDetail detail = waitForGame(Robolectric.buildActivity(ActivityDetail.class,
				shadowOf(home).getNextStartedActivity()).setup().get());
		assertEquals(0, ActivityDetail._viewPager.getCurrentItem());
		// The selected tab's text takes the colour R.color.iwan, and the unselected fourth tab
		// must not share it.
		int highlight = detail.getResources().getColor(R.color.iwan);
		assertEquals(highlight, ((TextView) detail.findViewById(R.id.tab1)).getCurrentTextColor());
		assertFalse(highlight == ((TextView) detail.findViewById(R.id.tab4)).getCurrentTextColor());
	}

	@Test
	public void tabsShowIntroAndMoveTheCursor() {
		PackageInfo game = new PackageInfo();
		game.packageName = "com.example.game1";
		// Installing a package named like game 1 makes the detail find the game on the device, so
		// the button's label differs from the download label asserted in the gift-row test.
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
		startHome();
		ActivityDetail detail = openDetail(1, 0);
		assertEquals("打开", text(detail, R.id.btn_io));
		assertEquals(Typeface.create("sans-serif-light", Typeface.NORMAL), ((TextView) detail.findViewById(R.id.tab1)).getTypeface());
		detail.findViewById(R.id.tab1).performClick();
		// The intro text view is only in the hierarchy once the tab's page has been built, so the
		// test waits for it instead of reading at once.
		waitFor(() -> detail.findViewById(R.id.intro) != null);
		assertEquals("竞速漂移,好友排行实时比拼。", text(detail, R.id.intro));
		assertEquals("http://portal.example/pages/game1_intro.html", page(detail, R.id.wbIntro));
		assertEquals("http://portal.example/pages/game1_video.html", page(detail, R.id.wbVideo));
		// Clicking a tab starts an animation on the cursor view under the tabs.
		assertNotNull(detail.findViewById(R.id.tabCursor).getAnimation());
		detail.findViewById(R.id.tab3).performClick();
		// The comment tab's WebView also appears only after the tab is shown, so the same wait
		// precedes reading its URL.
		waitFor(() -> detail.findViewById(R.id.wbComment) != null);
		assertEquals("http://portal.example/pages/game1_comment.html", page(detail, R.id.wbComment));
	}
}
