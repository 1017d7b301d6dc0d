/*
 * Tests of the app's start and of Home's three tabs, plus the helpers the other test classes
 * share: waitFor, startHome, rows, title, overflow, signIn and answer. startHome clears the static
 * sign-in, runs the splash screen, follows its started intent to Home, and waits for the gift
 * list's adapter. Most assertions read the app's static fields, such as the list views and the
 * ModelPackGifts, ModelGames and ModelBox lists, which keep their values between starts within a
 * test, so the waits compare against expected sizes. Tests that swap a stub server route or a
 * system property put it back in a finally block.
 */
package iwan.tencent.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import iwan.tencent.com.protocol.AdsInfo;
import iwan.tencent.com.protocol.GamesInfo;
import iwan.tencent.com.protocol.UserInfo;

import com.tencent.iwan.view.xlistview.XListView;

import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** The app's start and Home's three tabs, through the app's own screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Start and reset before each test, so routes and versions set by one test do not leak into
	 * the next.
	 */
	@Before
	public void startServer() {
		StubServer.start();
		StubServer.reset();
	}

	/** Idles the main looper until the condition holds: the app's tasks post their replies there. */
	static void waitFor(BooleanSupplier condition) {
		// The deadline is 30 seconds. Each pass idles the main looper before checking, so replies
		// already posted run before the condition is read, and the 20 ms sleep leaves background
		// threads time to post more.
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// Fails with "timed out" once the deadline has passed without the condition holding.
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// The interrupt is rethrown unchecked so waitFor can be called from lambdas and
				// from methods that declare no exceptions.
				throw new RuntimeException(e);
			}
		}
	}

	/** Runs the steps with the stub server out of reach, as on a network failure, then reaches it again. */
	static void offline(Runnable steps) {
		// Port 1 has nothing listening, so every request through the proxy fails while the steps
		// run. StubServer.start is called in finally so it happens even when a step throws.
		System.setProperty("http.proxyPort", "1");
		System.setProperty("https.proxyPort", "1");
		try {
			steps.run();
		} finally {
			StubServer.start();
		}
	}

	/** Starts the launcher activity and, as the host does, the activity it opens: Home. */
	static ActivityHome startHome() {
		ReflectionHelpers.setStaticField(AutoLogin.class, "_autoLogin", null); // each start is a new process: no sign-in kept from an earlier test
		Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
		Intent[] next = new Intent[1];
		// The one-element array lets the lambda store the intent it found, since a captured local
		// must be effectively final.
		waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		assertEquals(ActivityHome.class.getName(), next[0].getComponent().getClassName());
		ActivityHome home = Robolectric.buildActivity(ActivityHome.class, next[0]).setup().get();
		// The static list view is null until the fragment has built its view, so both it and its
		// adapter are checked.
		waitFor(() -> FragmentHome._fragmentHomeListView != null && FragmentHome._fragmentHomeListView.getAdapter() != null);
		return home;
	}

	static ListView rows(ListView list) {
		// A ListView only creates child views for rows it has laid out. Measuring and laying out
		// at 480 by 8000 pixels gives a whole page of rows to getChildAt. Calling rows again after
		// the data changes lays out the new rows.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 8000);
		return list;
	}

	static String title(ListView list, int position, int id) {
		// Subtracting the first visible position turns an adapter position into a child index; for
		// example, with nothing scrolled, position 1 is child 1, the first row after the header.
		return ((TextView) list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(id)).getText().toString();
	}

	@Test
	public void splashReachesHomeWithTheFirstPageOfGiftsAndTheirIcons() {
		startHome();
		assertNotNull(ActivitySplash._modelAds);
		assertEquals(3, ActivitySplash._modelAds._modelAdInfoArray.getAdArrayCount());
		// The model the splash screen fetched is the same object as the ModelAds singleton, so
		// Home sees the ads without loading them again.
		assertSame(ActivitySplash._modelAds, ModelAds.getInstance());
		ListView list = rows(FragmentHome._fragmentHomeListView);
		assertEquals(10, ModelPackGifts.packGifts.size());
		assertEquals("星际飞车新手礼包", title(list, 1, R.id.items_gift_title));
		ImageView icon = (ImageView) list.getChildAt(1).findViewById(R.id.items_game_icon);
		// The icon's bitmap must be the very object in the memory cache under the icon's URL, i.e.
		// the loaded image went through the cache.
		waitFor(() -> icon.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) icon.getDrawable()).getBitmap()
				== ImageLoader.getInstance().getBitmapFromMemoryCache("http://portal.example/img/game1.png"));
	}

	@Test
	public void loadMoreAppendsPageTwoAndPullToRefreshReloadsPageOne() {
		startHome();
		ListView list = rows(FragmentHome._fragmentHomeListView);
		// The footer hint loads page two, taking the list from 10 to 14 gifts.
		list.findViewById(R.id.xlistview_footer_hint).performClick();
		waitFor(() -> ModelPackGifts.packGifts.size() == 14);
		assertEquals("糖果连连消闯关礼包", ModelPackGifts.packGifts.get(13).getGiftName());

		// The list is laid out again so the appended rows exist as children before the drag.
		rows(list);
		long t = android.os.SystemClock.uptimeMillis();
		// A drag from y 10 to y 300 over 100 ms pulls the header down, and releasing it refreshes
		// the list back to page one's 10 gifts.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
		waitFor(() -> ModelPackGifts.packGifts.size() == 10);
		// After the refresh, the header's time reads "刚刚".
		assertEquals("刚刚", ((TextView) list.findViewById(R.id.xlistview_header_time)).getText().toString());
	}

	/** The handler that the stub server has for this prefix, to put back after a test's own. */
	@SuppressWarnings("unchecked")
	static HttpHandler served(String prefix) throws Exception {
		// The routes map is private and static, so it is read through reflection and looked up by
		// the same prefix key that route uses.
		Field routes = StubServer.class.getDeclaredField("routes");
		routes.setAccessible(true);
		return ((Map<String, HttpHandler>) routes.get(null)).get(prefix);
	}

	@Test
	public void aServerErrorGivesTheNetworkToastOnTheGiftList() throws Exception {
		startHome();
		HttpHandler giftList = served("/gifts/gifts");
		StubServer.route("/gifts/gifts", exchange -> {
			// A length of -1 tells HttpExchange there is no response body, so the client gets a
			// bare 500.
			exchange.sendResponseHeaders(500, -1);
			exchange.close();
		});
		try {
			// onRefresh is called on a new FragmentHome and not on the one shown; the network
			// toast must still appear.
			new FragmentHome().onRefresh();
			waitFor(() -> "网络不给力,请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			// Puts back the handler saved before the test, so the gift list route serves normally
			// again.
			StubServer.route("/gifts/gifts", giftList);
		}
	}

	@Test
	public void gamesTabPagesAllGamesAndTheWithGiftsButtonKeepsOnlyGamesWithGifts() {
		startHome();
		waitFor(() -> FragmentGame._fragmentGamesXListView.getAdapter() != null);
		// The first page holds 10 games, and the footer then brings the total to 12.
		assertEquals(10, ModelGames.gameSimpleInfoArray.size());
		FragmentGame.onLoadFinished();
		rows(FragmentGame._fragmentGamesXListView).findViewById(R.id.xlistview_footer_hint).performClick();
		waitFor(() -> ModelGames.gameSimpleInfoArray.size() == 12);

		View tab = (View) FragmentGame._fragmentGamesXListView.getParent();
		// The with-gifts button reloads the list; the wait ends when the model's page counter
		// reads 2. Each game left must have isGiftGame 1, with the game's name as the failure
		// message.
		tab.findViewById(R.id.btn_gameswithgift).performClick();
		waitFor(() -> ModelGames._page == 2);
		assertEquals(10, ModelGames.gameSimpleInfoArray.size());
		for (GamesInfo.gameSimpleInfo game : ModelGames.gameSimpleInfoArray) {
			assertEquals(game.getGameName(), 1, game.getIsGiftGame());
		}
		ListView list = rows(FragmentGame._fragmentGamesXListView);
		// After the filter, the first row shows the first game of the filtered model.
		assertEquals(ModelGames.gameSimpleInfoArray.get(0).getGameName(), title(list, 1, R.id.items_game_name));
	}

	@Test
	public void aTapOnTheListHeaderOpensNothingAndTheLastGameOpensItsDetail() {
		ActivityHome home = startHome();
		waitFor(() -> FragmentGame._fragmentGamesXListView.getAdapter() != null);
		ListView gifts = rows(FragmentHome._fragmentHomeListView);
		ListView games = rows(FragmentGame._fragmentGamesXListView);
		// Position 0 is the header row of both lists, so neither click starts an activity.
		gifts.performItemClick(gifts.getChildAt(0), 0, 0);
		games.performItemClick(games.getChildAt(0), 0, 0);
		assertNull(shadowOf(home).getNextStartedActivity());

		// List position 10 maps to model index 9, one less because of the header.
		games.performItemClick(games.getChildAt(10), 10, 0);
		assertEquals(ModelGames.gameSimpleInfoArray.get(9).getGameId(), shadowOf(home).getNextStartedActivity().getIntExtra("game_id", 0));
	}

	@Test
	public void adsAdapterWrapsOntoItsOwnAdsAndShowsNoneWithoutAds() {
		ActivityHome home = startHome();
		new WidgetImageAdapter(home); // an earlier adapter, as when the home screen is rebuilt
		// With the three ads loaded at the start, slot index 4 comes back to the ad at index 1,
		// whose gift id is 3.
		new WidgetImageAdapter(home).getView(4, null, null).performClick(); // the fifth slot shows the second ad again
		assertEquals(3, shadowOf(home).getNextStartedActivity().getIntExtra("gift_id", 0));

		// Caching an empty ad array under "Ads" leaves a new adapter with no ads, so the laid-out
		// list has no children.
		LruCacheLoader.getInstance().addBytesToMemoryCache("Ads", AdsInfo.adInfoArray.getDefaultInstance().toByteArray());
		ListView ads = new ListView(home);
		ads.setAdapter(new WidgetImageAdapter(home));
		assertEquals(0, rows(ads).getChildCount());
	}

	@Test
	public void anImageCutOffMidwayLeavesNoPartialFileBehind() throws Exception {
		ActivityHome home = startHome();
		byte[] png;
		// The whole image is fetched first so the handler below can send exactly half of its
		// bytes.
		try (InputStream whole = new URL("http://portal.example/img/whole.png").openStream()) {
			png = whole.readAllBytes();
		}
		StubServer.route("/img/cut.png", exchange -> { // half the image, then the connection drops
			// A length of 0 sends the body chunked, so the client cannot tell from the headers
			// that the body will be cut short.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(png, 0, png.length / 2);
			exchange.getResponseBody().flush();
			exchange.setStreams(null, new OutputStream() { // failing to close it, the server drops the connection
				@Override
				public void write(int b) {
				}

				@Override
				public void close() throws IOException {
					throw new IOException("connection dropped");
				}
			});
		});
		try {
			// The task is given a throwaway ImageView. What matters is the file the task may
			// leave, not what it shows.
			DownloadBitmapTask cut = new DownloadBitmapTask(new ImageView(home), "118");
			cut.execute("http://portal.example/img/cut.png");
			// FINISHED is reached whether the download succeeded or failed, so the check below
			// runs after the task is done.
			waitFor(() -> cut.getStatus() == AsyncTask.Status.FINISHED);
			assertFalse(new File(Environment.getExternalStorageDirectory(), "TencentIwan/cut.png").exists());
		} finally {
			// Routing to null removes the handler for this path.
			StubServer.route("/img/cut.png", null);
		}
	}

	/** Opens Home's overflow menu and gives its popup. */
	static View overflow(ActivityHome home) {
		// The overflow item opens a popup kept in a static field, and its content view holds the
		// menu's login, logout and profile views.
		shadowOf(home).getOptionsMenu().performIdentifierAction(R.id.ab_overflow, 0);
		return ActivityHome._popupWindow.getContentView();
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Signs in on the Login screen that the given click opens. */
	static Login signIn(View opensLogin, String account, String password) {
		opensLogin.performClick();
		// The next started activity is read from the application and not from an activity, because
		// the click may come from a popup or a dialog.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Login.class.getName(), intent.getComponent().getClassName());
		Login login = Robolectric.buildActivity(Login.class, intent).setup().get();
		((EditText) login.findViewById(R.id.account)).setText(account);
		((EditText) login.findViewById(R.id.password)).setText(password);
		login.findViewById(R.id.btnLogin).performClick();
		return login;
	}

	@Test
	public void signInFillsTheProfileThatTheOverflowMenuShowsAndSignOutClearsIt() {
		ActivityHome home = startHome();
		View menu = overflow(home);
		assertEquals("登录", text(menu, R.id.profileNick));
		assertEquals(View.GONE, menu.findViewById(R.id.logout).getVisibility());

		// An empty password is refused with a toast: Login stays open and the user stays signed
		// out.
		Login refused = signIn(menu.findViewById(R.id.login), "10001", "");
		assertEquals("登录失败: 请输入密码", ShadowToast.getTextOfLatestToast());
		assertFalse(refused.isFinishing());
		assertFalse(ActivityHome._autoLogin.isLogin());

		Login login = signIn(menu.findViewById(R.id.login), "10001", "secret");
		assertTrue(login.isFinishing());
		// A score of 12345 reads as "12金345银", the thousands before 金 and the rest before 银; the
		// same split gives "0金100银" for the reward below.
		waitFor(() -> "12金345银".equals(ActivityHome._autoLogin.getCoin()));
		assertEquals(12345, ModelAccount.getInstance()._userInfo.getScore());
		home = startHome(); // signed in, the next start gets the daily login reward
		assertEquals("每日登录奖励 0金100银", ShadowToast.getTextOfLatestToast());
		menu = overflow(home);
		assertEquals("10001", text(menu, R.id.profileNick));
		assertEquals("12金345银", text(menu, R.id.profileCoin));

		// Signing out resets the coins to "0金0银" and the nick to empty, and starts Login.
		menu.findViewById(R.id.logout).performClick();
		assertFalse(ActivityHome._autoLogin.isLogin());
		assertEquals("0金0银", ActivityHome._autoLogin.getCoin());
		assertEquals("", ActivityHome._autoLogin.getNick());
		assertEquals(Login.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void dailyLoginRewardIsKeptInItsModel() {
		startHome();
		ExchangeTest.signIn("10001");
		startHome(); // signed in, the next start gets the daily login reward
		// The daily reward's tip is kept in ModelLogin as well as being shown as a toast.
		assertEquals("每日登录奖励 0金100银", ModelLogin.getInstance()._loginUserReward.getRewardTip());
	}

	@Test
	public void boxTabSignedInShowsTheProfileTheDrawnGiftAndTheCoinLedger() {
		ActivityHome home = startHome();
		signIn(overflow(home).findViewById(R.id.login), "10001", "secret");
		waitFor(() -> "12金345银".equals(ActivityHome._autoLogin.getCoin()));

		// draw the first gift of the list: check, confirm, draw
		rows(FragmentHome._fragmentHomeListView).getChildAt(1).findViewById(R.id.items_btn).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.code) != null);
		assertEquals("AW01-0001", text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.code));

		// tab3 switches Home to the box tab, which loads the signed-in user's drawn gifts.
		home.findViewById(R.id.tab3).performClick();
		waitFor(() -> FragmentBox._fragmentBoxXListView != null && FragmentBox._fragmentBoxXListView.getAdapter() != null
				&& ModelBox.drawGiftRecords.size() == 1);
		assertEquals("10001", text(FragmentBox.fragmentView, R.id.profileNick));
		assertEquals("12金345银", text(FragmentBox.fragmentView, R.id.profileCoin));
		ListView box = rows(FragmentBox._fragmentBoxXListView);
		assertEquals("星际飞车新手礼包", title(box, 1, R.id.items_gift_title));
		assertEquals("AW01-0001", title(box, 1, R.id.code));
		// Activities started earlier in the test are cleared, so the null check sees only this
		// click.
		shadowOf(home).clearNextStartedActivities();
		box.performItemClick(box.getChildAt(0), 0, 0); // the header row opens nothing
		assertNull(shadowOf(home).getNextStartedActivity());

		FragmentBox.fragmentView.findViewById(R.id.btn_coin).performClick();
		waitFor(() -> FragmentBox._fragmentCoinXListView.getAdapter() != null);
		ListView coins = rows(FragmentBox._fragmentCoinXListView);
		// The coin ledger has two header views, so position 2 is the first record, here the
		// exchange just made for 1500.
		assertEquals(2, coins.getHeaderViewsCount());
		assertEquals("兑换星际飞车新手礼包", title(coins, 2, R.id.coin_desc));
		assertEquals("-1500", title(coins, 2, R.id.coin_num));
	}

	/** Answers every request with the given body. */
	static HttpHandler answer(byte[] body) {
		// Sends the body with its exact length and closes the exchange, so each request to the
		// route gets the same full reply.
		return exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		};
	}

	/** Scrolls the list to its end, which loads the next page, and checks that the rows in view stay. */
	static void loadMoreKeepsTheRowsInView(XListView list, BooleanSupplier loaded) {
		// Scrolls 100 pixels at a time until the last item is visible.
		while (list.getLastVisiblePosition() < list.getCount() - 1) {
			list.scrollListBy(100);
		}
		int first = list.getFirstVisiblePosition();
		// A first visible position above 0 shows the list really scrolled, which makes the later
		// comparison meaningful.
		assertTrue(first > 0);
		// Reporting the idle scroll state at the end of the list is what triggers loading the next
		// page.
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor(loaded);
		// After the load the first visible row must be the same, i.e. the list kept its place
		// instead of jumping back.
		assertEquals(first, list.getFirstVisiblePosition());
	}

	@Test
	public void boxTabListsKeepTheirPlaceWhenTheNextPageLoads() throws Exception {
		// The scroll check depends on touch mode, which is set before Home starts.
		new Instrumentation().setInTouchMode(true); // the user scrolls by touch
		ActivityHome home = startHome();
		ExchangeTest.signIn("10001");
		HttpHandler box = served("/fuli/box");
		HttpHandler coin = served("/fuli/coin");
		UserInfo.drawGiftRecordArray.Builder gifts = UserInfo.drawGiftRecordArray.newBuilder();
		UserInfo.userCostRecordArray.Builder costs = UserInfo.userCostRecordArray.newBuilder();
		// Both routes serve the same ten records for every page, so each load adds ten: 10 after
		// the first, 20 after the next.
		for (int i = 0; i < 10; i++) { // a user with many records: ten of each a page
			gifts.addDrawRecord(UserInfo.drawGiftRecord.newBuilder().setGiftName("礼包" + i).setGiftCdkey("AW-" + i));
			costs.addCostRecord(UserInfo.userCostRecord.newBuilder().setCostDesc("兑换礼包" + i).setCostNum(-100));
		}
		StubServer.route("/fuli/box", answer(gifts.build().toByteArray()));
		StubServer.route("/fuli/coin", answer(costs.build().toByteArray()));
		try {
			home.findViewById(R.id.tab3).performClick();
			waitFor(() -> FragmentBox._fragmentBoxXListView != null && FragmentBox._fragmentBoxXListView.getAdapter() != null
					&& ModelBox.drawGiftRecords.size() == 10);
			loadMoreKeepsTheRowsInView(FragmentBox._fragmentBoxXListView, () -> ModelBox.drawGiftRecords.size() == 20);
			FragmentBox.fragmentView.findViewById(R.id.btn_coin).performClick();
			waitFor(() -> FragmentBox._fragmentCoinXListView.getAdapter() != null && ModelCoin.userCostRecords.size() == 10);
			loadMoreKeepsTheRowsInView(FragmentBox._fragmentCoinXListView, () -> ModelCoin.userCostRecords.size() == 20);
		} finally {
			StubServer.route("/fuli/box", box);
			StubServer.route("/fuli/coin", coin);
		}
	}

	@Test
	public void theSessionReachesTheServerOverTlsAlone() {
		String plainPort = System.getProperty("http.proxyPort");
		// With the cleartext proxy broken, the sign-in and gift list still succeeding shows that
		// those requests travel over HTTPS.
		System.setProperty("http.proxyPort", "1"); // nothing listens there: a cleartext request fails
		try {
			ActivityHome home = startHome();
			signIn(overflow(home).findViewById(R.id.login), "10001", "secret");
			waitFor(() -> "12金345银".equals(ActivityHome._autoLogin.getCoin()));
			assertEquals(10, ModelPackGifts.packGifts.size());
		} finally {
			// The saved proxy port is put back so the following tests reach the stub server over
			// plain HTTP again.
			System.setProperty("http.proxyPort", plainPort);
		}
	}

	@Test
	public void boxTabSignedOutShowsNoRecordsAndAsksToSignIn() {
		ActivityHome home = startHome();
		home.findViewById(R.id.tab3).performClick();
		waitFor(() -> FragmentBox._fragmentBoxXListView != null && FragmentBox._fragmentBoxXListView.getAdapter() != null);
		assertEquals(0, ModelBox.drawGiftRecords.size());
		assertEquals("0金0银", text(FragmentBox.fragmentView, R.id.profileCoin));
		assertEquals(Login.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void versionCheckAtStartOffersANewerVersionAndSaysNothingOfTheSame() {
		startHome(); // tasks run one after another: the version reply came before the gift list's
		// At the default version no update dialog appears.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// With the server reporting 1.1, the next start offers the update in an alert dialog that
		// names the version.
		StubServer.setVersion("1.1");
		startHome();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("发现新版本 1.1, 是否更新?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
