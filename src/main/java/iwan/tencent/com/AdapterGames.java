/*
 * Games list adapter that takes its count and rows from the static ModelGames.gameSimpleInfoArray.
 * Each row shows the icon, name, intro, download count with package size, and a gift-type marker
 * only when isGiftGame is 1. The static setIcon is also used by AdapterBox.
 */
package iwan.tencent.com;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import iwan.tencent.com.protocol.GamesInfo;

/**
 * Adapter for the games list; its rows come from ModelGames.gameSimpleInfoArray.
 */
public class AdapterGames extends ArrayAdapter<String> {

	private final Context _context;
	private final ImageLoader _imageLoader;

	public AdapterGames(Context context) {
		super(context, R.layout.fragment_game_items);
		_context = context;
		_imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		// Rows are indexed straight into this static list, so it must not change while the list is
		// drawn.
		return ModelGames.gameSimpleInfoArray.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, and convertView is not reused.
		View rowView = inflater.inflate(R.layout.fragment_game_items, parent, false);
		GamesInfo.gameSimpleInfo game = ModelGames.gameSimpleInfoArray.get(position);

		ImageView imageViewGameIcon = (ImageView) rowView.findViewById(R.id.items_game_icon);
		setIcon(_imageLoader, imageViewGameIcon, game.getGameIcon());

		((TextView) rowView.findViewById(R.id.items_game_name)).setText(game.getGameName());
		((TextView) rowView.findViewById(R.id.items_game_intro)).setText(game.getGameIntro());
		((TextView) rowView.findViewById(R.id.items_game_download)).setText(game.getDownloadNum() + "次下载  " + game.getPackageSize());
		// Only the value 1 shows the marker. Any other value hides it with GONE, so it takes no
		// space.
		rowView.findViewById(R.id.items_gifttype_icon).setVisibility(game.getIsGiftGame() == 1 ? View.VISIBLE : View.GONE);
		return rowView;
	}

	/** Shows the icon from the memory cache, or downloads it; the default icon for no URL. */
	static void setIcon(ImageLoader imageLoader, ImageView imageView, String imageUrl) {
		if (imageUrl.length() > 7 && imageUrl.substring(0, 4).equals("http")) {
			Bitmap bm = imageLoader.getBitmapFromMemoryCache(imageUrl);
			if (bm == null) {
				// On a cache miss, a download is started for this view at the _THUMBNAIL_SIZE_GAME
				// size.
				new DownloadBitmapTask(imageView, IwanConst._THUMBNAIL_SIZE_GAME).execute(imageUrl);
			} else {
				imageView.setImageBitmap(bm);
			}
		} else {
			imageView.setImageResource(R.drawable.icon_game_default);
		}
	}
}
