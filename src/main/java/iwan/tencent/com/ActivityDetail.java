/*
 * Shows one game's detail screen: a header filled from server data, four tabbed pages in a
 * ViewPager under a sliding cursor, a share action and an overflow popup menu. onCreate reads the
 * game and gift ids from the launching Intent, asks the shared ModelGameGifts instance for more
 * game info and shows a loading dialog. The static handler receives the game data, fills the
 * header, sets up the install/open button, attaches the pager adapter, picks the starting page and
 * dismisses the dialog. It also shows the result of a gift code exchange. State is shared through
 * static fields, so the handler relies on onCreate, and for sharing on onCreateOptionsMenu, having
 * run first.
 */
package iwan.tencent.com;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ShareActionProvider;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 游戏详情的分页 Activity
 * 
 */
public class ActivityDetail extends FragmentActivity {
	
	/**
	 * Set in onCreate to this activity; the static handler and the menu listeners use it for
	 * resources, the package manager, dialogs and starting activities.
	 */
	public static Context _context;
	static ActionBar _actionBar;								//侧边栏 后退按钮 返回顶层应用
	/**
	 * One popup is reused for the overflow menu; each row's click dismisses it before opening
	 * another screen.
	 */
	public static PopupWindow _popupWindow = null;
	static ShareActionProvider _shareActionProvider;			//分享
	public static ViewPager _viewPager;							//Fragment 切换
	public static MyDialog Loadding;							//加载中 显示
	
	/**
	 * Filled by the handler from the message object; the install/open button reads the package
	 * name and download URL from it at click time, not when the button is set up.
	 */
	public static ModelGameGifts modelGameGifts = null;			// Model 游戏 & 礼包
	static AdapterDetailViewPager adapterDetailViewPager;		// Adapter 游戏页面碎片 Fragmen
	
	/**
	 * From the Intent extra "from": any value above 0 opens the pager on the intro page (0),
	 * otherwise it opens on the gifts page (3).
	 */
	static int _from = 0;							//跳转 页面碎片位置
	
	private ImageView cursor;						//切换动画
	/**
	 * Left margin in pixels that centers the cursor bitmap inside one quarter of the screen width;
	 * set by initTabsCursor.
	 */
	private int offset = 0;							//头部 页面切换位置
	/**
	 * Page the cursor sits on now; onPageSelected uses it to pick the animation's start point and
	 * then overwrites it.
	 */
	private int currIndex = 0;
	/**
	 * Width in pixels of the line_bottom_tabs bitmap, read in initTabsCursor.
	 */
	private int bmpW;

	LayoutInflater _layoutInflater;
	static ImageView game_icon = null;				//页面头部显示	图标
	static TextView game_download_num = null;		//页面头部显示	已下载
	static TextView game_size = null;				//页面头部显示	大小
	public static ViewGroup game_io_visibility = null;	//页面头部显示	开关 
	static Button game_io = null;					//下载 | 开启 按键
	static String game_download_url = null;			//下载 游戏包的地址
	static TextView game_type = null;				//页面头部显示	游戏类型
	static String gamename = null;					//分享 游戏名
	static String gameicon = null;					//分享 图标

	// ------------------------------------------------------------------
	private static TextView _tab1, _tab2, _tab3, _tab4;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		
		// Header views are kept in static fields so the static handler can fill them when the game
		// data arrives.
		game_icon = (ImageView) findViewById(R.id.game_icon);
		game_download_num = (TextView) findViewById(R.id.game_download_num);
		game_size = (TextView) findViewById(R.id.game_size);
		game_type = (TextView) findViewById(R.id.game_type);
		game_io_visibility = (ViewGroup) findViewById(R.id.btn_io_visibility);
		game_io = (Button) findViewById(R.id.btn_io);
		
		/**
		 * 定制 游戏详情标题 <虚化 后退按钮 返回顶层 是此app>
		 */
		_actionBar = getActionBar();
		_actionBar.setDisplayHomeAsUpEnabled(true);
		
		/* 自定义字体< 加载布局中控件所有字体 */
		ViewGroup vg = (ViewGroup) getWindow().getDecorView();
		Utils uAll = new Utils();
		uAll.customSystemFont(this, vg);
		
