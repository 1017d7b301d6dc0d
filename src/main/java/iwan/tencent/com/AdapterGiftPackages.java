/*
 * Fills each gift list row from the shared ModelPackGifts.packGifts list and turns a row button
 * tap into a network request whose reply is handled later by the static handler. onClick stores
 * the tapped button in the static _myview, and the handler reads that button's position tag to
 * find the gift again, so a click has to come before a matching message. When the reply has no
 * error, the handler asks the user to confirm the cost and sends a draw request on confirm. A
 * reply with an error is passed on to FragmentHome.handler.
 */
package iwan.tencent.com;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.protobuf.ByteString;

import iwan.tencent.com.protocol.PackGifts;

public class AdapterGiftPackages extends ArrayAdapter<String> implements View.OnClickListener{
	
	private final ImageLoader _imageLoader;
	/**
	 * Static, so the static handler can build its dialog with it; each new adapter replaces it.
	 */
	protected static Context _context;
	/**
	 * The last tapped row button; its Integer tag is the row position that the handler looks up.
	 */
	static View _myview;
	
	public AdapterGiftPackages(Context context) {
		super(context, R.layout.iwan_home_items);
		_context = context;
		_imageLoader = ImageLoader.getInstance();
	}

    /**
     * Counts the shared gift list rather than the adapter's own items, so that list must be filled
     * before the list view asks.
     */
    @Override
    public int getCount() {
        return ModelPackGifts.packGifts.size();
    }
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
    	LayoutInflater inflater = (LayoutInflater) _context.
    		    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    		// A new row is inflated on every call; convertView is not reused.
    		View rowView = inflater.inflate(R.layout.iwan_home_items, parent, false);


    	ImageView imageViewGameIcon=(ImageView)rowView.findViewById(R.id.items_game_icon);
    	String imageUrl=ModelPackGifts.packGifts.get(position).getGameIcon();
		// Only strings longer than seven characters that start with "http" count as URLs; anything
		// else, an empty string included, gets the default icon.
		if(imageUrl.length()>7 && imageUrl.substring(0, 4).equals("http")){
		
			imageViewGameIcon.setTag(imageUrl);
			
			// A cached bitmap is shown at once; otherwise a background task downloads it, scales
			// it to the game thumbnail size and sets it on this view when done.
			Bitmap bm=_imageLoader.getBitmapFromMemoryCache(imageUrl);
			if(bm==null){
				DownloadBitmapTask downloadBitmapTask = new DownloadBitmapTask(imageViewGameIcon,IwanConst._THUMBNAIL_SIZE_GAME);
				downloadBitmapTask.execute(imageUrl);
			}else{
				imageViewGameIcon.setImageBitmap(bm);
			}	
		}else{
			imageViewGameIcon.setImageResource(R.drawable.icon_game_default);
		}
		
		
		TextView textViewGiftTitle=(TextView)rowView.findViewById(R.id.items_gift_title);
    	textViewGiftTitle.setText(ModelPackGifts.packGifts.get(position).getGiftName());
    	
        ImageView imageViewGiftTypeIcon=(ImageView)rowView.findViewById(R.id.items_gifttype_icon);
        PackGifts.packGift.giftStatus gift_status=ModelPackGifts.packGifts.get(position).getGiftStatus();
        // Status 1 shows the hot icon and status 2 the tao icon; any other value leaves the
        // layout's default image.
        switch(gift_status.getNumber())
        {
        case 1:
        	imageViewGiftTypeIcon.setImageResource(R.drawable.icon_hot);
        	break;
        case 2:
        	imageViewGiftTypeIcon.setImageResource(R.drawable.icon_tao);
        	break;
        }
        
	    TextView textViewGiftSurplus=(TextView)rowView.findViewById(R.id.items_gift_surplus);
	    // Today's percentage is shown as it is, so 35 becomes "35%".
	    textViewGiftSurplus.setText(String.valueOf(ModelPackGifts.packGifts.get(position).getTodayPercent())+"%");
	    
	    // Gift account 1 picks the get_view button image and anything else the get image; onClick
	    // branches on the same test. Either way the tag holds the row position.
	    if(ModelPackGifts.packGifts.get(position).getGiftAccount()==1){
	    	ImageButton imageBtn=(ImageButton)rowView.findViewById(R.id.items_btn);
		    imageBtn.setTag(position);
	    	imageBtn.setBackgroundResource(R.drawable.icon_btn_get_view);
	    	imageBtn.setOnClickListener(this);
	    }else{
	    	ImageButton imageBtn=(ImageButton)rowView.findViewById(R.id.items_btn);
		    imageBtn.setTag(position);
	    	imageBtn.setBackgroundResource(R.drawable.icon_btn_get);
	    	imageBtn.setOnClickListener(this);
	    }
	    
