/*
 * Builds a two-tab screen, one tab listing the user's gift records and the other the user's coin
 * spending, each shown in an XListView that is swapped into a single container. Creating the view
 * shows the gift list and requests page 1. A tab press or pull-to-refresh resets that tab's model
 * to page 1 and requests again with the login's uin and skey, while load-more requests without
 * resetting the page. Results come back through the static handler, which first refreshes the
 * coin, avatar and nick header, then binds or updates the adapter of the list named by msg.what
 * and stops its indicators. All state is static, so the handler always acts on the views made by
 * the latest onCreateView and tab press.
 */
package iwan.tencent.com;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.protobuf.ByteString;
import com.tencent.iwan.view.xlistview.XListView;

public class FragmentBox extends Fragment {
	/**
	 * Set to the hosting activity in onCreateView; the handler uses it to build adapters and to
	 * start the detail activity.
	 */
	protected static Context _context;
	public static ClipboardManager clipboard;
	public static LoginHelper mLoginHelper = null;
	
	/**
	 * Kept so the tab listeners can inflate new lists after onCreateView has returned.
	 */
	private static LayoutInflater _layoutInflater = null;	
	/**
	 * Holds one list at a time; every tab press empties it before adding the new list.
	 */
	private static LinearLayout _listContainer = null;
	/**
	 * Replaced on every box-tab press, so each press gives a list with no adapter, which the
	 * handler then detects and fills; the handler throws, and logs, if a result arrives before any
	 * list exists.
	 */
	public static XListView _fragmentBoxXListView;
	/**
	 * Replaced on every coin-tab press; it stays null until the coin tab is first pressed, so coin
	 * results that arrive earlier end in the handler's catch block.
	 */
	public static XListView _fragmentCoinXListView;	
	/**
	 * Inflated once per onCreateView and added as the header of each coin list built from then on.
	 */
	public static View _coinHeader;
	/**
	 * The handler checks this for null and skips the profile header refresh until a view has been
	 * created.
	 */
	public static View fragmentView = null;		
	
