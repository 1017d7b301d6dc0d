/*
 * Shows one game's detail screen: a header with icon and install count, three swipeable tab pages
 * in a ViewPager, and an underline cursor that slides under the selected tab label. onCreate
 * stores the activity and its views in static fields, registers the static handler as the reply
 * handler, and then asks the shared ModelGameGifts for the game's data. Replies come back as
 * messages that fill the tab pages. Selecting a page re-sends the cached model to the same
 * handler, so that page's WebView loads its URL. The options menu adds search, share and an
 * overflow popup with account, settings and feedback actions. onDestroy clears the static view
 * references, but only when they still belong to this instance.
 */
package iwan.tencent.com;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import java.util.ArrayList;

public class IwanItemActivity extends Activity {

	/**
	 * Underline image under the tab labels. It is sized to one third of the screen and moved by
	 * TranslateAnimation in onPageSelected.
	 */
	private ImageView cursor;
	/**
	 * Left margin that centres the cursor bitmap inside its third of the screen. For example,
	 * screenW 1080 and bmpW 120 give (360 - 120) / 2 = 120.
	 */
	private int offset = 0; //图片移动的偏移量offset
	private int bmpW;//动画图片宽度
	/**
	 * Last selected page. onPageSelected reads it to pick the animation's start point, then
	 * overwrites it.
	 */
	private int currIndex = 0;//当前页卡编号
	private static TextView _game_gifts_tab1;
	private static TextView _game_gifts_tab2;
	private static TextView _game_gifts_tab3;
	/**
	 * Static so the handler and the tab listeners can reach it. onDestroy nulls it.
	 */
	static ViewPager viewPager;
	private ArrayList<View> tabContent;
	IwanViewPagerAdapter adapter;
	/**
	 * Created anew in each onCreate and reused by every click on the overflow menu item.
	 */
	public static PopupWindow _popupWindow = null;
	private static Button _btn_install_open;
	/**
	 * Game id from the launching intent's "game_id" extra, or 0 when the extra is absent.
	 */
	private static int _game_id = 0;
	static ImageView _item_game_icon;
	static TextView _item_install_value;
	private static IwanItemScrollView _scrollView;
	private static int _scrollViewHeight;
	static ListView _listViewGameGifts;
	LayoutInflater layoutInflater;
	static View iwan_item_content1;
	static View iwan_item_content2;
	static View iwan_item_content3;
	static Context _context;
	static ActionBar _actionBar;
	/**
	 * Last model delivered to the handler; it is null until the first tab-data message arrives.
	 * onPageSelected replays it, so a tab can load without a new request.
	 */
	static ModelGameGifts _modelGameGifts = null;

