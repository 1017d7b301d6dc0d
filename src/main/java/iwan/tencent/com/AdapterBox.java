/*
 * List adapter for the box tab's gift records. It takes the row count and each row from the static
 * ModelBox.drawGiftRecords, not from the ArrayAdapter's own items. Each row shows the game icon,
 * gift name, code and draw time. The row's copy button puts the code on FragmentBox.clipboard
 * under the label "cdkey" and shows a toast.
 */
package iwan.tencent.com;

import android.content.ClipData;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import iwan.tencent.com.protocol.UserInfo;

/**
 * Adapter for the gift records of the box tab (ModelBox.drawGiftRecords); a row's button copies
 * its code.
 */
public class AdapterBox extends ArrayAdapter<String> {

	private final Context _context;
	private final ImageLoader _imageLoader;

	public AdapterBox(Context context, ModelBox modelBox) {
		super(context, R.layout.fragment_box_items);
		_context = context;
		_imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		// The list must not change between getCount and the getView calls that follow it, since
		// positions index it directly.
		return ModelBox.drawGiftRecords.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on every call, so each row's views and listener belong to that
		// call's record only.
		View rowView = inflater.inflate(R.layout.fragment_box_items, parent, false);
		final UserInfo.drawGiftRecord record = ModelBox.drawGiftRecords.get(position);

		// Reuses AdapterGames.setIcon, which shows a cached bitmap, downloads a missing one, or
		// shows the default icon.
		AdapterGames.setIcon(_imageLoader, (ImageView) rowView.findViewById(R.id.items_game_icon), record.getGameIcon());
		((TextView) rowView.findViewById(R.id.items_gift_title)).setText(record.getGiftName());
		((TextView) rowView.findViewById(R.id.code)).setText(record.getGiftCdkey());
		((TextView) rowView.findViewById(R.id.items_time)).setText(record.getDrawTime());
		Button btnCopy = (Button) rowView.findViewById(R.id.btn_copy);
		btnCopy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// record is final, so each click listener captures its own row's code.
				FragmentBox.clipboard.setPrimaryClip(ClipData.newPlainText("cdkey", record.getGiftCdkey()));
				Toast.makeText(_context, "激活码已复制", Toast.LENGTH_SHORT).show();
			}
		});
		return rowView;
	}
}