		/* Dialog 显示 服务器加载 数据 */
		View view = View.inflate(this, R.layout.dialog_show, null);// 加载自定义的布局文件
		// A 500 by 500 loading dialog that stays up until the handler's game case dismisses it.
		Loadding = new MyDialog(this, 500, 500, view, R.style.Mydialog);
		Loadding.show();
		
		Intent intent = getIntent();
		
		// Missing extras read as 0.
		_from = intent.getIntExtra("from", 0);
		int _gift_id = intent.getIntExtra("gift_id", 0);
		int _game_id = intent.getIntExtra("game_id", 0);
		
		// A request is sent only for a positive game id; with no id none is sent here, and the
		// loading dialog is only dismissed by the handler.
		if( _game_id > 0){
			ModelGameGifts modelIwanGameInfo = ModelGameGifts.getInstance();
			modelIwanGameInfo.setGameId(_game_id);
			modelIwanGameInfo.setGiftId(_gift_id);
			modelIwanGameInfo.gameMoreInfoReq();
		}
		
		// Set before any tab or menu listener can run, since those listeners use _context and
		// _popupWindow.
		_context = this;
		_popupWindow = new PopupWindow(_context);
		
		// 对组件绑定监听器就可监听按钮的点击事件
		// 游戏详情
		_tab1 = (TextView) findViewById(R.id.tab1);
		// 视频
		_tab2 = (TextView) findViewById(R.id.tab2);
		// 评论
		_tab3 = (TextView) findViewById(R.id.tab3);			
		// 礼包 默认
		_tab4 = (TextView) findViewById(R.id.tab4);				

		// 游戏详情
		_tab1.setOnClickListener(new View.OnClickListener() {
			// Tab clicks only move the pager with a smooth scroll; the tab colors and the cursor
			// are updated in onPageSelected.
			public void onClick(View v) {
				_viewPager.setCurrentItem(0, true);
			}

		});
		