	/**
	 * Messages by what: 17 is a gift exchange result, 5, 6 and 7 carry data for tabs 1, 2 and 3,
	 * and 14 is a gift claim result. Every branch uses the static views and _context, so a message
	 * that arrives before onCreate has set them, or after onDestroy has cleared them, is dropped.
	 */
	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (_context == null)
				return;
			switch (msg.what) {
			case IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET2: // 礼包兑换结果
				Log.i("iWan", ">>>>>>>>>>>谈层提示礼包兑换结果");
				final ModelPackGiftExchange2 modelPackGiftExchange = (ModelPackGiftExchange2) msg.obj;
				// An empty error message counts as success. The dialog then shows the returned
				// CDKEY and an action button.
				if (modelPackGiftExchange._drawGiftInfo.getErrorMsg().length() == 0) {// 获取CDKEY
					final AlertDialog dialog = new AlertDialog.Builder(IwanItemActivity._context).create();
					// The custom layout is set only after show(), because AlertDialog builds its
					// own content on first show and would overwrite a layout set earlier.
					dialog.show();
					dialog.getWindow().setContentView(R.layout.custom_dialog);
					dialog.setTitle("腾讯爱玩");
					// Any exception while filling the dialog is swallowed, and the dialog stays
					// open with whatever it shows at that point.
					try {
						TextView tvCode = (TextView) dialog.findViewById(R.id.code);
						tvCode.setText(modelPackGiftExchange._drawGiftInfo.getGiftCdkey());

						Button btn = (Button) dialog.findViewById(R.id.btnActive);
						btn.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// A package name of an installed app wins over the URL. Each must be
								// longer than 10 characters. If neither is, the button does nothing.
								if(modelPackGiftExchange._drawGiftInfo.getPackage().length() > 10
										&& _context.getPackageManager().getLaunchIntentForPackage(modelPackGiftExchange._drawGiftInfo.getPackage()) != null){// start app by package
									Intent mIntent = _context.getPackageManager().getLaunchIntentForPackage(modelPackGiftExchange._drawGiftInfo.getPackage());
									_context.startActivity(mIntent);
								}else if (modelPackGiftExchange._drawGiftInfo.getActiveUrl().length() > 10){// open url
									Intent intent = new Intent();        
	                        		intent.setAction("android.intent.action.VIEW");    
	                        		Uri url = Uri.parse(modelPackGiftExchange._drawGiftInfo.getActiveUrl());    
	                        		intent.setData(url);    
	                        		_context.startActivity(intent);
								}
							}
						});
					}catch (Exception e) {
					}
				}else{// 获取CDKEY出错，弹出错误提示
					// On failure, the server's error text is shown in a plain dialog that closes
					// itself.
					AlertDialog.Builder builder = new AlertDialog.Builder(_context);
			        builder.setMessage(modelPackGiftExchange._drawGiftInfo.getErrorMsg());
			        
			        final AlertDialog dialog = builder.create();
			        dialog.show();
			        // This Handler is bound to the current thread's looper. The dialog therefore
			        // closes 3000 ms later on that same thread.
			        Handler _handler = new Handler();
			        _handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							dialog.cancel();
							dialog.dismiss();
						}
					}, 3000);
			    }
				break;
			case IwanConst._TAG_DOWNLOAD_TASK_GAME: // 游戏、礼包页卡数据
				// Cached here so that later page selections can replay it through onPageSelected.
				_modelGameGifts = (ModelGameGifts)msg.obj;
				_actionBar.setTitle(_modelGameGifts.game_name);
				// 图标的来源是网络则启动图片下载
				if (_modelGameGifts.game_icon.length() > 7 && _modelGameGifts.game_icon.substring(0, 4).equals("http")){
					// 获取图片，如果缓存中存在此图片则直接使用，否则启动异步下载
					ImageLoader imageLoader = ImageLoader.getInstance();
					Bitmap bm;
				    // The memory cache is keyed by the icon URL. On a hit the bitmap is set at
				    // once; on a miss an async DownloadBitmapTask fills the same ImageView later.
				    bm = imageLoader.getBitmapFromMemoryCache(_modelGameGifts.game_icon);
				    if (bm == null){
				    	DownloadBitmapTask task = new DownloadBitmapTask(_item_game_icon,IwanConst._THUMBNAIL_SIZE_GAME);
				    	task.execute(_modelGameGifts.game_icon);
					}else{
						_item_game_icon.setImageBitmap(bm);
					}
				}else{
					_item_game_icon.setImageResource(R.drawable.icon_game_default);
				}
				// The count is concatenated with a trailing space, so a numeric value becomes
				// text.
				_item_install_value.setText(_modelGameGifts.download_num + " ");
				// 填充热门礼包
				_listViewGameGifts = (ListView) iwan_item_content1.findViewById(R.id.listViewGameGifts);
				// A new adapter over the model's gift list is built on every tab-0 message,
				// replacing the previous one.
				AdapterGameGifts adapter = new AdapterGameGifts(_context,_modelGameGifts.modelPackGifts); 
				_listViewGameGifts.setAdapter(adapter);
				// Runs after setAdapter, so the helper works on the adapter just set.
				Utils.setListViewHeightBasedOnChildren(_listViewGameGifts);
				WebView webViewGame = (WebView) iwan_item_content1.findViewById(R.id.webViewGame);
				webViewGame.getSettings().setJavaScriptEnabled(true);           // 设置与JavaScript的交互
				webViewGame.setWebChromeClient(new WebChromeClient() {	});
				
				// Returning true consumes every touch, so the WebView itself never handles taps or
				// scrolls.
				webViewGame.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});
				// The WebView is configured again and the intro URL is reloaded each time this
				// message arrives, including on every return to tab 0.
				webViewGame.loadUrl(_modelGameGifts.game_intro_url);                                                   // 加载动态Web网页

				Log.i("iWan", ">>>>>>>>>viewPager Height = " + viewPager.getHeight());
				TextView tv = (TextView) iwan_item_content1.findViewById(R.id.item_game_intro);
				tv.setText(_modelGameGifts.game_intro);
				break;
			case IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE2: // 礼包领取结果
				Log.i("iWan", ">>>>>>>>>>>通知更新礼包领取UI");
				// msg.obj is not read here. The message only triggers a popup shown at the bottom
				// centre, anchored to a newly inflated copy of the screen layout.
				PopupWindowSliper2 menuWindow = new PopupWindowSliper2(_context,null);
		        LayoutInflater inflater = (LayoutInflater)_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		        View rowView = inflater.inflate(R.layout.iwan_item, null);  			
		        menuWindow.showAtLocation(rowView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置 		
				break;
				
			case IwanConst._TAG_DOWNLOAD_TASK_GAME_COMMENT: // 游戏测评页卡数据
				// Same pattern as tab 0 but lighter: replace the model, update the title, then
				// load the tab's URL into its own WebView.
				_modelGameGifts = (ModelGameGifts)msg.obj;
				_actionBar.setTitle(_modelGameGifts.game_name);
				
				WebView webViewRecommend = (WebView) iwan_item_content2.findViewById(R.id.webViewRecommend);
				webViewRecommend.getSettings().setJavaScriptEnabled(true);           // 设置与JavaScript的交互
				webViewRecommend.setWebChromeClient(new WebChromeClient() {	});
				webViewRecommend.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});
				webViewRecommend.loadUrl(_modelGameGifts.game_profile_url);                                                   // 加载动态Web网页
				break;
			case IwanConst._TAG_DOWNLOAD_TASK_GAME_VIDEO: // 游戏视频页卡数据
				// Like the review tab, but loads the video URL into the third page's WebView.
				_modelGameGifts = (ModelGameGifts)msg.obj;
				_actionBar.setTitle(_modelGameGifts.game_name);
				
				WebView webViewVideo = (WebView) iwan_item_content3.findViewById(R.id.webViewVideo);
				webViewVideo.getSettings().setJavaScriptEnabled(true);           // 设置与JavaScript的交互
				webViewVideo.setWebChromeClient(new WebChromeClient() {	});
				webViewVideo.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});
				webViewVideo.loadUrl(_modelGameGifts.game_video_url);                                                   // 加载动态Web网页
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iwan_item);

		// Set first, because the handler, popup and menu listeners all read _context.
		_context        = this;
		_popupWindow    = new PopupWindow(_context);

		// 初始化页卡滑动动画 and 初始化一个 ViewPager 对象
		initCursorImageView();
		// Must follow initCursorImageView. IwanOnPageChangeListener, created inside initViewPager,
		// computes its one and two fields from offset and bmpW when it is built, so both would be
		// 0 if the order were reversed.
		initViewPager();

		// 设置 ActionBar
		_actionBar = getActionBar();
		_actionBar.setDisplayHomeAsUpEnabled(true);

		_scrollView      = (IwanItemScrollView) findViewById(R.id.scrollView);
		_scrollViewHeight = _scrollView.getHeight();

		_game_id = getIntent().getIntExtra("game_id", 0);

		_item_game_icon      = (ImageView) findViewById(R.id.item_game_icon);
		_item_install_value  = (TextView) findViewById(R.id.item_install_value);
		_btn_install_open    = (Button) findViewById(R.id.btn_install_open);

		_game_gifts_tab1 = (TextView) findViewById(R.id.game_gifts_tab1);
		_game_gifts_tab2 = (TextView) findViewById(R.id.game_gifts_tab2);
		_game_gifts_tab3 = (TextView) findViewById(R.id.game_gifts_tab3);

		// Each tab label switches the pager with animation and scrolls the outer scroll view back
		// to its top.
		_game_gifts_tab1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(0, true);
				_scrollView.smoothScrollTo(0,0);
			}
		});
		_game_gifts_tab2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(1, true);
				_scrollView.smoothScrollTo(0,0);
			}
		});
		_game_gifts_tab3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(2, true);
				_scrollView.smoothScrollTo(0,0);
			}
		});

		// The id is set on the shared model before the request. The handler is registered as the
		// reply handler before gameMoreInfoReq, so the reply messages reach this screen's handler.
		ModelGameGifts modelIwanGameInfo = ModelGameGifts.getInstance();
		modelIwanGameInfo.setGameId(_game_id);
		DownloadProtocolTask._replyHandler = handler;
		modelIwanGameInfo.gameMoreInfoReq();
		Log.i("iWan", ">>>>>>>>>IwanItemActivity onCreate(), game_id = " + modelIwanGameInfo.getGameId());

		// 检测游戏是否已经安装
		PackageInfo packageInfo = null ;
		// The install check uses a fixed package name rather than _game_id. A missing package
		// throws NameNotFoundException, which leaves packageInfo null.
		try {
			// 获取相应包名的程序的信息
			packageInfo = getPackageManager().getPackageInfo("com.tencent.news", 0);
		} catch (NameNotFoundException e) {
			Log.i("iWan", ">>>>>>>>>Package Not Install... ...");
		}
		// 如果没有安装则显示安装按钮
		if (packageInfo == null){
			// In this branch the button only gets its label; no click listener is attached.
			_btn_install_open.setText("安装");
		}else{
			_btn_install_open.setText("打开");
			_btn_install_open.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Builds the package's launcher intent and starts it.
					Intent mIntent = getPackageManager().getLaunchIntentForPackage("com.tencent.news");
					startActivity(mIntent);
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The statics let go of this screen and its views once it is gone (a newer screen keeps its own).
		if (_context == this) {
			_context = null;
			_actionBar = null;
			_popupWindow = null;
			viewPager = null;
			_scrollView = null;
			_btn_install_open = null;
			_item_game_icon = null;
			_listViewGameGifts = null;
			_game_gifts_tab1 = _game_gifts_tab2 = _game_gifts_tab3 = _item_install_value = null;
			iwan_item_content1 = iwan_item_content2 = iwan_item_content3 = null;
		}
	}

	/**
	 * Sizes the cursor view to one third of the screen width and shifts its bitmap right by offset
	 * through the image matrix, so it sits centred under the first tab.
	 */
	private void initCursorImageView() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm); 
		int screenW = dm.widthPixels;

		// 设置页卡滑动动画
		cursor = (ImageView) findViewById(R.id.cursor);
		android.view.ViewGroup.LayoutParams parame = cursor.getLayoutParams(); 
		parame.width = screenW / 3;
		cursor.setLayoutParams(parame);   

		// The drawable is decoded only to read its pixel width.
		bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.line_bottom_tabs).getWidth();// 获取图片宽度

		offset = (screenW / 3 - bmpW) / 2;// 计算偏移量

		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);// 设置动画初始位置
	}

	private void initViewPager() {
		// 初始化一个 LayoutInflater 对象
		layoutInflater = getLayoutInflater(); 

		// 初始化 ArrayList，设置 Pager 页卡视图内容
		tabContent = new ArrayList<View>();
		// The three pages are inflated once, with no parent, and kept in tabContent for the
		// adapter to add and remove.
		iwan_item_content1 = layoutInflater.inflate(R.layout.iwan_item_content1, null);
		iwan_item_content2 = layoutInflater.inflate(R.layout.iwan_item_content2, null);
		iwan_item_content3 = layoutInflater.inflate(R.layout.iwan_item_content3, null);

		tabContent.add(iwan_item_content1);
		iwan_item_content1.measure(MeasureSpec.UNSPECIFIED,MeasureSpec.UNSPECIFIED);
		tabContent.add(iwan_item_content2);
		tabContent.add(iwan_item_content3);

		adapter  = new IwanViewPagerAdapter(tabContent);			
		viewPager = (ViewPager) findViewById(R.id.vPager);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		// Registered after setCurrentItem(0), so the initial selection does not call
		// onPageSelected. Tab 0 is filled by the reply message from gameMoreInfoReq instead.
		viewPager.setOnPageChangeListener(new IwanOnPageChangeListener());
	}
	/** 
	 * Viewpager 页卡适配器
	 */ 
	public class IwanViewPagerAdapter extends PagerAdapter{
		/**
		 * The list holds the same three View objects the activity inflated. instantiateItem
		 * returns a view itself, which is why isViewFromObject can compare identities.
		 */
		public ArrayList<View> tabContents;
		
		public IwanViewPagerAdapter(ArrayList<View> contents){
			tabContents = contents;
		}
		
		//获取当前窗体界面数
		@Override
		public int getCount() {
			return tabContents.size();
		}

		//判断是否由对象生成界面
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Identity comparison works because instantiateItem returns the page View itself.
			return (view == object);
		}
		
		//使从ViewGroup中移出当前View
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(tabContents.get(position));
		}

		//返回一个对象，这个对象表明了PagerAdapter适配器选择哪个对象放在当前的ViewPager中
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(tabContents.get(position), 0);
			// The page view is also the key object, which isViewFromObject matches by identity.
			return tabContents.get(position);
		}
	}
	
	/**
	 * viewPager切换监听
	 */
	public class IwanOnPageChangeListener implements OnPageChangeListener{
		/**
		 * The distance from one tab slot to the next is equal to the slot width. For example,
		 * offset 120 and bmpW 120 give one = 360, which equals 1080 / 3; two = 720 is the start of
		 * the third slot.
		 */
		int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
		int two = one * 2;// 页卡1 -> 页卡3 偏移量

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
		
		/*
		 * 显示正在选择的游戏礼包页卡
		 */
		public void onPageSelected(int position) {
			// 每次显示新页卡，都直接滑动到最顶部
			_scrollView.pageScroll(_scrollView.FOCUS_UP);

			// Each case sets the cursor's start x from currIndex and its end x from the new
			// position.
			Animation animation = null;
			switch (position) {
				case 0:
					if (1 == currIndex){
						animation = new TranslateAnimation(one, 0, 0, 0);
						
					} else if (2 == currIndex){
						animation = new TranslateAnimation(two, 0, 0, 0);
						
					}
					// instanceof is also false for null. Until the first reply arrives, selecting
					// a tab only logs and loads nothing.
					if (_modelGameGifts instanceof ModelGameGifts){
			    		Message msg = new Message();
			    		msg.what = IwanConst._TAG_DOWNLOAD_TASK_GAME;
			    		msg.obj = _modelGameGifts;
			    		handler.sendMessage(msg);
					}else{
						Log.i("iWan", ">>>>>>>>>游戏游戏、礼包Tab页卡数据还没有准备好 ... ...");
					}
					// The selected label takes the iwan colour and the other two revert to
					// tabs_text_package.
					_game_gifts_tab1.setTextColor(getResources().getColor(R.color.iwan));
					_game_gifts_tab2.setTextColor(getResources().getColor(R.color.tabs_text_package));
					_game_gifts_tab3.setTextColor(getResources().getColor(R.color.tabs_text_package));
					break;
				case 1:
					if (currIndex == 0){
						animation = new TranslateAnimation(offset, one, 0, 0);
						
					} else if (2 == currIndex){
						animation = new TranslateAnimation(two, one, 0, 0);
						
					}
					if (_modelGameGifts instanceof ModelGameGifts){
			    		Message msg = new Message();
			    		msg.what = IwanConst._TAG_DOWNLOAD_TASK_GAME_COMMENT;
			    		msg.obj  = _modelGameGifts;
						handler.sendMessage(msg);
					}else{
						Log.i("iWan", ">>>>>>>>>游戏测评Tab页卡数据还没有准备好 ... ...");
					}
					_game_gifts_tab2.setTextColor(getResources().getColor(R.color.iwan));
					_game_gifts_tab1.setTextColor(getResources().getColor(R.color.tabs_text_package));
					_game_gifts_tab3.setTextColor(getResources().getColor(R.color.tabs_text_package));
					break;
				case 2:
					if (currIndex == 0){
						animation = new TranslateAnimation(offset, two, 0, 0);
					} else if (1 == currIndex){
						animation = new TranslateAnimation(one, two, 0, 0);
					}
					if (_modelGameGifts instanceof ModelGameGifts){
			    		Message msg = new Message();
			    		msg.what = IwanConst._TAG_DOWNLOAD_TASK_GAME_VIDEO;
			    		msg.obj  = _modelGameGifts;
						handler.sendMessage(msg);
					}else{
						Log.i("iWan", ">>>>>>>>>游戏视频Tab页卡数据还没有准备好 ... ...");
					}
					_game_gifts_tab3.setTextColor(getResources().getColor(R.color.iwan));
					_game_gifts_tab1.setTextColor(getResources().getColor(R.color.tabs_text_package));
					_game_gifts_tab2.setTextColor(getResources().getColor(R.color.tabs_text_package));
					break;
			}
			// Updated before the animation starts, so the next selection computes its start point
			// from this page.
			currIndex = position;
			// TranslateAnimation does not move the view itself. fillAfter keeps the drawn cursor
			// at the end position between animations.
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(300);
			cursor.startAnimation(animation);
		}
		
		public void onPageScrollStateChanged(int arg0) {
		}
	}
	
	/**
	 * Kept after menu creation; it is given the intent from getShareIntent.
	 */
	private ShareActionProvider _shareActionProvider;
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		
		// 关联-全局搜索
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
	    // Binds the search widget to this activity's searchable configuration from the
	    // SearchManager.
	    SearchView searchView = (SearchView) menu.findItem(R.id.ab_search).getActionView();
	    searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
	    
	    // 分享
		try {
			// Any exception during share setup is caught and logged, leaving the rest of the menu
			// working.
			MenuItem shareItem = menu.findItem(R.id.ab_share);
			_shareActionProvider = (ShareActionProvider) shareItem.getActionProvider();
			_shareActionProvider.setShareIntent(getShareIntent());
		} catch (Exception e) {
			Log.i("iWan", ">>>>>>>>>没有具有分享功能的应用 ... ... " + "Exception: " + e.getMessage());
		}

		// A fresh popup layout is inflated on every click and placed in the shared _popupWindow.
		menu.findItem(R.id.ab_overflow).setOnMenuItemClickListener(new OnMenuItemClickListener() {
		    @Override 
		    public boolean onMenuItemClick(MenuItem item) {
		    	LinearLayout layout=(LinearLayout) LayoutInflater.from(_context).inflate(R.layout.iwan_popupmenu, null);  
		    	// Passing 0 for both specs means UNSPECIFIED with size 0, so the measured size is
		    	// the layout's natural size, which is then used as the popup size.
		    	layout.measure(0, 0);
		    	
		    	// A background is set together with setOutsideTouchable, so touches outside the
		    	// popup dismiss it.
		    	_popupWindow.setBackgroundDrawable(new BitmapDrawable()); 
		    	_popupWindow.setWidth(layout.getMeasuredWidth());
		    	_popupWindow.setHeight(layout.getMeasuredHeight());
		    	_popupWindow.setOutsideTouchable(true); 
		    	_popupWindow.setFocusable(true);  
		    	_popupWindow.setContentView(layout);  
		    	
		    	LinearLayout login = (LinearLayout) layout.findViewById(R.id.login);
		        TextView tvNick = (TextView) layout.findViewById(R.id.profileNick);
		        TextView tvCoin = (TextView) layout.findViewById(R.id.profileCoin);
		        ImageView imageViewAvatar = (ImageView) layout.findViewById(R.id.profileAvatar);

		        // When logged in, the popup shows the profile. Otherwise the login row clears
		        // stored login data for the current uin and opens the Login screen.
		        if (ActivityHome._autoLogin.isLogin()){
		        	tvNick.setText(ActivityHome._autoLogin.getNick());
		        	tvCoin.setText(ActivityHome._autoLogin.getCoin());
		        	
		        	ImageLoader _imageLoader = ImageLoader.getInstance();
		            // "&amp;" is unescaped so the same URL string is used as the cache key and for
		            // the download.
		            String avatarImageUrl = ActivityHome._autoLogin.getAvatar().replace("&amp;", "&");
		            Bitmap bm;
		            bm = _imageLoader.getBitmapFromMemoryCache(avatarImageUrl);
		            // On a cache miss, an async task later loads the avatar into the popup's
		            // ImageView; on a hit it is set at once.
		            if (bm == null){
		            	Log.i("iWan", ">>>>>> Avatar Bitmap In Home Is Empty :( " + avatarImageUrl);
		            	DownloadBitmapTask task = new DownloadBitmapTask(imageViewAvatar,"118");
		            	task.execute(avatarImageUrl,"avatar.png"); // 启动异步图片加载线程
					}else{
						Log.i("iWan", ">>>>>> Avatar Bitmap In Home Not Empty :) " + avatarImageUrl);
						imageViewAvatar.setImageBitmap(bm);
					}
		        }else{
		        		login.setOnClickListener(new OnClickListener() {
		        		public void onClick(View v) {
		          			_popupWindow.dismiss();
		          
		          			ActivityHome._autoLogin.clearUserLoginData(ActivityHome._autoLogin.getUin());
		          			Intent intent = new Intent(ActivityHome._context, Login.class);
		          			ActivityHome._context.startActivity(intent);
		        	    }
		       		});
		         }

			    LinearLayout settings = (LinearLayout) layout.findViewById(R.id.settings);
			    settings.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						_popupWindow.dismiss();
						Intent intent = new Intent(ActivityHome._context, ActivitySettings.class);
						_context.startActivity(intent);
					}
		        });
				
				LinearLayout feedback = (LinearLayout) layout.findViewById(R.id.feedback);
				feedback.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						_popupWindow.dismiss();
						Intent intent = new Intent(ActivityHome._context, ActivityFeedback.class);
						_context.startActivity(intent);
        			}
        		});

				LinearLayout logout = (LinearLayout) layout.findViewById(R.id.logout);
				// The logout row is active only for a logged-in user and is hidden otherwise.
				if (ActivityHome._autoLogin.isLogin()){
					logout.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							_popupWindow.dismiss();
							ActivityHome._autoLogin.clearUserLoginData(ActivityHome._autoLogin.getUin());

							Intent intent = new Intent(_context, Login.class);
							_context.startActivity(intent);
						}
					});
				}else{
					logout.setVisibility(View.GONE);
				}

				// x = anchor width - popup width aligns the popup's right edge with the anchor's.
				// For example, 1080 - 400 = 680. The negative y lifts it by the anchor height plus
				// the cursor height plus 1 px, so it opens upward over the content.
				_popupWindow.showAsDropDown(findViewById(R.id.scrollViewChild),  findViewById(R.id.scrollViewChild).getWidth() - _popupWindow.getWidth(), -(findViewById(R.id.scrollViewChild).getHeight() + findViewById(R.id.cursor).getHeight() + 1));
		    	
		    	// Returning false leaves the click unconsumed, so normal menu-item handling still
		    	// runs.
		    	return false;
		    }
		});
		    
		return super.onCreateOptionsMenu(menu);
	}
	
	private Intent getShareIntent() {
	    Intent intent = new Intent(Intent.ACTION_SEND);
	    intent.setType("image/*");
	    return intent;
	}
}
