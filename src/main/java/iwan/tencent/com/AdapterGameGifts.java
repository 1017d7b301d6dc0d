package iwan.tencent.com;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import iwan.tencent.com.protocol.PackGifts;

/**
 * Adapter for a game's hot gifts: name, today's stock and intro of each gift.
 */
public class AdapterGameGifts extends ArrayAdapter<String> {

	private final Context _context;
	private final PackGifts.packGiftsArray _packGifts;

	public AdapterGameGifts(Context context, PackGifts.packGiftsArray packGifts) {
		super(context, R.layout.iwan_game_gifts_items);
		_context = context;
		_packGifts = packGifts;
	}

	@Override
	public int getCount() {
		return _packGifts.getGiftsCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.iwan_game_gifts_items, parent, false);
		PackGifts.packGift gift = _packGifts.getGifts(position);
		((TextView) rowView.findViewById(R.id.items_gift_title)).setText(gift.getGiftName());
		((TextView) rowView.findViewById(R.id.items_gift_surplus)).setText(gift.getTodayPercent() + "%");
		((TextView) rowView.findViewById(R.id.items_gift_intro)).setText(gift.getGiftIntro());
		return rowView;
	}
}
