/*
 * Shows one game's gift package: a header with the gift details and an exchange button, then a
 * three-tab pager (details, recommendations, video) inside a custom scroll view. onCreate reads
 * gift_id, gift_cost and game_id from the launching intent and binds views into static fields. For
 * a positive game id it asks ModelGameGifts for the game record, and the reply reaches the static
 * handler, which fills those same static views. Selecting a tab moves a cursor image, scrolls back
 * to the top and re-posts the cached record so the handler loads that tab's page. Once the scroll
 * passes the tab bar, a copy of it is added as a separate window and is removed when scrolling
 * back, leaving the screen or changing tabs.
 */
package iwan.tencent.com;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import com.google.protobuf.ByteString;
import com.tencent.iwan.views.CustomScrollView;

import java.util.ArrayList;

/**
 * Gets scroll positions from CustomScrollView through onScroll, which drives the floating tab bar.
 * Most views sit in static fields so GiftMessageHandler can reach them, and each onCreate points
 * them at the newest instance.
 */
public class ActivityPackage extends Activity implements
		CustomScrollView.OnScrollListener {

	static ImageView _item_game_icon;
	static TextView _item_install_value; // 下载数
	static Button _btn_install_open;

	private ImageView cursor;
	private ImageView floatCursor;
	/**
	 * The three tab pages are inflated once in initViewPager and kept; the handler looks up the
	 * web view inside each one.
	 */
	static View iwan_item_content1; // 详情页面
	static View iwan_item_content2; // 推荐页面
	static View iwan_item_content3; // 视频页面
	private static TextView _game_gifts_tab1;
	private static TextView _game_gifts_tab2;
	private static TextView _game_gifts_tab3;
	private static ViewPager viewPager;
	LayoutInflater layoutInflater;
	IwanViewPagerAdapter adapter;
	private ArrayList<View> tabContent;

	private static CustomScrollView _scrollView;

	private WindowManager mWindowManager;
	private LinearLayout mBuyLayout;
	private int screenWidth;
	private static View suspendView;
	private static WindowManager.LayoutParams suspendLayoutParams;
	/**
	 * Filled in onWindowFocusChanged after layout and 0 until then; onScroll and showSuspend read
	 * them.
	 */
	private int buyLayoutHeight;
	private int buyLayoutTop;
	private int myScrollViewTop;

	/**
	 * bmpW and offset are written by both cursor initialisers with the same formula; currIndex is
	 * the tab the cursor rests on and is updated at the end of onPageSelected.
	 */
	private int bmpW;// 动画图片宽度
	private int offset = 0;// 动画图片偏移量
	private int currIndex = 0;// 当前页卡编号

	static Context _context;
	public static PopupWindow _popupWindow = null; // 全局弹出窗口
	static LinearLayout _packInfoLinearLayout = null; // 礼包信息LinearLayout
	static TextView _tvPackName = null; // 礼包名称
	static TextView _tvPackSurplus = null; // 礼包活动剩余
	static TextView _tvPackReward = null; // 礼包奖励
	static TextView _tvPackIntro = null; // 礼包介绍
	private static ImageButton _btnPack = null; // 兑换
	/**
	 * Copied from the launching intent in onCreate; 0 when the extra is absent.
	 */
	private static int _gift_id = 0; // 礼包ID
	private static int _gift_cost = 0; // 礼包所需积分 （格式：1001 金币1银币1）
	private static int _game_id = 0; // 游戏ID
	/**
	 * Set by GiftMessageHandler when a game reply arrives; while it is null, onPageSelected posts
	 * nothing.
	 */
	static ModelGameGifts _modelGameGifts = null; // 该类用于接收游戏礼包等详情消息

	private static LinearLayout _btn_visibility; // 底部的立即兑换安装打开
	/**
	 * Natural heights measured in onCreate, before any layout pass.
	 */
	private int _originalHeight = 0; // 记录View原始高度
	private int _originalHeightBottomBtn = 0; // 记录底部按钮View原始高度

	private ShareActionProvider _shareActionProvider; // ActionBar分享结构
	static ActionBar _actionBar;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_package);

		ViewGroup vg = (ViewGroup) getWindow().getDecorView();
		Utils util = new Utils();
		util.customSystemFont(this, vg); // 修改系统字体

		_context = this;
		_popupWindow = new PopupWindow(_context);


		initCursorImageView();// 初始化顶部游标动画
		initViewPager();

		_actionBar = getActionBar();
		_actionBar.setDisplayHomeAsUpEnabled(true); // 给左上角图标的左边加上一个返回的图标

		_scrollView = (CustomScrollView) findViewById(R.id.scrollView);
		mBuyLayout = (LinearLayout) findViewById(R.id.include_common);
		_scrollView.setOnScrollListener(this);

		_scrollView.pageScroll(View.FOCUS_UP);

		// 设置View悬浮显示时需要的一些参数
		mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		// Screen width in pixels, later used as the floating bar's window width.
		screenWidth = mWindowManager.getDefaultDisplay().getWidth();

		Intent intent = this.getIntent(); // 获取此 Intent
											// 对象中保存的礼包ID,游戏名称与游戏ID信息
		_gift_id = intent.getIntExtra("gift_id", 0); // 礼包ID
		_gift_cost = intent.getIntExtra("gift_cost", 0); // 礼包所需积分
		_game_id = intent.getIntExtra("game_id", 0); // 游戏ID

		_packInfoLinearLayout = (LinearLayout) findViewById(R.id.packinfo);
		// 获取到真实的高度
		_packInfoLinearLayout.measure(0, 0);
		// measure(0, 0) passes UNSPECIFIED specs, so this is the block's wrap-content height even
		// though it has not been laid out yet.
		_originalHeight = _packInfoLinearLayout.getMeasuredHeight();

		_tvPackName = (TextView) findViewById(R.id.pack_name);
		_tvPackSurplus = (TextView) findViewById(R.id.pack_surplus);
		_tvPackReward = (TextView) findViewById(R.id.pack_reward);
		_tvPackIntro = (TextView) findViewById(R.id.pack_intro);
		_btnPack = (ImageButton) findViewById(R.id.pack_btn);

		_btnPack.setOnClickListener(new View.OnClickListener() { // 立即兑换按钮事件定义

					@Override
					public void onClick(View v) {
						// Runs the auto-login check before the confirm handler reads the uin and
						// skey.
						ActivityHome._autoLogin.doAutoLogin(); // 应用启动判断登录状态

						int score = _gift_cost; // 打印对话框信息前进行拼接
						// Splits the cost into units of 1000: 2500 gives 2 gold and 500 silver,
						// and 999 gives 0 gold and 999 silver; the integer division happens before
						// the widening to double.
						double score_golden = score / 1000;
						int score_silver = score % 1000;
						AlertDialog.Builder builder = new AlertDialog.Builder(
								_context);
						builder.setTitle("爱玩物品兑换")
								.setMessage(
										"您确定用 "
												+ (int) score_golden
												+ "金"
												+ score_silver
												+ "银兑换该物品吗?")
								.setPositiveButton(R.string.btn_sure,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int id) {
												// The 17 must match the case in GiftMessageHandler
												// that casts msg.obj to ModelPackGiftExchange2.
												// Long.parseLong throws if the uin is not a
												// decimal long.
												ModelPackGiftExchange2 modelPackGiftExchange = ModelPackGiftExchange2
														.getInstance();
												// Points the download task's reply at the static
												// handler before sending, so the result is delivered
												// to GiftMessageHandler.
												DownloadProtocolTask._replyHandler = handler;
												modelPackGiftExchange
														.getDrawGift(
																_gift_id,
																Long.parseLong(ActivityHome._autoLogin
																		.getUin()),
																ByteString
																		.copyFrom(ActivityHome._autoLogin
																				.getSkey()
																				.getBytes()),
																IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET2);

											}
										})
								.setNegativeButton(R.string.btn_cancel,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int id) {
												// User cancelled the dialog
											}
										});
						// 4.创建并显示
						builder.create().show();

					}
				});

		// -----------------------bottomLayout 详情，推荐，视频 Tag事件
		_item_game_icon = (ImageView) findViewById(R.id.item_game_icon);
		_item_install_value = (TextView) findViewById(R.id.item_install_value);
		_btn_install_open = (Button) findViewById(R.id.btn_install_open);

		_game_gifts_tab1 = (TextView) findViewById(R.id.game_gifts_tab1);
		_game_gifts_tab2 = (TextView) findViewById(R.id.game_gifts_tab2);
		_game_gifts_tab3 = (TextView) findViewById(R.id.game_gifts_tab3);

		// The tab labels only switch the pager page; label colour, cursor movement and content
		// loading all happen in onPageSelected.
		_game_gifts_tab1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(0, true);
			}
		});

		_game_gifts_tab2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(1, true);
			}
		});

		_game_gifts_tab3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(2, true);
			}
		});
		// ------------------end-------------------------

		if (_game_id > 0) {
			// A missing game_id leaves 0, so no request is sent and the handler never fills the
			// header or tab pages.
			ModelGameGifts modelIwanGameInfo = ModelGameGifts.getInstance();
			modelIwanGameInfo.setGameId(_game_id);
			modelIwanGameInfo.setGiftId(_gift_id);
			// Set just before the request so the game reply reaches GiftMessageHandler's game
			// case.
			DownloadProtocolTask._replyHandler = handler;
			modelIwanGameInfo.gameMoreInfoReq();
		}

		_btn_visibility = (LinearLayout) findViewById(R.id.btn_visibility);
		// 获取到真实的高度
		_btn_visibility.measure(0, 0);
		_originalHeightBottomBtn = _btn_visibility.getMeasuredHeight();

	}

	/**
	 * Sizes the tab cursor to one third of the screen and centres the underline bitmap in that
	 * third. With a 1080-pixel screen and a 120-pixel bitmap, the cursor is 360 wide and offset =
	 * (360 - 120) / 2 = 120. This must run before initViewPager, because the page listener
	 * computes its step sizes from offset and bmpW when it is built.
	 */
	private void initCursorImageView() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		cursor = (ImageView) findViewById(R.id.cursor);
		ViewGroup.LayoutParams params = cursor.getLayoutParams();
		params.width = screenW / 3;// 设置图片宽度为屏幕的三分之一
		cursor.setLayoutParams(params);

		bmpW = BitmapFactory.decodeResource(getResources(),
				R.drawable.line_bottom_tabs).getWidth();// 获取图片宽度
		offset = ((screenW / 3) - bmpW) / 2;// 计算偏移量

		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);// 设置动画初始位置
	}

	/**
	 * Sets up the cursor inside the floating tab bar. Its height is held at 0 while the start
	 * matrix is applied. When a tab animation exists, it is replayed with zero duration so the
	 * cursor jumps to the current tab, and then the height is restored. If no tab has been
	 * selected yet, animation is null and this cursor keeps zero height.
	 */
	private void initFloatCursorImageView(View floatView) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		floatCursor = (ImageView) floatView.findViewById(R.id.cursor);
		ViewGroup.LayoutParams params = floatCursor.getLayoutParams();
		int h = params.height;
		params.width = screenW / 3;// 设置图片宽度为屏幕的三分之一
		params.height = 0;
		floatCursor.setLayoutParams(params);

		bmpW = BitmapFactory.decodeResource(getResources(),
				R.drawable.line_bottom_tabs).getWidth();// 获取图片宽度
		offset = ((screenW / 3) - bmpW) / 2;// 计算偏移量

		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		floatCursor.setImageMatrix(matrix);// 设置动画初始位置
		// 悬浮游标立即跳到当前页卡位置
		if (animation != null) {
			animation.setDuration(0);
			floatCursor.startAnimation(animation);
			params.height = h;
			floatCursor.setLayoutParams(params);
		}
	}

	/**
	 * Inflates the three pages once and hands that list to the adapter, which attaches and
	 * detaches these same views rather than creating new ones.
	 */
	private void initViewPager() {
		layoutInflater = this.getLayoutInflater();
		tabContent = new ArrayList<View>();

		iwan_item_content1 = layoutInflater.inflate(
				R.layout.iwan_item_content1, null);
		iwan_item_content2 = layoutInflater.inflate(
				R.layout.iwan_item_content2, null);
		iwan_item_content3 = layoutInflater.inflate(
				R.layout.iwan_item_content3, null);
		tabContent.add(iwan_item_content1);
		iwan_item_content1.measure(0, 0);
		tabContent.add(iwan_item_content2);
		tabContent.add(iwan_item_content3);

		adapter = new IwanViewPagerAdapter(tabContent); // 初始化适配器
		viewPager = (ViewPager) findViewById(R.id.vPager);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new IwanOnPageChangeListener());

		// Logs each touch's Y and returns false, so the pager still handles the gesture itself.
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				android.util.Log.i("iWan", ">>>>>>>>>OnTouchEvent = "
						+ event.getY());
				switch (event.getAction()) {
				default:
					return false;
				}
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);

		// Search opens ActivitySearchable; returning false leaves the normal menu item handling in
		// place.
		menu.findItem(R.id.ab_search).setOnMenuItemClickListener(
				new MenuItem.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						Intent intent = new Intent(ActivityPackage._context,
								ActivitySearchable.class);
						ActivityPackage._context.startActivity(intent);
						return false;
					}
				});

		// Any exception while wiring the share provider, such as a null provider, is only logged,
		// and the rest of the menu is still set up.
		try {
			MenuItem shareItem = menu.findItem(R.id.ab_share);
			_shareActionProvider = (ShareActionProvider) shareItem
					.getActionProvider();
			_shareActionProvider.setShareIntent(getShareIntent());

		} catch (Exception e) {
			android.util.Log.i("iWan", ">>>>>>>>>本机未安装任何具有分享功能的应用");
		}

		// Builds the account popup afresh on every tap, so it always matches the login state at
		// that moment.
		menu.findItem(R.id.ab_overflow).setOnMenuItemClickListener(
				new MenuItem.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						LinearLayout layout = (LinearLayout) LayoutInflater
								.from(_context).inflate(
										R.layout.iwan_popupmenu, null);
						LinearLayout login = (LinearLayout) layout
								.findViewById(R.id.login);

						ImageView imageViewAvatar = (ImageView) layout
								.findViewById(R.id.profileAvatar);
						TextView tvNick = ((TextView) layout
								.findViewById(R.id.profileNick));
						TextView tvCoin = ((TextView) layout
								.findViewById(R.id.profileCoin));

						// When logged in, it shows the nick, coin and avatar, using the cached
						// bitmap if present and otherwise downloading it. When logged out, it
						// shows the default avatar, and the login row clears stored data and opens
						// Login.
						if (ActivityHome._autoLogin.isLogin()) {
							tvNick.setText(ActivityHome._autoLogin.getNick());
							tvCoin.setText(ActivityHome._autoLogin.getCoin());

							ImageLoader _imageLoader = ImageLoader
									.getInstance();
							// Turns HTML-escaped ampersands into plain ones, so "x=1&amp;y=2"
							// becomes "x=1&y=2". The same string is both the cache key and the
							// download URL.
							String avatarImageUrl = ActivityHome._autoLogin
									.getAvatar().replace("&amp;", "&");
							Bitmap bm = _imageLoader
									.getBitmapFromMemoryCache(avatarImageUrl);
							if (bm == null) {
								DownloadBitmapTask task = new DownloadBitmapTask(
										imageViewAvatar, "118");
								task.execute(avatarImageUrl, "avatar.png");
							} else {
								imageViewAvatar.setImageBitmap(bm);
							}

						} else {
							imageViewAvatar
									.setImageResource(R.drawable.icon_avatar);
							login.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									_popupWindow.dismiss();
									ActivityHome._autoLogin
											.clearUserLoginData(ActivityHome._autoLogin
													.getUin());
									Intent intent = new Intent(_context,
											Login.class);
									_context.startActivity(intent);
								}
							});
						}

						LinearLayout settings = (LinearLayout) layout
								.findViewById(R.id.settings);
						settings.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								_popupWindow.dismiss();
								Intent intent = new Intent(_context,
										ActivitySettings.class);
								_context.startActivity(intent);
							}
						});

						LinearLayout feedback = (LinearLayout) layout
								.findViewById(R.id.feedback);
						feedback.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								_popupWindow.dismiss();
								Intent intent = new Intent(_context,
										ActivityFeedback.class);
								_context.startActivity(intent);
							}
						});

						LinearLayout logout = (LinearLayout) layout
								.findViewById(R.id.logout);
						// The logout row only works when logged in; otherwise it is set to GONE,
						// which also makes the measured popup smaller.
						if (ActivityHome._autoLogin.isLogin()) {
							logout.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									_popupWindow.dismiss();
									ActivityHome._autoLogin
											.clearUserLoginData(ActivityHome._autoLogin
													.getUin());
									Intent intent = new Intent(_context,
											Login.class);
									_context.startActivity(intent);
								}
							});
						} else {
							logout.setVisibility(View.GONE);
						}

						// popupwind布局大小的设置
						layout.measure(0, 0);
						_popupWindow.setBackgroundDrawable(new BitmapDrawable());
						// The popup's width and height come from measuring the freshly inflated
						// layout with unspecified specs.
						_popupWindow.setWidth(layout.getMeasuredWidth());
						_popupWindow.setHeight(layout.getMeasuredHeight());
						// 点击外部可关闭popupwind
						_popupWindow.setOutsideTouchable(true);
						_popupWindow.setFocusable(true);
						_popupWindow.setContentView(layout);
						// The x offset right-aligns the popup with scrollViewChild, for example
						// 800 - 300 = 500. The negative y offset lifts it by scrollViewChild's
						// height plus the cursor height plus one pixel.
						_popupWindow.showAsDropDown(
								findViewById(R.id.scrollViewChild),
								findViewById(R.id.scrollViewChild).getWidth()
										- _popupWindow.getWidth(),
								-(findViewById(R.id.scrollViewChild)
										.getHeight() + findViewById(R.id.cursor)
										.getHeight() + 1)); // 第二个参数是X方向的偏移距离，第三个是Y方向的偏移距离，不能超过顶部子元素的高度
						return false;
					}
				});

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Share intent with an image MIME type and no content attached.
	 */
	private Intent getShareIntent() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		return intent;
	}

	/**
	 * Last cursor TranslateAnimation built in onPageSelected; initFloatCursorImageView also
	 * replays it to place the floating cursor.
	 */
	Animation animation = null;

	/**
	 * Adds the overlay once scrollY reaches the tab bar's top and removes it below that point; the
	 * null checks keep at most one overlay window added.
	 */
	@Override
	public void onScroll(int scrollY) {
		if (scrollY >= buyLayoutTop) {
			if (suspendView == null) {
				showSuspend();
			}
		} else if (scrollY <= buyLayoutTop + buyLayoutHeight) {
			if (suspendView != null) {
				removeSuspend();
			}
		}
	}

	/**
	 * Inflates the tab bar copy and adds it as its own window just below the action bar. The
	 * layout params are static and built only once, so they keep the width, height and y from the
	 * first call. addView runs on every call, so callers only invoke this while suspendView is
	 * null.
	 */
	private void showSuspend() {
		if (suspendView == null) {
			suspendView = LayoutInflater.from(this).inflate(
					R.layout.activity_package_include, null);
			if (suspendLayoutParams == null) {
				suspendLayoutParams = new WindowManager.LayoutParams();
				suspendLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE; // 悬浮窗口类型
				suspendLayoutParams.format = PixelFormat.RGBA_8888;
				suspendLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
				suspendLayoutParams.gravity = Gravity.TOP;
				suspendLayoutParams.width = screenWidth;
				suspendLayoutParams.height = buyLayoutHeight;
				suspendLayoutParams.x = 0;
				suspendLayoutParams.y = myScrollViewTop;
			}
		}
		initFloatCursorImageView(suspendView);
		mWindowManager.addView(suspendView, suspendLayoutParams);
	}

	/**
	 * Clearing suspendView lets the next scroll past the tab bar add a fresh overlay.
	 */
	private void removeSuspend() {
		if (suspendView != null) {
			mWindowManager.removeView(suspendView);
			suspendView = null;
		}
	}

	/**
	 * The floating tab bar goes when the screen is left or finished, and comes back when the screen
	 * shows again with the page still scrolled past the tabs.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		removeSuspend();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		onScroll(findViewById(R.id.scrollView).getScrollY());
	}

	/**
	 * Reads the tab bar's height and top and the action bar height once the window has focus, when
	 * layout has assigned real values.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			buyLayoutHeight = mBuyLayout.getHeight();
			buyLayoutTop = mBuyLayout.getTop();
			myScrollViewTop = getActionBar().getHeight();
		}
	}

	/**
	 * The pages are the pre-inflated views themselves. instantiateItem adds the view at index 0
	 * and returns it as the page key, isViewFromObject compares by identity, and destroyItem
	 * detaches it.
	 */
	public class IwanViewPagerAdapter extends PagerAdapter {
		// 界面列表
		public ArrayList<View> tabContents;

		public IwanViewPagerAdapter(ArrayList<View> contents) {
			this.tabContents = contents;
		}

		@Override
		public int getCount() {
			return tabContents.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(tabContents.get(position), 0);
			return tabContents.get(position);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(tabContents.get(position));
		}
	}

	/**
	 * one and two are fixed when the listener is created. With offset 120 and bmpW 120, one = 360
	 * and two = 720, which are the translations for the second and third tab.
	 */
	public class IwanOnPageChangeListener implements
			ViewPager.OnPageChangeListener {
		int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
		int two = one * 2;// 页卡1 -> 页卡3 偏移量

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		/**
		 * Removes the overlay, scrolls to the top and builds an animation from the old tab's
		 * cursor spot to the new one. It then re-posts the cached game record with this tab's tag
		 * so the handler loads that tab's web page, and highlights this tab's label. When position
		 * equals currIndex, no new animation is built and the previous one is run again.
		 */
		@Override
		public void onPageSelected(int position) {

			removeSuspend();
			_scrollView.smoothScrollTo(0, 0);
			switch (position) {
			case 0:
				if (1 == currIndex) {
					animation = new TranslateAnimation(one, 0, 0, 0);
				} else if (2 == currIndex) {
					animation = new TranslateAnimation(two, 0, 0, 0);
				}
				// instanceof is false for null, so nothing is posted before the first game reply
				// arrives.
				if (_modelGameGifts instanceof ModelGameGifts) {
					Message msg = new Message();
					msg.what = IwanConst._TAG_DOWNLOAD_TASK_GAME;
					msg.obj = _modelGameGifts;
					handler.sendMessage(msg);
				} else {
					android.util.Log.i("iWan", ">>>>>>>>>Tab页卡1数据木有准备好 ... ...");
				}
				_game_gifts_tab1.setTextColor(getResources().getColor(
						R.color.iwan));
				_game_gifts_tab2.setTextColor(getResources().getColor(
						R.color.tabs_text_package));
				_game_gifts_tab3.setTextColor(getResources().getColor(
						R.color.tabs_text_package));
				break;
			case 1:
				if (currIndex == 0) {
					animation = new TranslateAnimation(offset, one, 0, 0);
				} else if (2 == currIndex) {
					animation = new TranslateAnimation(two, one, 0, 0);
				}
				if (_modelGameGifts instanceof ModelGameGifts) {
					Message msg = new Message();
					msg.what = IwanConst._TAG_DOWNLOAD_TASK_GAME_COMMENT;
					msg.obj = _modelGameGifts;
					handler.sendMessage(msg);
				} else {
					android.util.Log.i("iWan", ">>>>>>>>>Tab页卡2数据木有准备好 ... ...");
				}
				_game_gifts_tab2.setTextColor(getResources().getColor(
						R.color.iwan));
				_game_gifts_tab1.setTextColor(getResources().getColor(
						R.color.tabs_text_package));
				_game_gifts_tab3.setTextColor(getResources().getColor(
						R.color.tabs_text_package));
				break;
			case 2:
				if (currIndex == 0) {
					animation = new TranslateAnimation(offset, two, 0, 0);
				} else if (1 == currIndex) {
					animation = new TranslateAnimation(one, two, 0, 0);
				}
				if (_modelGameGifts instanceof ModelGameGifts) {
					Message msg = new Message();
					msg.what = IwanConst._TAG_DOWNLOAD_TASK_GAME_VIDEO;
					msg.obj = _modelGameGifts;
					handler.sendMessage(msg);
				} else {
					android.util.Log.i("iWan", ">>>>>>>>>Tab页卡3数据木有准备好 ... ...");
				}
				_game_gifts_tab3.setTextColor(getResources().getColor(
						R.color.iwan));
				_game_gifts_tab1.setTextColor(getResources().getColor(
						R.color.tabs_text_package));
				_game_gifts_tab2.setTextColor(getResources().getColor(
						R.color.tabs_text_package));
				break;
			}
			// Updated only after the switch, so the next selection animates from this tab.
			currIndex = position;
			animation.setFillAfter(true);// true:图片停在动画结束位置
			animation.setDuration(300);
			cursor.startAnimation(animation);

		}
	}

	// 接收游戏详情与礼包兑换结果消息
	public static Handler handler = new GiftMessageHandler();
}
