/*
 * List adapter for the coin ledger. It takes its size and rows from the static
 * ModelCoin.userCostRecords, and each row shows the description, the signed amount and the time.
 */
package iwan.tencent.com;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import iwan.tencent.com.protocol.UserInfo;

/**
 * Adapter for the coin ledger of the box tab (ModelCoin.userCostRecords): what, how many coins,
 * when.
 */
public class AdapterCoin extends ArrayAdapter<String> {

	private final Context _context;

	public AdapterCoin(Context context, ModelCoin modelCoin) {
		super(context, R.layout.fragment_coin_items);
		_context = context;
	}

	@Override
	public int getCount() {
		return ModelCoin.userCostRecords.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated per call, and convertView is not reused.
		View rowView = inflater.inflate(R.layout.fragment_coin_items, parent, false);
		UserInfo.userCostRecord record = ModelCoin.userCostRecords.get(position);
		((TextView) rowView.findViewById(R.id.coin_desc)).setText(record.getCostDesc());
		((TextView) rowView.findViewById(R.id.coin_num)).setText((record.getCostNum() > 0 ? "+" : "") + record.getCostNum());
		((TextView) rowView.findViewById(R.id.coin_time)).setText(record.getCostTime());
		return rowView;
	}
}
