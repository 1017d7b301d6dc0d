/*
 * Shows the gift package list on the home tab and reacts to gift results. The fragment starts
 * paged requests through ModelPackGifts: kind 1 and page 1 on creation, page 1 on refresh, and the
 * current page on load-more. A static handler switches on the message tag. The list tag rebuilds
 * the adapter and wires item clicks to the detail screen, one tag opens a bottom popup, and the
 * exchange tag shows either a gift code dialog or a short-lived error dialog. Context and list
 * view are static, and the handler reads whatever the latest onCreateView stored.
 */
package iwan.tencent.com;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.iwan.view.xlistview.extension.XListViewExt;

public class FragmentHome extends Fragment implements XListViewExt.ExtIXListViewListener 
{
	/**
	 * Assigned in onCreateView; FragmentGame also uses it to build its detail intents.
	 */
	protected static Context _context;
	
	//////////////////////////////////界面部分/////////////////////////////////////////////////
	static XListViewExt _fragmentHomeListView;
	 
    @Override
    public void onCreate(Bundle savedInstanceState) {
         Log.i("devtrace", "home_onCreate");
    	super.onCreate(savedInstanceState);
	    
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		Log.i("devtrace", "home_onCreateView");
		//////////////////////////////////界面部分/////////////////////////////////////////////////
		View fragmentView = inflater.inflate(R.layout.fragment_home, container, false);
		 // Holds the activity of the latest view and stays null until the first onCreateView.
		 _context = this.getActivity();

		//////////////////////////////////礼包列表/////////////////////////////////////////////////
	     
		_fragmentHomeListView  	 = (XListViewExt)fragmentView.findViewById(R.id.xListViewExt);
		_fragmentHomeListView.setXListViewListener(this);
		_fragmentHomeListView.setPullRefreshEnable(true);
		_fragmentHomeListView.setPullLoadEnable(true);
		
		// Kind 1 and page 1 are set before the first fetch, and the result arrives later through
		// the handler.
		ModelPackGifts modelPackGifts = ModelPackGifts.getInstance();
		modelPackGifts.setPage(1);
		modelPackGifts.setKind(1);
		modelPackGifts.getPackGifts();
		
		return fragmentView;
	}