		// 游戏视频
		_tab2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				_viewPager.setCurrentItem(1, true);
			}

		});

		// 游戏评论
		_tab3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				_viewPager.setCurrentItem(2, true);
			}

		});

		// 游戏礼包 默认
		_tab4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				_viewPager.setCurrentItem(3, true);
			}

		});

		// Must run before the page listener below is created, because that listener computes one,
		// two and three from offset and bmpW when it is built.
		initTabsCursor();

		_viewPager = (ViewPager) findViewById(R.id.viewPager);

		// Created here but attached only in the handler, so no page fragment is built before the
		// game data is in modelGameGifts.
		adapterDetailViewPager = new AdapterDetailViewPager(
				getSupportFragmentManager());

		_viewPager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					// one is the width of one tab slot; two and three are the cursor translations
					// for pages 2 and 3. Example: screen 1080 wide and bmpW 200 give offset 35,
					// one 270, two 540 and three 810.
					int one = offset * 2 + bmpW;
					int two = one * 2;
					int three = one * 3;

					@Override
					public void onPageScrollStateChanged(int arg0) {

					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {

					}

					@Override
					public void onPageSelected(int position) {
						Animation animation = null;
						// Each case animates the cursor from the previous page's translation to
						// the new page's, colors the chosen tab with the iwan color and greys the
						// other three. Pages 0 to 2 show the download/open header section and page
						// 3 (gifts) hides it.
						switch (position) {
						case 0:
							if (1 == currIndex) {
								animation = new TranslateAnimation(one, 0, 0, 0);
							} else if (2 == currIndex) {
								animation = new TranslateAnimation(two, 0, 0, 0);
							} else if (3 == currIndex) {
								animation = new TranslateAnimation(three, 0, 0,
										0);
							}
							
							_tab1.setTextColor(getResources().getColor(R.color.iwan));
							_tab2.setTextColor(getResources().getColor(R.color.tabs_text_package));
							_tab3.setTextColor(getResources().getColor(R.color.tabs_text_package));
							_tab4.setTextColor(getResources().getColor(R.color.tabs_text_package));
							game_io_visibility.setVisibility(View.VISIBLE);
							break;
						case 1:
							if (currIndex == 0) {
								animation = new TranslateAnimation(offset, one,
										0, 0);
							} else if (2 == currIndex) {
								animation = new TranslateAnimation(two, one, 0,
										0);
							} else if (3 == currIndex) {
								animation = new TranslateAnimation(three, one,
										0, 0);
							}
							_tab2.setTextColor(getResources().getColor(R.color.iwan));
							_tab1.setTextColor(getResources().getColor(R.color.tabs_text_package));
							_tab3.setTextColor(getResources().getColor(R.color.tabs_text_package));
							_tab4.setTextColor(getResources().getColor(R.color.tabs_text_package));
							game_io_visibility.setVisibility(View.VISIBLE);
							break;
						case 2:
							if (currIndex == 0) {
								animation = new TranslateAnimation(offset, two,
										0, 0);
							} else if (1 == currIndex) {
								animation = new TranslateAnimation(one, two, 0,
										0);
							} else if (3 == currIndex) {
								animation = new TranslateAnimation(three, two,
										0, 0);
							}
							_tab3.setTextColor(getResources().getColor(R.color.iwan));
							_tab1.setTextColor(getResources().getColor(R.color.tabs_text_package));
							_tab2.setTextColor(getResources().getColor(R.color.tabs_text_package));
							_tab4.setTextColor(getResources().getColor(R.color.tabs_text_package));
							game_io_visibility.setVisibility(View.VISIBLE);
							break;
						case 3:
							if (currIndex == 0) {
								animation = new TranslateAnimation(offset,
										three, 0, 0);
							} else if (1 == currIndex) {
								animation = new TranslateAnimation(one, three,
										0, 0);
							} else if (2 == currIndex) {
								animation = new TranslateAnimation(two, three,
										0, 0);
							}
							_tab4.setTextColor(getResources().getColor(R.color.iwan));
							_tab1.setTextColor(getResources().getColor(R.color.tabs_text_package));
							_tab2.setTextColor(getResources().getColor(R.color.tabs_text_package));
							_tab3.setTextColor(getResources().getColor(R.color.tabs_text_package));
							game_io_visibility.setVisibility(View.GONE);
							break;
						default:
							break;
						}
						// Stored before the animation starts so the next selection animates from
						// this page.
						currIndex = position;
						// The 300 ms animation is what leaves the cursor under the chosen tab.
						animation.setFillAfter(true);// True:图片停在动画结束位置
						animation.setDuration(300);
						cursor.startAnimation(animation);
					}

				});
	}
	
	// ------------------------------------------------------------------------------------------------------------
	public static Handler handler = new Handler() {
		@SuppressWarnings("static-access")
		public void handleMessage(Message msg) {
			// Only two message types are handled and any other what value is ignored; msg.obj must
			// be of the type each case casts to.
			switch (msg.what) {
			case IwanConst._TAG_DOWNLOAD_TASK_GAME:
				modelGameGifts = (ModelGameGifts) msg.obj;
				// 分享 游戏名
				gamename = modelGameGifts.game_name;
				// 分享 logo
				gameicon = modelGameGifts.game_icon;
				// 分享 Intent
				_shareActionProvider.setShareIntent(getShareIntent());	
				
				// 页面头部 数据初始化
				_actionBar.setTitle(modelGameGifts.game_name);
				
				// An icon string longer than 7 characters that starts with "http" is taken from
				// the memory cache or downloaded at thumbnail size; any other value shows the
				// default game icon. Example: "a.png" is 5 characters and gets the default icon.
				if( modelGameGifts.game_icon.length() > 7){
					if (modelGameGifts.game_icon.substring(0, 4).equals("http")) {
						ImageLoader _imageLoader = ImageLoader.getInstance();
						Bitmap bm = _imageLoader.getBitmapFromMemoryCache(modelGameGifts.game_icon);
						if (bm == null) {
							DownloadBitmapTask task = new DownloadBitmapTask(game_icon, IwanConst._THUMBNAIL_SIZE_GAME);
							task.execute(modelGameGifts.game_icon);
						} else
							game_icon.setImageBitmap(bm);
					} else {
						game_icon.setImageResource(R.drawable.icon_game_default);
					}
				}else {
					game_icon.setImageResource(R.drawable.icon_game_default);
				}
				
				// The download count is rounded up and shown as an int, e.g. 12.3 shows "13"; the
				// size is divided by 10 and shown as a double, e.g. 153 shows "15.3".
				game_download_num.setText(String.valueOf(
						(int)Math.ceil( modelGameGifts.download_num )));
				game_size.setText(String.valueOf(
						modelGameGifts.download_size / 10.0));
				game_type.setText(modelGameGifts.game_type);
				//玩家点击 下载 启动
				game_download_url = modelGameGifts.game_download_url;
				
				
				// getApplicationInfo throws when the package is unknown, and any exception here
				// counts as not installed. A package that was removed but kept its data is unknown.
				boolean appInstalled = false;
				// The result decides the label on game_io and the action its click performs.
				try{
					PackageManager pm = _context.getPackageManager();
					
					pm.getApplicationInfo(modelGameGifts.game_package_name, 0);
					appInstalled = true;
				} catch (Exception e){
					appInstalled = false;
				}
				
				if (appInstalled == true) {
					game_io.setText(_context.getResources().getString(
							R.string.btn_open));
					// The tag stored under R.id.btn_io is what the click listener reads to choose
					// between launching and downloading.
					game_io.setTag(R.id.btn_io, "open");
				} else {
					// 应用已安装或未安装 不同显示 Button
					game_io.setText(_context.getResources().getString(
							R.string.btn_install));
					game_io.setTag(R.id.btn_io, "download");
				}
				
				game_io.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// "open" launches the package's launch activity; any failure while
						// starting it shows a toast instead of an error.
						if( v.getTag(R.id.btn_io).equals("open")){
							try {
								Intent intent = _context.getPackageManager()
										.getLaunchIntentForPackage(modelGameGifts.game_package_name);
								_context.startActivity(intent);
							}catch (Exception e) {
								Toast.makeText(_context, "无法打开游戏", Toast.LENGTH_SHORT).show();
							}
						}else{
							// Download URLs of 10 characters or fewer are ignored; longer ones are
							// opened with ACTION_VIEW by whatever app handles them.
							if (modelGameGifts.game_download_url.length() > 10) {
								try {
									Intent intent = new Intent();
									intent.setAction("android.intent.action.VIEW");
									Uri url = Uri.parse(modelGameGifts.game_download_url);
									intent.setData(url);
									_context.startActivity(intent);
								} catch (Exception e) {
									Toast.makeText(_context, "网络繁忙请稍后下载.", Toast.LENGTH_SHORT).show();
								}
							}
						}
					}
				});
				
				// 初始化 ViewPager 对象
				_viewPager.setAdapter(adapterDetailViewPager);

				if (_from > 0) {
					_viewPager.setCurrentItem(0);
				} else {
					_viewPager.setCurrentItem(3);
				}

				// Closes the dialog shown in onCreate.
				Loadding.dismiss();

				break;
				
			// An empty error message means the exchange worked: the code and its activation rules
			// are shown in a custom dialog. Otherwise the error text is shown in a plain dialog
			// that closes itself after 2000 ms.
			case IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET2:
				final ModelPackGiftExchange2 modelPackGiftExchange = (ModelPackGiftExchange2) msg.obj;
				if (modelPackGiftExchange._drawGiftInfo.getErrorMsg()
						.length() == 0) {
					AlertDialog dialog = new AlertDialog.Builder(_context).create();
					dialog.show();
					// Called after show(), because the dialog sets up its own layout when first
					// shown and would replace a content view set earlier.
					dialog.getWindow().setContentView(R.layout.custom_dialog);
					dialog.setTitle("星光游乐");

					// Any exception while filling the dialog is caught, leaving the dialog open
					// with whatever was set before the failure.
					try {
						TextView tvCode = (TextView) dialog.findViewById(R.id.code);
						// 激活码
						tvCode.setText(modelPackGiftExchange._drawGiftInfo.getGiftCdkey());

						TextView tvActiveIntro = (TextView) dialog.findViewById(R.id.activeIntro);
						// 激活规则
						tvActiveIntro.setText(Html.fromHtml(modelPackGiftExchange._drawGiftInfo.getActiveIntro()));

						Button btn = (Button) dialog.findViewById(R.id.btnActive);
						btn.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								// Tries to launch the gift's package; if that throws and the
								// gift's active URL is longer than 10 characters, opens
								// game_download_url, taken from the last game data, with
								// ACTION_VIEW.
								try {
									// 启动应用

									final PackageManager packageManager = _context
											.getPackageManager();// 获取packagemanager
									Intent it = packageManager.getLaunchIntentForPackage(
											modelPackGiftExchange._drawGiftInfo.getPackage());
									_context.startActivity(it);
								} catch (Exception e) {
									if (modelPackGiftExchange._drawGiftInfo
											.getActiveUrl().length() > 10) {
										try {
											Intent intent = new Intent();
											intent.setAction("android.intent.action.VIEW");
											Uri url = Uri.parse(game_download_url);
											intent.setData(url);
											_context.startActivity(intent);
										} catch (Exception ee) {
											Toast.makeText(_context, "无法下载游戏请稍后再试",
													Toast.LENGTH_SHORT).show();
										}
									}
								}
							}
						});
					} catch (Exception e) {
					}
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							_context);
					builder.setMessage(modelPackGiftExchange._drawGiftInfo
							.getErrorMsg());
					final AlertDialog dialog = builder.create();
					dialog.show();

					// Created on the thread running handleMessage, so the delayed close runs on
					// that thread's looper.
					Handler handler2 = new Handler();

					handler2.postDelayed(new Runnable() {
						@Override
						public void run() {
							dialog.cancel();
							dialog.dismiss();
						}
					}, 2000);
				}
			}
		}

	};

	// ------------------------------------------------------------------------
	private void initTabsCursor() {
		// 获取屏幕像素长度
		DisplayMetrics dm = new DisplayMetrics();
		// Sizes the cursor to a quarter of the screen width and shifts its image right by offset
		// so the bar sits centered under the first tab.
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		int screenW = dm.widthPixels;

		cursor = (ImageView) findViewById(R.id.tabCursor);
		ViewGroup.LayoutParams params = cursor.getLayoutParams();
		// 设置游标图片的宽度
		params.width = screenW / 4;
		cursor.setLayoutParams(params);

		// 获取图片宽度
		Bitmap bmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.line_bottom_tabs);
		bmpW = bmp.getWidth();
		// 设置偏移
		offset = (screenW / 4 - bmpW) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);

	}

	/**
	 * Four fixed pages in tab order: intro, video, comments and gifts. getItem builds a new
	 * fragment whenever the FragmentPagerAdapter asks for a position it does not already hold;
	 * getCount keeps positions outside 0 to 3 from being asked.
	 */
	public class AdapterDetailViewPager extends FragmentPagerAdapter {

		public AdapterDetailViewPager(FragmentManager supportFragmentManager) {
			super(supportFragmentManager);
		}

		@Override
		public int getCount() {
			return 4;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			switch (position) {
			case 0:
				fragment = new FragmentDetailIntro();
				break;
			case 1:
				fragment = new FragmentDetailVideo();
				break;
			case 2:
				fragment = new FragmentDetailComment();
				break;
			case 3:
				fragment = new FragmentDetailPacks();
				break;
			}
			return fragment;
		}

	}

	// -------------------------------------------------------------------------------------
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_detail, menu);
		// 实例化ShareActionProvider
		try {
			// If the share item or its provider is missing, the exception is only logged and
			// _shareActionProvider keeps its previous value.
			MenuItem item = menu.findItem(R.id.ab_share);

			_shareActionProvider = (ShareActionProvider) item
					.getActionProvider();

		} catch (Exception e) {
			Log.i("iWan", ">>>>>>>>>本机未安装任何具有分享功能的应用");
		}

		// 定制 添加 popupmenu 显示图标
		MenuItem profile = menu.findItem(R.id.ab_overflow);
		// The popup layout is built afresh on each click. A logged-in user sees nick, coins and
		// avatar plus a logout row; otherwise a login row is wired and the logout row is hidden.
		// Returning false lets the menu's normal handling of the item go on.
		profile.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				LinearLayout layout = (LinearLayout) LayoutInflater.from(_context)
						.inflate(R.layout.iwan_popupmenu, null);

				LinearLayout login = (LinearLayout) layout
						.findViewById(R.id.login);
				ImageView imageViewAvatar = (ImageView) layout.findViewById(R.id.profileAvatar);
				TextView tvNick = (TextView) layout.findViewById(R.id.profileNick);

				TextView tvCoin = (TextView) layout.findViewById(R.id.profileCoin);
				if (ActivityHome._autoLogin.isLogin()) {
					tvNick.setText(ActivityHome._autoLogin.getNick());
					tvCoin.setText(ActivityHome._autoLogin.getCoin());

					ImageLoader _imageLoader = ImageLoader.getInstance();

					// "&amp;" is unescaped first. The cache file name is the last path segment
					// with &, ? and = removed, plus ".png". Example: ".../a.jpg?s=1&t=2" becomes
					// "a.jpgs1t2.png".
					String avatarImageUrl = ActivityHome._autoLogin.getAvatar().replace("&amp;", "&");
					String avatarRename = avatarImageUrl.substring(avatarImageUrl.lastIndexOf("/") + 1)
							.replace("&", "").replace("?", "");

					avatarRename = avatarRename.replace("=", "") + ".png";

					Bitmap bm = _imageLoader
							.getBitmapFromMemoryCache(avatarImageUrl);

					if (bm == null) {
						// The avatar is not in the memory cache, so it is downloaded at size 118
						// with the renamed file name as the second argument, and the default
						// avatar is set after the task starts.
						DownloadBitmapTask task = new DownloadBitmapTask(
								imageViewAvatar, String.valueOf(118));
						task.execute(avatarImageUrl, avatarRename);
						imageViewAvatar.setImageResource(R.drawable.icon_avatar);
					} else {
						imageViewAvatar.setImageBitmap(bm);
					}
				} else {
					imageViewAvatar.setImageResource(R.drawable.icon_avatar);
					// Login and logout both clear the saved data for the current uin and open the
					// Login screen.
					login.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							_popupWindow.dismiss();
							// 选择帐号登录的话，要清楚全部帐号保存的信息
							ActivityHome._autoLogin
									.clearUserLoginData(ActivityHome._autoLogin
											.getUin());
							Intent intent = new Intent(_context, Login.class);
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

				if (ActivityHome._autoLogin.isLogin()) {
					logout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							_popupWindow.dismiss();
							// 登出时，要清楚全部帐号保存的信息
							ActivityHome._autoLogin
									.clearUserLoginData(ActivityHome._autoLogin
											.getUin());
							Intent intent = new Intent(_context, Login.class);
							_context.startActivity(intent);
						}
					});
				} else {
					logout.setVisibility(View.GONE);
				}

				// Measured with UNSPECIFIED so the popup can take the layout's natural width and
				// height before it is shown.
				layout.measure(View.MeasureSpec.UNSPECIFIED,
						View.MeasureSpec.UNSPECIFIED);

				// A background drawable together with outside-touchable and focusable lets the
				// popup close on an outside touch or the back key.
				_popupWindow.setBackgroundDrawable(new BitmapDrawable());
				_popupWindow.setWidth(layout.getMeasuredWidth());
				_popupWindow.setHeight(layout.getMeasuredHeight());
				_popupWindow.setOutsideTouchable(true);
				_popupWindow.setFocusable(true);

				_popupWindow.setContentView(layout);
				// The x offset lines up the popup's right edge with the anchor's and the y offset
				// lifts it over the anchor. Example: an anchor 100 by 48 and a popup 300 wide give
				// x = -200 and y = -48.
				_popupWindow.showAsDropDown(findViewById(R.id.popAnchor),
						findViewById(R.id.popAnchor).getWidth() - _popupWindow.getWidth(), -findViewById(R.id.popAnchor).getHeight());

				return false;
			}
		});

		return super.onCreateOptionsMenu(menu);
	}

	// 分享 Intent
	static Intent getShareIntent() {
		// Plain-text share built from gamename, so it reflects the last game data the handler
		// received; gameicon is not included in the Intent.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT,
				"我刚刚在“星光游乐”领取了“" + gamename + "游戏”的激活码");

		Intent.createChooser(intent, "Share");
		return intent;
	}

}
