/*
 * Feeds an endlessly repeating strip of ad images to a flow view. The constructor parses the
 * cached "Ads" bytes into an ad list and collects each ad's bitmap from the image memory cache, in
 * list order. getView wraps any position onto those bitmaps and tags the image with the wrapped
 * index. A click looks that index up in ActivityHome's ad model and opens a game detail, a gift
 * detail or a web page, tested in that order.
 */
package iwan.tencent.com;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import iwan.tencent.com.protocol.AdsInfo;

import java.util.ArrayList;

public class WidgetImageAdapter extends BaseAdapter implements View.OnClickListener
{
	private LayoutInflater mInflater;
	
	/**
	 * This adapter's bitmaps, one for each ad in the cached ads.
	 */
	private ArrayList<Bitmap> ids = new ArrayList<Bitmap>();  
	
	/**
	 * Pixel height of the bundled image_ads_001 drawable, overwritten on each construction; being
	 * static, it can be read without an adapter instance.
	 */
	public static int _imagePlayerHeigh = 0;

	public WidgetImageAdapter(Context context)
	{
		try
		{
			// Any failure reading or parsing the cached "Ads" bytes is swallowed, and ids stays
			// empty.
			byte[] arrBytes = LruCacheLoader.getInstance().getBytesFromMemoryCache("Ads");
			
			AdsInfo.adInfoArray info = AdsInfo.adInfoArray.parseFrom(arrBytes);
			int adCount = info.getAdArrayCount();
			
			ImageLoader imageLoader = ImageLoader.getInstance();
			for(int i = 0; i < adCount; i++)
			{
				// Bitmap i belongs to ad i, which is what lets the wrapped index serve as an ad
				// index on click.
				ids.add(imageLoader.getBitmapFromMemoryCache(info.getAdArray(i).getAdUrl()));
			}
			
            
		}
		catch (Exception ex)
		{
			
		}
		
		mInflater = (LayoutInflater) context.getSystemService(
	      Context.LAYOUT_INFLATER_SERVICE);
		
		//获得图片高度
		Bitmap bp = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_ads_001);
		_imagePlayerHeigh = bp.getHeight();
	}

	@Override
	public int getCount()
	{
		// Reports an effectively endless list so the flow can keep scrolling; getView wraps
		// positions back onto the real bitmaps. Without ads there is nothing to show.
		return ids.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.image_item, null);
            
        }

		ImageView imageView = ( ImageView )convertView.findViewById(R.id.imgView);
		// Wraps the position: with 3 bitmaps, position 7 shows ids.get(7 % 3) = ids.get(1).
		imageView.setImageBitmap(ids.get(position%ids.size()));
		
		imageView.setTag(position%ids.size());
		imageView.setOnClickListener(this);
		
		return convertView;
	}

	@Override
	public void onClick(View v)
	{
		// The index is looked up in ActivityHome._ads._modelAdInfoArray rather than in the cached
		// bytes. A positive game id wins, then a positive gift id, then a non-empty URL; otherwise
		// the click does nothing.
		if(ActivityHome._ads._modelAdInfoArray.getAdArray((Integer)v.getTag()).getGameId() > 0)
		{
			Intent intent = new Intent(FragmentHome._context,
					ActivityDetail.class);
			intent.putExtra("from", 1);
			intent.putExtra("game_id", ActivityHome._ads._modelAdInfoArray.getAdArray((Integer)v.getTag()).getGameId());
			ActivityHome._context.startActivity(intent);
		}
		else if(ActivityHome._ads._modelAdInfoArray.getAdArray((Integer)v.getTag()).getGiftId() > 0)
		{
			Intent intent = new Intent(FragmentHome._context,
					ActivityDetail.class);
			// from is 0 for a gift and 1 for a game, and the gift route also carries the ad's
			// gift-side game id.
			intent.putExtra("from", 0);
			intent.putExtra("gift_id", ActivityHome._ads._modelAdInfoArray.getAdArray((Integer)v.getTag()).getGiftId());
			intent.putExtra("game_id", ActivityHome._ads._modelAdInfoArray.getAdArray((Integer)v.getTag()).getGameIdToGift());
			ActivityHome._context.startActivity(intent);
		}
		else if (ActivityHome._ads._modelAdInfoArray.getAdArray((Integer)v.getTag()).getAdGameUrl().length() > 0)
		{
			Intent intent = new Intent(FragmentHome._context,
					WebViewActivity.class);
			intent.putExtra("url", ActivityHome._ads._modelAdInfoArray.getAdArray((Integer)v.getTag()).getAdGameUrl());
			ActivityHome._context.startActivity(intent);
		}
	}
	
}
