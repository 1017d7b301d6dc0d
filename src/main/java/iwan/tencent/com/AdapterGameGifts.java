/*
 * Adapter over one packGiftsArray passed in. Each row shows a gift's name, today's percent and
 * intro, and the row's button carries its position as a tag. The adapter handles those clicks
 * itself. It looks the gift up by the tag, triggers ActivityHome's auto-login and asks the user to
 * confirm the cost. On confirm it points DownloadProtocolTask._replyHandler at IwanItemActivity
 * and requests the draw with the uin and skey.
 */
package iwan.tencent.com;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.protobuf.ByteString;

import iwan.tencent.com.protocol.PackGifts;

/**
 * Adapter for a game's hot gifts: name, today's stock and intro of each gift, and its exchange
 * button, which asks to confirm the cost and draws the gift; the result (17) goes to
 * IwanItemActivity.
 */
public class AdapterGameGifts extends ArrayAdapter<String> implements View.OnClickListener {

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
		View imageBtn = rowView.findViewById(R.id.items_btn);
		// The position tag tells the single shared click listener which gift was tapped.
		imageBtn.setTag(position);
		imageBtn.setOnClickListener(this);
		return rowView;
	}

	@Override
	public void onClick(View v) {
		// gift_id is final because the dialog's listener uses it after this method returns.
		final int gift_id = _packGifts.getGifts((Integer) v.getTag()).getGiftId();
		int score = _packGifts.getGifts((Integer) v.getTag()).getGiftCost();
		// Auto-login runs on every tap, before the dialog. The uin and skey are read only once the
		// user confirms.
		ActivityHome._autoLogin.doAutoLogin();
		// The cost is split into score / 1000 gold and score % 1000 silver, so 2500 shows as
		// 2金500银.
		new AlertDialog.Builder(_context).setTitle("爱玩物品兑换")
				.setMessage("您确定用 " + score / 1000 + "金" + score % 1000 + "银兑换该物品吗?")
				.setPositiveButton(R.string.btn_sure, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// The static reply handler is set before the request is sent, so this
						// draw's reply is handed to IwanItemActivity.handler.
						DownloadProtocolTask._replyHandler = IwanItemActivity.handler;
						// The uin must be numeric, or Long.parseLong throws.
						ModelPackGiftExchange2.getInstance().getDrawGift(gift_id, Long.parseLong(ActivityHome._autoLogin.getUin()),
								ByteString.copyFrom(ActivityHome._autoLogin.getSkey().getBytes()), IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET2);
					}
				}).setNegativeButton(R.string.btn_cancel, null).create().show();
	}
}
