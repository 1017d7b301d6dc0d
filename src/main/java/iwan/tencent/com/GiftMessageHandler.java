/*
 * Applies replies to the gift screen. Three tags carry a ModelGameGifts record, which is stored in
 * ActivityPackage._modelGameGifts and used for the action bar title. A fourth tag carries a gift
 * exchange result. It reads and writes ActivityPackage's static views directly, so
 * ActivityPackage.onCreate must have run first. The game tag fills the header, install button,
 * intro page and gift details, while the comment and video tags each load one web page into the
 * second or third tab.
 */
package iwan.tencent.com;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Each case casts msg.obj without checking, so every sender must pair a tag with its matching
 * model type.
 */
class GiftMessageHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case IwanConst._TAG_DOWNLOAD_TASK_GAME: {
			// Storing the record lets onPageSelected re-post it whenever the tab changes.
			ActivityPackage._modelGameGifts = (ModelGameGifts) msg.obj;
			ActivityPackage._actionBar
					.setTitle(ActivityPackage._modelGameGifts.game_name);
			// Only a string longer than 7 characters that starts with http is treated as an icon
			// URL, and that URL is also the memory cache key; anything else, empty included, shows
			// the default icon.
			if (ActivityPackage._modelGameGifts.game_icon.length() > 7
					&& ActivityPackage._modelGameGifts.game_icon.substring(0, 4)
							.equals("http")) {
				ImageLoader imageLoader = ImageLoader.getInstance();
				Bitmap bm = imageLoader
						.getBitmapFromMemoryCache(ActivityPackage._modelGameGifts.game_icon);
				if (bm == null) {
					DownloadBitmapTask task = new DownloadBitmapTask(
							ActivityPackage._item_game_icon, IwanConst._THUMBNAIL_SIZE_GAME);
					task.execute(ActivityPackage._modelGameGifts.game_icon);
				} else {
					ActivityPackage._item_game_icon.setImageBitmap(bm);
				}
			} else {
				ActivityPackage._item_game_icon
						.setImageResource(R.drawable.icon_game_default);
			}

			// Download count with one trailing space, so 1234 becomes "1234 ".
			ActivityPackage._item_install_value
					.setText(new StringBuilder(
							String.valueOf(ActivityPackage._modelGameGifts.download_num))
							.append(" ").toString());

