/*
 * Search screen that calls ModelSearch.getSimplyGiftsArray with 1 and the trimmed key, once on
 * open and again on every text change. When a _TAG_DOWNLOAD_TASK_SEARCH message reaches the static
 * handler, it sets a new AdapterSearch on the list. A tap reads the gift at that position from
 * ModelSearch._simplyGiftsArray and opens ActivityDetail with from 0, gift_id and game_id.
 */
package iwan.tencent.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import iwan.tencent.com.protocol.PackGifts;

/**
 * 搜索: with no key the opening list of gifts, else the gifts matching the key (16); a tap opens
 * the gift's detail.
 */
public class ActivitySearchable extends Activity {

	/**
	 * Static so that the static handler can reach them. They point at the most recently created
	 * instance.
	 */
	protected static Context _context = null;
	private static ListView _listView = null;

	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case IwanConst._TAG_DOWNLOAD_TASK_SEARCH:
				_listView.setAdapter(new AdapterSearch(_context));
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		_context = this;

		_listView = (ListView) findViewById(R.id.searchList);
		_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list position indexes the model's current array directly, so the adapter's
				// rows must follow that array's order.
				PackGifts.simplyGift gift = ModelSearch._simplyGiftsArray.getSimplyGifts(position);
				Intent intent = new Intent(_context, ActivityDetail.class);
				intent.putExtra("from", 0);
				intent.putExtra("gift_id", gift.getGiftId());
				intent.putExtra("game_id", gift.getGameId());
				_context.startActivity(intent);
			}
		});

		EditText searchKey = (EditText) findViewById(R.id.searchKey);
		searchKey.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void afterTextChanged(Editable s) {
				// Runs after every edit, so each keystroke sends its own request. Trimming makes "
				// abc " search as "abc".
				ModelSearch.getInstance().getSimplyGiftsArray(1, s.toString().trim());
			}
		});
		// An empty key loads the opening list before the user types anything.
		ModelSearch.getInstance().getSimplyGiftsArray(1, "");
	}
}