		/**
		 * Hides both indicators and labels the refresh time once a page has been shown.
		 */
		static void onLoadFinished()
		{
			_fragmentHomeListView.stopRefresh();
			_fragmentHomeListView.stopLoadMore();
			_fragmentHomeListView.setRefreshTime("刚刚");		
		}
	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) 
			{
				case IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGES:  
				{
					Log.i("iWan", ">>>>>>>>>>>通知更新礼包列表UI");

					// A new adapter is attached on every list result.
					AdapterGiftPackages adapter = new AdapterGiftPackages(_context);
					_fragmentHomeListView.setAdapter(adapter);
			
					_fragmentHomeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			        	@Override
			        	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
			        		// Positions are offset by one: position 0 is ignored, position 1 opens
			        		// packGifts index 0, and positions beyond the list size do nothing.
			        		if (position > 0 && position <= ModelPackGifts.packGifts.size())
			        		{
			        			Intent intent = new Intent(FragmentHome._context, ActivityDetail.class);
					        	// from is 0 here and 1 in the game list, and on this path the
					        	// detail screen also gets the gift id, the gift cost and the game
					        	// id.
					        	intent.putExtra("from", 			0);
					        	intent.putExtra("gift_id", 			ModelPackGifts.packGifts.get(position - 1).getGiftId());
					        	intent.putExtra("gift_cost", 		ModelPackGifts.packGifts.get(position - 1).getGiftCost());
					        	intent.putExtra("game_id", 			ModelPackGifts.packGifts.get(position - 1).getGameId());
					    		_context.startActivity(intent);
			        		}
			        	}
			        });
					adapter.notifyDataSetChanged();
					// The selection is restored before the indicators are stopped.
					_fragmentHomeListView.setSelection(ModelPackGifts._smoothScrollToPosition);
					
					onLoadFinished();
				}
				break;
	    
			case IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE:  
				
				{
				Log.i("iWan", ">>>>>>>>>>>通知更新礼包领取UI");
				// Opens the popup at bottom centre and passes a freshly inflated item view as the
				// parent argument.
				PopupWindowSliper menuWindow = new PopupWindowSliper(_context, null);
				LayoutInflater mInflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View itemAdsView = mInflater.inflate(R.layout.iwan_home_items, null);
				menuWindow.showAtLocation(itemAdsView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        		}//领取礼包
        		break;
			case IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET:  
			{
				Log.i("iWan", ">>>>>>>>>>>谈层提示礼包兑换结果");
				// The exchange result is carried in msg.obj and cast without a check, so the
				// sender must put a ModelPackGiftExchange there.
				final ModelPackGiftExchange modelPackGiftExchange = (ModelPackGiftExchange)msg.obj;

        		// An empty error message means success and shows the gift code dialog; any other
        		// text is shown as an error instead.
        		if (modelPackGiftExchange._drawGiftInfo.getErrorMsg().length() == 0)
        		{
        			android.app.AlertDialog dialog = new AlertDialog.Builder(_context).create();
        			// setContentView is called after show(), so the custom layout replaces the
        			// content the dialog sets up when it is shown.
        			dialog.show();
        			dialog.getWindow().setContentView(R.layout.custom_dialog);
        			dialog.setTitle("腾讯爱玩");
        			
        			// Any exception while filling in the dialog is caught and ignored, and the
        			// dialog stays as it was shown.
        			try{
        			final TextView tvCode = (TextView)dialog.findViewById(R.id.code);
        			tvCode.setText(modelPackGiftExchange._drawGiftInfo.getGiftCdkey());
        			
        			final TextView tvActiveIntro = (TextView)dialog.findViewById(R.id.activeIntro);
        			String html = modelPackGiftExchange._drawGiftInfo.getActiveIntro();
        			// The activation text is HTML and is rendered through Html.fromHtml.
        			tvActiveIntro.setText(Html.fromHtml(html));
        			
        			Button btn = (Button)dialog.findViewById(R.id.btnActive);
        			btn.setOnClickListener(new View.OnClickListener() {

        				@Override
        				public void onClick(View arg0) {
        						try {
        		    				// First tries to launch the game's installed package; if this
        		    				// throws, the catch falls back to a download link.
        		    				PackageManager packageManager = _context.getPackageManager();
        		    				Intent intent = packageManager.getLaunchIntentForPackage(modelPackGiftExchange._drawGiftInfo.getPackage());
        		    				_context.startActivity(intent);
        						} catch (Exception e) {
        							// The fallback runs only when the active URL is longer than 10
        							// characters; it opens the Android URL with a VIEW intent, and
        							// a toast reports any failure.
        							if (modelPackGiftExchange._drawGiftInfo.getActiveUrl().length() > 10)
        							{
        								try {
        		    						Intent intent = new Intent();
        		                			intent.setAction("android.intent.action.VIEW");
        		                			Uri url = Uri.parse(modelPackGiftExchange._drawGiftInfo.getAndroidUrl());
        		                			intent.setData(url);

        									_context.startActivity(intent);
        								} catch (Exception e1) {
        									Toast.makeText(_context, "无法下载游戏请稍后再试", Toast.LENGTH_SHORT).show();
        								}
        								
        							}
        						}
        				}
        				});
        			}
        			catch(Exception e)
        			{
        				
        			}

        		}
        		else
        		{
        			// On the error path a plain dialog shows the server message, and a Handler on
        			// the current thread closes it after 3000 ms.
        			AlertDialog.Builder builder = new AlertDialog.Builder(_context);
        			builder.setMessage(modelPackGiftExchange._drawGiftInfo.getErrorMsg());
        			
        			final AlertDialog alertDialog = builder.create();
        			alertDialog.show();
        		    Handler handler = new Handler();
        			handler.postDelayed(new Runnable() {
        			    public void run() {
        			    	alertDialog.cancel();
        			    	alertDialog.dismiss();
        			    }
        			}, 3000);
        		}
        		}//领取礼包
        		break;
			}
		}
	};

	
	  @Override
	  public void onRefresh() {
			ModelPackGifts modelPackGifts = ModelPackGifts.getInstance();
			// Refresh sets page 1 but keeps the current kind.
			modelPackGifts.setPage(1);
			modelPackGifts.getPackGifts();
	  }
			
	  @Override
	  public void onLoadMore() {
			ModelPackGifts modelPackGifts = ModelPackGifts.getInstance();
			// Load-more keeps the model's current page.
			modelPackGifts.getPackGifts();
	  }
}