			// A NameNotFoundException leaves packageInfo null, which counts as not installed.
			PackageInfo packageInfo = null;
			try {
				packageInfo = ActivityPackage._context.getPackageManager()
						.getPackageInfo(
								ActivityPackage._modelGameGifts.game_package_name,
								0);
			} catch (PackageManager.NameNotFoundException e) {
			}
			// When the game is not installed, the button opens game_download_url with ACTION_VIEW,
			// and any failure to start that activity shows a short toast. When it is installed,
			// the button starts the game's launch intent.
			if (packageInfo == null) {
				ActivityPackage._btn_install_open.setText("安装");
				ActivityPackage._btn_install_open
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// 跳转到浏览器进行下载apk
								try {
									Intent intent = new Intent();
									intent.setAction("android.intent.action.VIEW");
									Uri url = Uri
											.parse(ActivityPackage._modelGameGifts.game_download_url);
									intent.setData(url);
									ActivityPackage._context
											.startActivity(intent);
								} catch (Exception e) {
									Toast.makeText(ActivityPackage._context,
											"网络繁忙请稍后下载.", Toast.LENGTH_SHORT)
											.show();
								}
							}
						});
			} else {
				ActivityPackage._btn_install_open.setText("打开");
				ActivityPackage._btn_install_open
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								ActivityPackage._context
										.startActivity(ActivityPackage._context
												.getPackageManager()
												.getLaunchIntentForPackage(
														ActivityPackage._modelGameGifts.game_package_name));
							}
						});
			}

			WebView webViewGame = (WebView) ActivityPackage.iwan_item_content1
					.findViewById(R.id.webViewGame);
			webViewGame.getSettings().setJavaScriptEnabled(true);// 设置支持javascript脚本
			webViewGame.setWebChromeClient(new WebChromeClient() {
			});
			// Returning true consumes every touch, so the web view gets no touch input of its own;
			// the other two tabs do the same.
			webViewGame.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true;
				}
			});
			webViewGame
					.loadUrl(ActivityPackage._modelGameGifts.game_intro_url);// 指定网络地址

			TextView tv = (TextView) ActivityPackage.iwan_item_content1
					.findViewById(R.id.item_game_intro);
			tv.setText(ActivityPackage._modelGameGifts.game_intro);

			// Gift details appear only when both gift lists are non-empty, and they always use the
			// first entry of each; otherwise the block is hidden.
			if (ActivityPackage._modelGameGifts.modelPackGifts.getGiftsCount() > 0
					&& ActivityPackage._modelGameGifts.modelPackGiftsInfo
							.getGiftsInfoCount() > 0) {
				ActivityPackage._packInfoLinearLayout.setVisibility(View.VISIBLE);
				// 礼包名
				ActivityPackage._tvPackName
						.setText(ActivityPackage._modelGameGifts.modelPackGifts
								.getGifts(0).getGiftName());
				// 礼包活动剩余
				ActivityPackage._tvPackSurplus
						.setText(new StringBuilder(
								String.valueOf(ActivityPackage._modelGameGifts.modelPackGifts
										.getGifts(0).getTodayPercent()))
								.append("%").toString());
				// 礼包奖励
				ActivityPackage._tvPackReward
						.setText("礼包价值: "
								+ ActivityPackage._modelGameGifts.modelPackGiftsInfo
										.getGiftsInfo(0).getQb() + "\n\n"
								+ ActivityPackage._modelGameGifts.modelPackGiftsInfo
										.getGiftsInfo(0).getReward());
				// 礼包简介
				ActivityPackage._tvPackIntro
						.setText(ActivityPackage._modelGameGifts.modelPackGiftsInfo
								.getGiftsInfo(0).getExplain());
			} else {
				ActivityPackage._packInfoLinearLayout.setVisibility(View.GONE);
			}
			break;
		}
		case IwanConst._TAG_DOWNLOAD_TASK_GAME_COMMENT: {
			ActivityPackage._modelGameGifts = (ModelGameGifts) msg.obj;
			ActivityPackage._actionBar
					.setTitle(ActivityPackage._modelGameGifts.game_name);

			WebView webViewRecommend = (WebView) ActivityPackage.iwan_item_content2
					.findViewById(R.id.webViewRecommend);
			webViewRecommend.getSettings().setJavaScriptEnabled(true);
			webViewRecommend.setWebChromeClient(new WebChromeClient() {
			});
			webViewRecommend.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true;
				}
			});
			webViewRecommend
					.loadUrl(ActivityPackage._modelGameGifts.game_profile_url);// 指定网络地址
			break;
		}
		case IwanConst._TAG_DOWNLOAD_TASK_GAME_VIDEO: {
			ActivityPackage._modelGameGifts = (ModelGameGifts) msg.obj;
			ActivityPackage._actionBar
					.setTitle(ActivityPackage._modelGameGifts.game_name);

			WebView webViewVideo = (WebView) ActivityPackage.iwan_item_content3
					.findViewById(R.id.webViewVideo);
			webViewVideo.getSettings().setJavaScriptEnabled(true);
			webViewVideo.setWebChromeClient(new WebChromeClient() {
			});
			webViewVideo.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true;
				}
			});
			webViewVideo
					.loadUrl(ActivityPackage._modelGameGifts.game_video_url);// 指定网络地址
			break;
		}
		// An empty error message means success, and the gift key is then shown in custom_dialog
		// with an activate button. Otherwise the error text is shown in a plain dialog that closes
		// itself after 3 seconds.
		case IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET2: {
			final ModelPackGiftExchange2 modelPackGiftExchange = (ModelPackGiftExchange2) msg.obj;

			if (modelPackGiftExchange._drawGiftInfo.getErrorMsg().length() == 0) {
				AlertDialog dialog = new AlertDialog.Builder(
						ActivityPackage._context).create();
				// show() comes first and the window content is replaced afterwards, so the lookups
				// below find views from custom_dialog.
				dialog.show();
				dialog.getWindow().setContentView(R.layout.custom_dialog); // 设置你的布局
				dialog.setTitle("腾讯爱玩");

				// Any exception while filling the dialog is swallowed, and the dialog stays shown
				// as it is.
				try {
					TextView tvCode = (TextView) dialog
							.findViewById(R.id.code);
					tvCode.setText(modelPackGiftExchange._drawGiftInfo
							.getGiftCdkey()); // 输出激活码
					Button btn = (Button) dialog.findViewById(R.id.btnActive);
					// A package name over 10 chars launches that app when it is installed. Otherwise
					// an activation URL over 10 chars opens a viewer. If neither applies, the tap
					// does nothing.
					btn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// 激活软件以部署软件的配置信息
							if (modelPackGiftExchange._drawGiftInfo
									.getPackage().length() > 10
									&& ActivityPackage._context.getPackageManager()
											.getLaunchIntentForPackage(modelPackGiftExchange._drawGiftInfo
													.getPackage()) != null) {
								ActivityPackage._context
										.startActivity(ActivityPackage._context
												.getPackageManager()
												.getLaunchIntentForPackage(
														modelPackGiftExchange._drawGiftInfo
																.getPackage()));
							} else if (modelPackGiftExchange._drawGiftInfo
									.getActiveUrl().length() > 10) {

								Intent intent = new Intent();
								intent.setAction("android.intent.action.VIEW");
								Uri url = Uri
										.parse(modelPackGiftExchange._drawGiftInfo
												.getActiveUrl());
								intent.setData(url);
								ActivityPackage._context.startActivity(intent);
							}
						}
					});
				} catch (Exception e) {
				}
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPackage._context);
				builder.setMessage(modelPackGiftExchange._drawGiftInfo
						.getErrorMsg());
				final AlertDialog dialog = builder.create();
				dialog.show();
				// A new Handler on the current thread's looper closes the error dialog 3000 ms
				// later.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() { // 关闭错误提示框
							public void run() {
								dialog.cancel();
								dialog.dismiss();
							}
						}, 3000); // 3秒后执行
			}
			break;
		}
		}
	}
}
