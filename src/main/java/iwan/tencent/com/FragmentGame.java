/*
 * Shows the game list tab: two toggle buttons pick all games or games with gifts, and a
 * pull-to-refresh list loads pages through the ModelGames instance. Requests start from this
 * fragment on creation, on each toggle, on refresh and on load-more. Each result comes back as a
 * message to the static handler, which rebuilds the adapter, wires item clicks to the detail
 * screen and stops the list's indicators. Context, list view and handler are static, so the
 * handler reaches whatever the latest onCreateView stored.
 */
package iwan.tencent.com;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.content.Intent;

import com.tencent.iwan.view.xlistview.XListView;

import iwan.tencent.com.protocol.GamesInfo;

public class FragmentGame extends Fragment implements XListView.IXListViewListener  {

	/**
	 * Set in onCreateView and used by the static handler and click listeners, so it stays null
	 * until the first view is created.
	 */
	protected static Context _context;
	
	//////////////////////////////////界面部分/////////////////////////////////////////////////
	public static XListView _fragmentGamesXListView;
	 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		//////////////////////////////////界面部分/////////////////////////////////////////////////
		View fragmentView = inflater.inflate(R.layout.fragment_game, null);
		 _context = this.getActivity();
		 
		 final Button btnGames 	   	   = (Button)fragmentView.findViewById(R.id.btn_games		);          
	     final Button btnGamesWithGift = (Button)fragmentView.findViewById(R.id.btn_gameswithgift);
	     // Choosing the all-games tab restyles both buttons, switches the model's kind and
	     // restarts from page 1 before fetching.
	     btnGames.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnGames.setBackgroundResource(R.drawable.btn_games_all);
				btnGames.setTextColor(_context.getResources().getColor(R.color.btn_txt_dark));
				btnGamesWithGift.setBackgroundResource(R.drawable.btn_games);
				btnGamesWithGift.setTextColor(_context.getResources().getColor(R.color.iwan_white));
				ModelGames modelGames = ModelGames.getInstance();
				modelGames.setKind(GamesInfo.gameListReq.gameKind.all_game);	
				// The page is reset to 1 before the fetch so the newly chosen kind is requested
				// from its first page.
				ModelGames._page = 1;
				modelGames.getGames();
			}
		});
	     
	     btnGamesWithGift.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// Mirrors the other listener: dark text goes to the chosen button and white
					// text to the other.
					btnGames.setBackgroundResource(R.drawable.btn_games_revert);
					btnGames.setTextColor(_context.getResources().getColor(R.color.iwan_white));
					btnGamesWithGift.setBackgroundResource(R.drawable.btn_games_all_revert);
					btnGamesWithGift.setTextColor(_context.getResources().getColor(R.color.btn_txt_dark));
					ModelGames modelGames = ModelGames.getInstance();
					modelGames.setKind(GamesInfo.gameListReq.gameKind.gift_game);
					ModelGames._page = 1;
					modelGames.getGames();
				}
			});
	     //////////////////////////////////游戏列表/////////////////////////////////////////////////
	     
		_fragmentGamesXListView 			= (XListView)fragmentView.findViewById(R.id.fragmentGamesXListView);
		// This fragment receives the list's pull-to-refresh and load-more callbacks.
		_fragmentGamesXListView.setXListViewListener(this);
		_fragmentGamesXListView.setPullRefreshEnable(true);
		_fragmentGamesXListView.setPullLoadEnable(true);
		
		// The initial load runs on every view creation; no kind is set here, so the model's
		// current kind is used.
		ModelGames modelGames = ModelGames.getInstance();
		ModelGames._page = 1;
		modelGames.getGames();
		
		return fragmentView;
	}

		/**
		 * Called after a page arrives to hide both the refresh and load-more indicators and to
		 * label the refresh time.
		 */
		static void onLoadFinished()
		{
			_fragmentGamesXListView.stopRefresh();
			_fragmentGamesXListView.stopLoadMore();
			_fragmentGamesXListView.setRefreshTime("刚刚");		
		}
		/**
		 * Created once when the class loads; it relies on _context and the list view set by the
		 * latest onCreateView.
		 */
		public static Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) 
				{
					case IwanConst._TAG_DOWNLOAD_TASK_GAMES:  
					{
						Log.i("iWan", ">>>>>>>>>>>通知更新游戏列表UI");

						// A new adapter is built and attached for every result message.
						AdapterGames adapterGames = new AdapterGames(_context);
						_fragmentGamesXListView.setAdapter(adapterGames);
				
						_fragmentGamesXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				        	@Override
				        	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				        		// Position 0 is skipped and each other position maps to index
				        		// position - 1, so position 1 opens the first game; positions past
				        		// the list size do nothing.
				        		if (position > 0 && position <= ModelGames.gameSimpleInfoArray.size())
				        		{
				        			Intent intent = new Intent(FragmentHome._context, ActivityDetail.class);
						        	intent.putExtra("from", 			1);
						        	intent.putExtra("game_id", 			ModelGames.gameSimpleInfoArray.get(position - 1).getGameId());
						    		_context.startActivity(intent);
				        		}
				        	}
				        });
						adapterGames.notifyDataSetChanged();
						
						onLoadFinished();
						// Scrolls to the position the model recorded, after the indicators are
						// stopped.
						_fragmentGamesXListView.setSelection(ModelGames._smoothScrollToPosition);
					}
					break;
				}
			}
		};

	
	  @Override
	  public void onRefresh() {
			ModelGames modelGames = ModelGames.getInstance();
			// Refresh restarts from page 1 and keeps the current kind.
			ModelGames._page = 1;
			modelGames.getGames();
	  }
			
	  @Override
	  public void onLoadMore() {
			ModelGames modelGames = ModelGames.getInstance();
			
			// Load-more leaves _page unchanged, so the request uses whatever page the model
			// currently holds.
			modelGames.getGames();
	  }
}