    @Override    
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {  
    	_layoutInflater = inflater;
    	fragmentView = inflater.inflate(R.layout.fragment_box, null);
		_coinHeader = inflater.inflate(R.layout.fragment_coin_listheader, null);			   	
    	_context = getActivity();   	
    	clipboard = (ClipboardManager)_context.getSystemService(Context.CLIPBOARD_SERVICE);
   	
        // 福利箱 金币 ListView 容器    
    	_listContainer = (LinearLayout) fragmentView.findViewById(R.id.listContainer);
		// 福利箱按钮
    	final ImageButton btnBox = (ImageButton) fragmentView.findViewById(R.id.btn_box);
    	final ImageButton btnCoin = (ImageButton) fragmentView.findViewById(R.id.btn_coin);    	
    	// The box tab rebuilds its list from scratch rather than reusing the old one, so scroll
    	// position and adapter are dropped on every press.
    	btnBox.setOnClickListener(new View.OnClickListener() {    		
			@Override
			public void onClick(View v) {				
				_listContainer.removeAllViews();
				View xlistView = _layoutInflater.inflate(R.layout.fragment_box_xlistview, null);
				_listContainer.addView(xlistView);
				_fragmentBoxXListView = (XListView) xlistView.findViewById(R.id.fragmentBoxXListView);
				// A new listener each time; its refresh and load-more callbacks drive the same
				// model as the tab press.
				_fragmentBoxXListView.setXListViewListener(new IXListViewListenerBox());
				_fragmentBoxXListView.setPullRefreshEnable(true);
				_fragmentBoxXListView.setPullLoadEnable(true);
				
				ModelBox modelBox = ModelBox.getInstance();
				// Setting page 1 before the request makes a tab press behave like a refresh; only
				// onLoadMore requests without this reset.
				modelBox.setPage(1);
				// The uin string must be numeric, or Long.parseLong throws NumberFormatException
				// here on the UI thread; the skey is sent as its bytes in the platform default
				// charset.
				modelBox.getDrawGiftRecords(Long.parseLong(ActivityHome._autoLogin.getUin()),
						 ByteString.copyFrom(ActivityHome._autoLogin.getSkey().getBytes()));				

				// The box button gets btn_box and the coin button btn_coin_focus; the coin
				// listener below swaps the two.
				btnBox.setBackgroundResource(R.drawable.btn_box);
				btnCoin.setBackgroundResource(R.drawable.btn_coin_focus);	
			}
		});
    	    	
    	btnCoin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				_listContainer.removeAllViews();
				View xlistView = _layoutInflater.inflate(R.layout.fragment_coin_xlistview, null);
				_listContainer.addView(xlistView);
				_fragmentCoinXListView = (XListView)xlistView.findViewById(R.id.fragmentCoinXListView);
				_fragmentCoinXListView.setXListViewListener(new IXListViewListenerCoin());				
				// The header is added before the handler calls setAdapter, which older ListView
				// versions require for headers to be accepted.
				_fragmentCoinXListView.addHeaderView(_coinHeader);
				_fragmentCoinXListView.setPullRefreshEnable(true);
				_fragmentCoinXListView.setPullLoadEnable(true);
				
				ModelCoin modelCoin = ModelCoin.getInstance();
				modelCoin.setPage(1);
				modelCoin.getUserCostRecordArray(Long.parseLong(ActivityHome._autoLogin.getUin()),
						 ByteString.copyFrom(ActivityHome._autoLogin.getSkey().getBytes()));
				
				btnBox.setBackgroundResource(R.drawable.btn_box_focus);
				btnCoin.setBackgroundResource(R.drawable.btn_coin);	
			}
		});
    	// Same setup as a box-tab press, except that the button backgrounds are left as the layout
    	// sets them.
    	_listContainer.removeAllViews(); 
		View xlistView = _layoutInflater.inflate(R.layout.fragment_box_xlistview, null);
		_listContainer.addView(xlistView);
		_fragmentBoxXListView = (XListView)xlistView.findViewById(R.id.fragmentBoxXListView);
		_fragmentBoxXListView.setXListViewListener(new IXListViewListenerBox());
		_fragmentBoxXListView.setPullRefreshEnable(true);
		_fragmentBoxXListView.setPullLoadEnable(true);
		ModelBox modelBox = ModelBox.getInstance();
		modelBox.setPage(1);
		modelBox.getDrawGiftRecords(Long.parseLong(ActivityHome._autoLogin.getUin()),
				 ByteString.copyFrom(ActivityHome._autoLogin.getSkey().getBytes()));	
    	
        return fragmentView;
    }
	
	 /**
	  * Refresh resets the model to page 1 and reloads; load-more calls the same request with
	  * whatever page the model now holds.
	  */
	 protected class IXListViewListenerBox implements XListView.IXListViewListener {		
		@Override
		public void onRefresh() {			
			ModelBox modelBox = ModelBox.getInstance();
			modelBox.setPage(1);
			modelBox.getDrawGiftRecords(Long.parseLong(ActivityHome._autoLogin.getUin()),
					 ByteString.copyFrom(ActivityHome._autoLogin.getSkey().getBytes()));		
		}
		 
		@Override
		public void onLoadMore() {		
			ModelBox modelBox = ModelBox.getInstance();
			modelBox.getDrawGiftRecords(Long.parseLong(ActivityHome._autoLogin.getUin()),
					 ByteString.copyFrom(ActivityHome._autoLogin.getSkey().getBytes()));
		}	
	}
	 
	/**
	 * Same pattern as the box listener, driving the coin model and its cost-record request
	 * instead.
	 */
	protected class IXListViewListenerCoin implements XListView.IXListViewListener {		
		@Override
		public void onRefresh() {			
			ModelCoin modelCoin = ModelCoin.getInstance();
			modelCoin.setPage(1);
			modelCoin.getUserCostRecordArray(Long.parseLong(ActivityHome._autoLogin.getUin()),
					 ByteString.copyFrom(ActivityHome._autoLogin.getSkey().getBytes()));
		}
		 
		@Override
		public void onLoadMore() {		
			ModelCoin modelCoin = ModelCoin.getInstance();
			modelCoin.getUserCostRecordArray(Long.parseLong(ActivityHome._autoLogin.getUin()),
					 ByteString.copyFrom(ActivityHome._autoLogin.getSkey().getBytes()));
		}	
	}
		
	/**
	 * Stops both the refresh and the load-more indicator, whichever one started the load, and sets
	 * the refresh label to a fixed text rather than a time.
	 */
	static void onLoadFinished(XListView listView) {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");			
	}	

    /**
     * Created without a Looper argument, so it is bound to the thread that first loads this class;
     * every list result and header update runs through it.
     */
    public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The profile header refresh runs for every message, whatever its what value, before
			// the list-specific switch.
			if(fragmentView != null){
				TextView _textViewCoin = (TextView) fragmentView.findViewById(R.id.profileCoin);	
				_textViewCoin.setText(ActivityHome._autoLogin.getCoin());
				Log.i("jdoe",ActivityHome._autoLogin.getCoin() + "");
				
				ImageView _imageViewAvatar = (ImageView) fragmentView.findViewById(R.id.profileAvatar);
				TextView _textViewNick = (TextView) fragmentView.findViewById(R.id.profileNick);			
				
				// 头像
				String avatarImageUrl = ActivityHome._autoLogin.getAvatar().replace("&amp;", "&");
				// "&amp;" is unescaped first so the cache lookup and the download use the same
				// URL. The file name is the last path segment without &, ? and =, plus .png;
				// ".../abc?x=1&y=2" gives "abcx1y2.png".
				String picFileName = avatarImageUrl.substring(avatarImageUrl.lastIndexOf("/")+1).replace("&", "").replace("?", "");
				picFileName = picFileName.replace("=", "") + ".png";		
				
				ImageLoader _imageLoader = ImageLoader.getInstance();
				// The memory cache is keyed by the unescaped URL, the same string that is passed
				// to the download task.
				Bitmap bm = _imageLoader.getBitmapFromMemoryCache(avatarImageUrl);	
				    
				// On a cache miss the placeholder is shown at once and a background task is given
				// the image view, the URL and the derived file name.
				if(bm == null){
					_imageViewAvatar.setImageResource(R.drawable.icon_avatar);		
					DownloadBitmapTask task = new DownloadBitmapTask(_imageViewAvatar,"118");     	
					task.execute(new String[]{avatarImageUrl, picFileName});
				}else{			
		        	// A cached avatar is shown only while logged in; otherwise the placeholder
		        	// replaces it.
		        	if(ActivityHome._autoLogin.isLogin()){	    
		        		_imageViewAvatar.setImageBitmap(bm);			
		        	}else{
		        		_imageViewAvatar.setImageResource(R.drawable.icon_avatar);		
					}
				}				
				_textViewNick.setText(ActivityHome._autoLogin.getNick());	
			}		
        	switch (msg.what) {  
        	case IwanConst._TAG_DOWNLOAD_TASK_BOX:  
        		try{
            		// Any failure in this case, such as a null list or a failed cast, is caught
            		// and logged, and onLoadFinished is then not reached, so the list's indicators
            		// keep running.
            		ModelBox modeBox = (ModelBox)msg.obj;         		
    				// A new list (a tab press) gets an adapter; a later page updates it, so the list
    				// keeps its scroll position.
    				if (_fragmentBoxXListView.getAdapter() == null)
    					_fragmentBoxXListView.setAdapter(new AdapterBox(_context,modeBox));
    				// The cast relies on the list wrapping its adapter in a HeaderViewListAdapter,
    				// which ListView does when it has header or footer views; a plain adapter
    				// would throw ClassCastException into the catch below.
    				AdapterBox adapterBox = (AdapterBox)((android.widget.HeaderViewListAdapter)_fragmentBoxXListView.getAdapter()).getWrappedAdapter();
					// The click listener is set again on every box result, replacing the previous
					// one.
					_fragmentBoxXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// Position counts one leading row, so item n of drawGiftRecords sits
							// at position n + 1; the header and footer rows open nothing.
							if (position > 0 && position <= ModelBox.drawGiftRecords.size()) {
								Log.i("iWan", "gift_id: " + ModelBox.drawGiftRecords.get(position-1).getGiftId());
								Log.i("iWan", "game_id: " + ModelBox.drawGiftRecords.get(position-1).getGameId());				
								// Extras passed to the detail screen: from=0, plus the gift id and
								// game id of the tapped record, at index position-1.
								Intent intent = new Intent(FragmentHome._context,ActivityDetail.class);
								intent.putExtra("from",0);
								intent.putExtra("gift_id", ModelBox.drawGiftRecords.get(position-1).getGiftId());
								intent.putExtra("game_id", ModelBox.drawGiftRecords.get(position-1).getGameId());
								_context.startActivity(intent);					
							}
						}
					});
					// The adapter reads from the model, so notifying it redraws the rows for
					// whatever records the model now holds.
					adapterBox.notifyDataSetChanged();					
					FragmentBox.onLoadFinished(_fragmentBoxXListView);
        		}catch(Exception e){
        			Log.i("iWan", ">>>>>>>>>>>通知更新福利箱列表UI异常");
        		}		
				break;  
        		
        	case IwanConst._TAG_DOWNLOAD_TASK_COIN: 
        		try{
            		// Works like the box case, but sets no item click listener, so coin rows open
            		// nothing.
            		ModelCoin modeCoin = (ModelCoin)msg.obj;         		
    				if (_fragmentCoinXListView.getAdapter() == null)
    					_fragmentCoinXListView.setAdapter(new AdapterCoin(_context,modeCoin));
    				// The wrapped-adapter cast needs the header added on the coin-tab press; a
    				// failure is caught and logged below.
    				AdapterCoin adapterCoin = (AdapterCoin)((android.widget.HeaderViewListAdapter)_fragmentCoinXListView.getAdapter()).getWrappedAdapter();
    				adapterCoin.notifyDataSetChanged();					
    				FragmentBox.onLoadFinished(_fragmentCoinXListView);
        		}catch(Exception e){
        			Log.i("iWan", ">>>>>>>>>>>通知更新钱袋列表UI异常");
        		}						
				break;	        		
        	} 
		}			
	};	
}