	    TextView textViewGiftIntro=(TextView)rowView.findViewById(R.id.items_gift_intro);
	    textViewGiftIntro.setText(ModelPackGifts.packGifts.get(position).getGiftIntro());
	    
		return rowView;
	}
	

	@Override 
	public void onClick(View v) {
       // The tag is the row position set in getView, and it is used to find the gift id.
       int gift_id = ModelPackGifts.packGifts.get((Integer)v.getTag()).getGiftId();
       // The stored login is refreshed first, because the request below reads the uin and skey
       // from the stored profile.
       ActivityHome._autoLogin.doAutoLogin();
       _myview = v;
       
  	  // Account 1 requests the gift's details; otherwise a draw request is sent with the stored
  	  // uin and the skey's bytes, under the check-get tag.
  	  if(ModelPackGifts.packGifts.get(((Integer)v.getTag()).intValue()).getGiftAccount()==1){
			ModelPackGiftInfo3 modelPackGiftInfo3 = ModelPackGiftInfo3.getInstance();
			modelPackGiftInfo3.getPackGiftInfo(gift_id, IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE3);
		}else{
			ModelPackGiftExchange modelPackGiftExchange = ModelPackGiftExchange.getInstance();
			modelPackGiftExchange.getDrawGift(gift_id, Long.parseLong(ActivityHome._autoLogin.getUin()), ByteString.copyFrom(ActivityHome._autoLogin.getSkey().getBytes()), IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_CHECK_GET);
		}

	}
	
	/**
	 * Acts only on messages tagged gift-get; the reply object is a ModelPackGiftExchange, and an
	 * empty error message means success.
	 */
	public static Handler handler = new Handler() {
	    @Override
	    public void handleMessage(Message msg) {
	        switch (msg.what) {
	        case IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET:
	            ModelPackGiftExchange modelPackGiftExchange = (ModelPackGiftExchange)msg.obj;
	    		if(modelPackGiftExchange._drawGiftInfo.getErrorMsg().length()==0){
	    				View v = _myview;
		    			Log.i("iWan","box_fuli_success");	    			
		 				final int gift_id = ModelPackGifts.packGifts.get((Integer)v.getTag()).getGiftId();

		 				ActivityHome._autoLogin.doAutoLogin();
		 				
		 				int score=ModelPackGifts.packGifts.get((Integer)v.getTag()).getGiftCost();
		 				// The cost is split by integer division, so 2500 gives 2 gold and 500
		 				// silver.
		 				double score_golden=score/1000;
		 				int score_silver=score%1000;
		    			AlertDialog.Builder builder = new AlertDialog.Builder(_context);
		    			builder.setIcon(R.drawable.icon)
		    				.setTitle("爱玩物品兑换")
		    				.setMessage("您确定用 "+((int)score_golden)+"金"+score_silver+"银兑换该物品吗?")
		    				.setPositiveButton(R.string.btn_sure, new DialogInterface.OnClickListener(){
		    					@Override
		    					public void onClick(DialogInterface dialog, int id) {
		    						// Confirming sends the draw request under the same gift-get
		    						// tag that this handler listens for.
		    						ModelPackGiftExchange modelPackGiftExchange = ModelPackGiftExchange.getInstance();
		    						modelPackGiftExchange.getDrawGift(gift_id, Long.parseLong(ActivityHome._autoLogin.getUin()), ByteString.copyFrom(ActivityHome._autoLogin.getSkey().getBytes()), IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET);
		    					}
		    				})
		    				.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener(){
		    					@Override
		    					public void onClick(DialogInterface dialog, int id) {}
		    				});
		    			AlertDialog alertDialog=builder.create();	
		    			alertDialog.show();
	    		} else{
	    			Log.i("iWan","box_fuli_fail");	
	    			// A new Message is built because msg is still being dispatched, and a message
	    			// in use cannot be sent again; the reply object is carried over.
	    			Message msgs=new Message();
	                msgs.what=IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET;
	                msgs.obj=msg.obj;
		 			FragmentHome.handler.sendMessage(msgs);
	    		}

	            break;
	        default:
	            break;
	        }
	    }
	};

}
