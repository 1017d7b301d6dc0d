/*
 * Hosts the main screen: three tabs over a ViewPager of fragments, with a cursor image that slides
 * under the selected tab. On creation it starts an update check and asks ModelLogin for the
 * open-app reward, whose result comes back to the static handler as a toast. It then sizes the
 * cursor and builds the pager. The action bar adds a search entry and an overflow popup whose rows
 * depend on AutoLogin's login state. Static fields hold the context, pager, tabs and popup so that
 * handlers and other screens can reach them.
 */
package iwan.tencent.com;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.protobuf.ByteString;

public class ActivityHome extends FragmentActivity {

	private int offset = 0;
	/**
	 * Index of the page the cursor sits under; onPageSelected reads it to choose the start of the
	 * slide and then overwrites it.
	 */
	private int currIndex = 0;
	private int bmpW;

	private ImageView cursor;
	private static TextView _tab1;
	private static TextView _tab2;
	private static TextView _tab3;
	
	public static ViewPager _viewPager;
	public static Context   _context = null;
	public static ModelAds  _ads     = null;	
	
	public static PopupWindow _popupWindow = null;
	private static boolean _spinnerExpand = true;

	public static AutoLogin _autoLogin = null;

	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what) {
		
			// 打开APP获取积分奖励
			case IwanConst._TAG_DOWNLOAD_TASK_LOGIN:
				ModelLogin modelLogin = (ModelLogin) msg.obj;
				// A toast appears only for a non-empty reward tip.
				if (modelLogin._loginUserReward.getRewardTip().length() > 0) {
					Toast.makeText(_context, modelLogin._loginUserReward.getRewardTip(), Toast.LENGTH_SHORT).show();
				}
				
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		UpdateManager updateManager = new UpdateManager(this);
		// isToast is a static flag that ActivitySettings sets to true for its own check, so each
		// caller sets it right before calling checkUpdate.
		UpdateManager.isToast = false;
		updateManager.checkUpdate();
		
		_context    = this;

		ModelLogin modelLogin = ModelLogin.getInstance();
		// Long.parseLong throws NumberFormatException if the stored uin is empty or not a decimal
		// number; the skey is sent as its bytes in the platform default charset.
		modelLogin.getLoginUserReward(
				Long.parseLong(AutoLogin.getInstance(_context).getUin()), 
				ByteString.copyFrom(AutoLogin.getInstance(_context).getSkey().getBytes())
		);
		
		_popupWindow = new PopupWindow(_context);
		_tab1        = (TextView) findViewById(R.id.tab1);
		_tab2        = (TextView) findViewById(R.id.tab2);
		_tab3        = (TextView) findViewById(R.id.tab3);
		_autoLogin   = AutoLogin.getInstance(_context);
		_ads         = ActivitySplash._modelAds;
		
		// The tab listeners read _viewPager only when tapped, so assigning it further down is
		// enough; each of the three differs only in the page index.
		_tab1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_viewPager.setCurrentItem(0, true);
				_spinnerExpand = false;
			}
		});

		_tab2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_viewPager.setCurrentItem(1, true);
				_spinnerExpand = false;
			}
		});

		_tab3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_viewPager.setCurrentItem(2, true);
				_spinnerExpand = false;
			}
		});
		
		// Must run before the page-change listener below is created, because that listener
		// computes one and two from offset and bmpW at construction; called later, both would be
		// 0.
		initTabsCursor();

		_viewPager = (ViewPager) findViewById(R.id.viewPager);
		AdapterHomeViewPager viewPagerAdapter = new AdapterHomeViewPager(getSupportFragmentManager());
		_viewPager.setAdapter(viewPagerAdapter);
		_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			// one is the distance between the starts of two tabs: with a 1080 px screen and a 120
			// px bitmap, offset is 120, so one = 120*2+120 = 360 and two = 720.
			int one = offset * 2 + bmpW;  
            int two = one * 2;
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int position) {
				Animation animation = null;
                // Each case slides the cursor from the old tab's x to the new one, using currIndex
                // before it is updated, and colours the selected tab iwan and the other two
                // tabs_text_package.
                switch (position) {
                case 0:
                    if (1 == currIndex) {
                        animation = new TranslateAnimation(one, 0, 0, 0);
                    } else if (2 == currIndex) {
                    	animation = new TranslateAnimation(two, 0, 0, 0);
                    }

                    _tab1.setTextColor(getResources().getColor(R.color.iwan));
                    _tab2.setTextColor(getResources().getColor(R.color.tabs_text_package));
                    _tab3.setTextColor(getResources().getColor(R.color.tabs_text_package));
                    
                    break;
                case 1:
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(offset, one, 0, 0);
                    } else if (2 == currIndex) {
                        animation = new TranslateAnimation(two, one, 0, 0);
                    }
                    
                    _tab2.setTextColor(getResources().getColor(R.color.iwan));
                    _tab1.setTextColor(getResources().getColor(R.color.tabs_text_package));
                    _tab3.setTextColor(getResources().getColor(R.color.tabs_text_package));

                    break;
                case 2:
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(offset, two, 0, 0);
                    } else if (1 == currIndex) {
                        animation = new TranslateAnimation(one, two, 0, 0);
                    }

                    _tab3.setTextColor(getResources().getColor(R.color.iwan));
                    _tab1.setTextColor(getResources().getColor(R.color.tabs_text_package));
                    _tab2.setTextColor(getResources().getColor(R.color.tabs_text_package));
                    
                    // AutoLogin.doAutoLogin runs every time the third page is selected.
                    _autoLogin.doAutoLogin();

                    break;
                }
                
                currIndex = position;
                // setFillAfter keeps the cursor at the end of the 300 ms slide instead of letting
                // it snap back to its layout position.
                animation.setFillAfter(true);
                animation.setDuration(300);
                cursor.startAnimation(animation);

			}
		});
	}

	/**
	 * 标签页光标
	 * **/
	private void initTabsCursor() {
		// Makes the cursor one third of the screen wide and shifts its image by offset through an
		// image matrix, so the bitmap sits centred under the first tab: a 1080 px screen and a 120
		// px bitmap give a 360 px cursor and an offset of (360-120)/2 = 120.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;

		cursor = (ImageView) findViewById(R.id.tabCursor);
		ViewGroup.LayoutParams params = cursor.getLayoutParams();
		params.width = screenW / 3;
		cursor.setLayoutParams(params);
        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.line_bottom_tabs).getWidth();
        offset = (screenW / 3 - bmpW) / 2;
        Matrix matrix = new Matrix();  
        matrix.postTranslate(offset, 0);
        cursor.setImageMatrix(matrix);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_home, menu);

		/**
		 * 搜索MenuItem
		 * **/
		final MenuItem searchItem = menu.findItem(R.id.ab_search);
		// Returning false leaves the click unconsumed after the search screen is started.
		searchItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				Intent intent = new Intent(_context, ActivitySearchable.class);
				_context.startActivity(intent);
				return false;
			}
		});
				
		/**
		 * Overflow menu;
		 * **/
		final MenuItem overflowItem = menu.findItem(R.id.ab_overflow);
		overflowItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				LinearLayout linearLayout = (LinearLayout) LayoutInflater
						.from(_context).inflate(R.layout.iwan_popupmenu, null);
				
				LinearLayout login = (LinearLayout) linearLayout.findViewById(R.id.login);
				ImageView imageViewAvatar = (ImageView) linearLayout.findViewById(R.id.profileAvatar);
				TextView  tvNick     = (TextView) linearLayout.findViewById(R.id.profileNick);
				TextView  tvCoin     = (TextView) linearLayout.findViewById(R.id.profileCoin);
				if (_autoLogin.isLogin()) {
					
					tvNick.setText(_autoLogin.getNick());
					tvCoin.setText(_autoLogin.getCoin());
					
					ImageLoader _imageLoader = ImageLoader.getInstance();
					// HTML-escaped ampersands in the stored avatar URL are turned back into '&'
					// before the URL serves as the cache key and the download address.
					String avatarImageUrl = _autoLogin.getAvatar().replace("&amp;", "&");
					// The file name is the last path segment with '&', '?' and '=' removed, plus
					// ".png", so ".../b?x=1&y=2" becomes "bx1y2.png".
					String avatarRename   = avatarImageUrl.substring(avatarImageUrl.lastIndexOf("/") + 1).replace("&", "").replace("?", "");
					avatarRename   = avatarRename.replace("=", "") + ".png";
					
					// A memory-cache hit is shown at once; on a miss the download task is started
					// for this view and the placeholder avatar is shown in the meantime.
					Bitmap bm = _imageLoader.getBitmapFromMemoryCache(avatarImageUrl);
					if(bm == null) {
						DownloadBitmapTask task = new DownloadBitmapTask(imageViewAvatar, "118");
						task.execute(avatarImageUrl, avatarRename);
						imageViewAvatar.setImageResource(R.drawable.icon_avatar);
					} else {
						imageViewAvatar.setImageBitmap(bm);
					}
				} else {
					imageViewAvatar.setImageResource(R.drawable.icon_avatar);		
					// When no user is logged in, the profile row clears the stored login data for
					// the current uin and opens Login, just as the logout row does when a user is
					// logged in.
					login.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							_popupWindow.dismiss();
							_autoLogin.clearUserLoginData(_autoLogin.getUin());
							Intent intent = new Intent(_context, Login.class);
							_context.startActivity(intent);
						}
					});
				}

				LinearLayout settings  = (LinearLayout) linearLayout.findViewById(R.id.settings);
				settings.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						_popupWindow.dismiss();
						Intent intent = new Intent(_context, ActivitySettings.class);
						_context.startActivity(intent);
					}
				});
				
				LinearLayout feedback  = (LinearLayout) linearLayout.findViewById(R.id.feedback);
				feedback.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						_popupWindow.dismiss();
						Intent intent = new Intent(_context, ActivityFeedback.class);
						_context.startActivity(intent);
					}
				});
				
				LinearLayout logout = (LinearLayout) linearLayout.findViewById(R.id.logout);
				if (_autoLogin.isLogin()) {
					logout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							_popupWindow.dismiss();
							_autoLogin.clearUserLoginData(_autoLogin.getUin());
							Intent intent = new Intent(_context, Login.class);
							_context.startActivity(intent);
						}
					});
				} else {
					logout.setVisibility(View.GONE);
				}
				
				// Measuring with UNSPECIFIED gives the layout its natural size, which is then
				// copied into the popup's width and height.
				linearLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
				// The background drawable, together with outside-touchable and focusable, lets a
				// tap outside the popup dismiss it.
				_popupWindow.setBackgroundDrawable(new BitmapDrawable());
				_popupWindow.setWidth(linearLayout.getMeasuredWidth());
				_popupWindow.setHeight(linearLayout.getMeasuredHeight());
				_popupWindow.setOutsideTouchable(true);
				_popupWindow.setFocusable(true);
				_popupWindow.setContentView(linearLayout);
				// showAsDropDown places the popup below tab3; the negative y offset lifts it by
				// tab3's height plus the cursor's height plus 1 px, for example 48 + 4 + 1 = 53
				// px.
				_popupWindow.showAsDropDown(findViewById(R.id.tab3), 0, 
						(0 - (findViewById(R.id.tab3).getHeight() + findViewById(R.id.tabCursor).getHeight() + 1)));

				return false;
			}
		});

		return super.onCreateOptionsMenu(menu);
	}
	
 // 捕捉返回事件按钮
 	@Override
 	public boolean onKeyDown(int keyCode, KeyEvent event)
 	{
 		// Only the back key opens the exit dialog, where confirming finishes this activity and
 		// cancelling just closes the dialog; the method returns false for every key and never
 		// calls super.
 		if (KeyEvent.KEYCODE_BACK == keyCode) {
 			AlertDialog.Builder builder = new AlertDialog.Builder(_context);
 			builder.setTitle("星光游戏").setMessage("您是否确认要退出?")
 			.setPositiveButton(R.string.btn_sure, new DialogInterface.OnClickListener() {
 				@Override
 				public void onClick(DialogInterface dialog, int id) {
 					ActivityHome.this.finish();
 				}
 			}).setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
 				@Override
 				public void onClick(DialogInterface dialog, int id) {
 				}
 			});
 			AlertDialog alertDialog = builder.create();
 			alertDialog.show();
 		}
 		
 		return false;
 	}
 	

	/**
	 * 定义ViewPagerAdapter
	 * */
	public class AdapterHomeViewPager extends FragmentPagerAdapter {


		public AdapterHomeViewPager(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public int getCount() {
			return 3;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			// FragmentPagerAdapter calls getItem only when no fragment exists yet for a position;
			// any position other than 0 to 2 would give null, but getCount keeps the pager within
			// that range.
			switch (position) {

			case 0:
				fragment = new FragmentHome();
				break;

			case 1:
				fragment = new FragmentGame();
				break;

			case 2:
				fragment = new FragmentBox();
				break;
			}

			return fragment;
		}

	}

}
