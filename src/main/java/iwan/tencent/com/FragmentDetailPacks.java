/*
 * Shows the first pack gift of ActivityDetail's current model, with its name, today's percentage,
 * value, reward and explanation, and a button whose image and request depend on getGiftAccount.
 * When either the gift list or the gift-info list is empty, the panel is hidden and a no-data view
 * is shown. A tap on the button either sends a view request, when getGiftAccount is 1, or an
 * exchange request tagged CHECK_GET2. The static handler takes results tagged GET2: if the error
 * message is empty it asks for confirmation showing the cost in 金 and 银 and, on confirm, sends an
 * exchange request tagged GET2; otherwise it forwards the result to ActivityDetail's handler.
 */
package iwan.tencent.com;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.protobuf.ByteString;

public class FragmentDetailPacks extends Fragment {
	static WebView _wbVideo;
	static Context _context;
	static View _myview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		_context = getActivity();
		View fragmentView = inflater.inflate(
				R.layout.fragment_detail_packs, container, false);
		ViewGroup packInfos = (ViewGroup) fragmentView
				.findViewById(R.id.packInfos);
		TextView packInfosNoData = (TextView) fragmentView
				.findViewById(R.id.packInfosNoData);

		TextView tvPackName = (TextView) fragmentView
				.findViewById(R.id.pack_name);
		TextView tvPackSurplus = (TextView) fragmentView
				.findViewById(R.id.pack_surplus);
		TextView tvPackReward = (TextView) fragmentView
			    .findViewById(R.id.pack_reward);
		TextView tvPackIntro = (TextView) fragmentView
			    .findViewById(R.id.pack_intro);
		// Both counts must be positive because index 0 is read from each list below.
		if (ActivityDetail.modelGameGifts.modelPackGifts.getGiftsCount() > 0
				&& ActivityDetail.modelGameGifts.modelPackGiftsInfo
						.getGiftsInfoCount() > 0) {
			tvPackName
					.setText(ActivityDetail.modelGameGifts.modelPackGifts
							.getGifts(0).getGiftName());
			tvPackSurplus
					.setText(ActivityDetail.modelGameGifts.modelPackGifts
							.getGifts(0).getTodayPercent()
							+ "%");
			tvPackReward
			.setText("礼包价值: "
					+ ActivityDetail.modelGameGifts.modelPackGiftsInfo
					.getGiftsInfo(0).getQb()+"\n\n"
					+ ActivityDetail.modelGameGifts.modelPackGiftsInfo
							.getGiftsInfo(0).getReward());
			tvPackIntro.setText(ActivityDetail.modelGameGifts.modelPackGiftsInfo.getGiftsInfo(0).getExplain());
			
			ImageButton packBtn = (ImageButton) fragmentView
					.findViewById(R.id.pack_btn);
			// A value of 1 selects the view button image, and the click handler uses the same test
			// to choose the view request.
			if (ActivityDetail.modelGameGifts.modelPackGiftsInfo.getGiftsInfo(
					0).getGiftAccount() == 1) {
				packBtn.setBackgroundResource(R.drawable.btn_get_view);
			} else {
				packBtn.setBackgroundResource(R.drawable.btn_get);
			}
			packBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The login is refreshed first; the exchange request below then reads the uin
					// and skey from the same login object.
					ActivityHome._autoLogin.doAutoLogin();
					_myview = v;
					// 礼包ID
					int gift_id = ActivityDetail.modelGameGifts.modelPackGifts
							.getGifts(0).getGiftId();
					// 走兑换接口还是查看接口
					if (ActivityDetail.modelGameGifts.modelPackGiftsInfo
							.getGiftsInfo(0).getGiftAccount() == 1) {
						// 走查看
						ModelPackGiftInfo2 modelPackGiftInfo2 = ModelPackGiftInfo2
								.getInstance();
						modelPackGiftInfo2.getPackGiftInfo(gift_id, IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_VIEW_DETAIL);
					} else {
						// 走兑换
						ModelPackGiftExchange2 modelPackGiftExchange = ModelPackGiftExchange2
								.getInstance();
						// The uin must be numeric, or Long.parseLong throws; the skey is sent as
						// its bytes in the platform default charset.
						modelPackGiftExchange.getDrawGift(
								ActivityDetail.modelGameGifts.modelPackGifts
										.getGifts(0).getGiftId(), Long
										.parseLong(ActivityHome._autoLogin
												.getUin()), ByteString
										.copyFrom(ActivityHome._autoLogin
												.getSkey().getBytes()),
								IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_CHECK_GET2);
					}
				}
			});
		} else {
			packInfos.setVisibility(View.GONE);
			packInfosNoData.setVisibility(View.VISIBLE);
		}
		return fragmentView;
	}

	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET2:
				ModelPackGiftExchange2 modelPackGiftExchange = (ModelPackGiftExchange2) msg.obj;
				// An empty error message counts as success; any other message is forwarded below.
				if (modelPackGiftExchange._drawGiftInfo.getErrorMsg().length() == 0) {
					Log.i("iWan", "box_fuli_success");
					ActivityHome._autoLogin.doAutoLogin();
					int score = ActivityDetail.modelGameGifts.modelPackGifts
							.getGifts(0).getGiftCost();
					// score / 1000 is integer division before widening to double, so a cost of
					// 1500 gives 1 and 1500 % 1000 gives 500, shown as "1金500银".
					double score_golden = score / 1000;
					int score_silver = score % 1000;
					AlertDialog.Builder builder = new AlertDialog.Builder(
							_context);
					builder.setTitle("爱玩物品兑换")
							.setMessage(
									"您确定用 " + (int) score_golden + "金"
											+ score_silver + "银"
											+ "兑换该物品吗?")
							.setPositiveButton(R.string.btn_sure,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Confirming sends the exchange request for gift 0
											// again, this time tagged GET2.
											ModelPackGiftExchange2 modelPackGiftExchange = ModelPackGiftExchange2
													.getInstance();
											modelPackGiftExchange
													.getDrawGift(
															ActivityDetail.modelGameGifts.modelPackGifts
																	.getGifts(0)
																	.getGiftId(),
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
										// Cancel only closes the dialog; no request is sent.
										public void onClick(
												DialogInterface dialog,
												int which) {

										}
									});
					builder.create().show();
				} else {
					Log.i("iWan", "box_fuli_fail");
					// A new Message carries the same what and obj, because the message being
					// handled is still in use by this dispatch and cannot be sent again.
					Message msgs = new Message();
					msgs.what = IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET2;
					msgs.obj = msg.obj;
					ActivityDetail.handler.sendMessage(msgs);
				}
				break;
			case 100002:
				ModelGameGifts obj = (ModelGameGifts) msg.obj;
				_wbVideo.loadUrl(obj.game_video_url);
				break;
			}
		}
	};
}
