/*
 * Robolectric tests of ActivitySearchable, opened from Home's search menu item, against
 * StubServer. tapMenu gives the intent the menu item starts. results waits until the list's
 * adapter changes and then gives its rows; dot and text read the dot drawable and text of a row.
 * The tests cover the opening list, a typed key with a tap on a result, a key with no match, and a
 * key typed while the network fails.
 */
package iwan.tencent.com;

import static iwan.tencent.com.HomeTest.rows;
import static iwan.tencent.com.HomeTest.startHome;
import static iwan.tencent.com.HomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Search, opened from Home's search menu, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/**
	 * Runs before each test so the server is started and reset.
	 */
	@Before
	public void startServer() {
		StubServer.start();
		StubServer.reset();
	}

	/** Taps an item of the screen's options menu as its own listener sees it, and gives the screen it opens. */
	static Intent tapMenu(Activity activity, int id) {
		shadowOf(activity).getOptionsMenu().performIdentifierAction(id, 0);
		// This is the intent the menu item started.
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Each search swaps the list's adapter, so the test waits for one other than before; passing
	 * null waits for the first list.
	 */
	static ListView results(Activity search, ListAdapter before) {
		ListView list = (ListView) search.findViewById(R.id.searchList);
		waitFor(() -> list.getAdapter() != before);
		return rows(list);
	}

	static int dot(ListView list, int position) {
		// This is the drawable resource the row's dot background was created from.
		return shadowOf(list.getChildAt(position).findViewById(R.id.dot).getBackground()).getCreatedFromResId();
	}

	static String text(ListView list, int position, int id) {
		return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
	}

	@Test
	public void openingListThenAKeyThenATapOnAResult() {
		Intent intent = tapMenu(startHome(), R.id.ab_search);
		ActivitySearchable search = Robolectric.buildActivity(ActivitySearchable.class, intent).setup().get();
		// With no key typed, the opening list shows 10 rows, and the first dot shows its position
		// as 1.
		ListView list = results(search, null);
		assertEquals(10, list.getCount());
		assertEquals("1", text(list, 0, R.id.dot));
		assertEquals("星际飞车新手礼包", text(list, 0, R.id.name));
		// The third and fourth rows differ in their dot drawable.
		assertEquals(R.drawable.icon_red, dot(list, 2));
		assertEquals(R.drawable.icon_blue, dot(list, 3));

		((EditText) search.findViewById(R.id.searchKey)).setText("悠闲");
		// Typing a key starts a new search; the current adapter is passed so the wait ends at the
		// new result.
		list = results(search, list.getAdapter());
		assertEquals(2, list.getCount());
		// Rows found by a key hide the dot.
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.dot).getVisibility());
		assertEquals("悠闲牌局记牌器礼包", text(list, 1, R.id.name));
		// Tapping the second result opens the detail for gift 12 of game 2.
		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent detail = shadowOf(search).getNextStartedActivity();
		assertEquals(12, detail.getIntExtra("gift_id", 0));
		assertEquals(2, detail.getIntExtra("game_id", 0));

		((EditText) search.findViewById(R.id.searchKey)).setText("没有这个");
		// A key that matches nothing gives an empty list.
		assertEquals(0, results(search, list.getAdapter()).getCount());
	}

	@Test
	public void aKeyOnANetworkFailureShowsTheNetworkToast() {
		Intent intent = tapMenu(startHome(), R.id.ab_search);
		ActivitySearchable search = Robolectric.buildActivity(ActivitySearchable.class, intent).setup().get();
		// The opening list is awaited first, so the toast below comes from the key search.
		results(search, null);
		// The key is typed, and the toast awaited, inside HomeTest.offline.
		HomeTest.offline(() -> {
			((EditText) search.findViewById(R.id.searchKey)).setText("悠闲");
			waitFor(() -> "网络不给力,请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
		});
	}
}
