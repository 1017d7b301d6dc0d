/*
 * Shows a bottom-anchored, half-transparent popup with the current gift's details, read from the
 * static fields of ModelPackGiftInfo, and lets the user redeem that gift. Pressing the get button
 * runs auto-login and then opens a confirm dialog priced in 金 and 银. Confirming sends a draw-gift
 * request through the ModelPackGiftExchange singleton with the gift id, the parsed uin, the skey
 * bytes and a download-task tag, then dismisses the popup. Releasing a touch above the top of the
 * pop_layout area also dismisses it. ModelPackGiftInfo must be filled before construction, because
 * its fields are read only once.
 */
package iwan.tencent.com;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.protobuf.ByteString;

public class PopupWindowSliper extends PopupWindow{
	
	private ImageButton btnGet;
	private View viewInPopupWindow;
	
	/**
	 * Relies on PopupWindow's no-argument constructor, so no content, size or listeners are set
	 * and both fields stay null; only the two-argument constructor yields a usable popup.
	 */
	public PopupWindowSliper(Context context){
	}
	
	public PopupWindowSliper(Context context, View.OnClickListener itemsOnClick) 
    { 
        super(context); 
        
        // A final copy, so the anonymous click listener can capture the context for the
        // AlertDialog builder.
        final Context _context = context;
        LayoutInflater inflater = (LayoutInflater) context 
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
 
        // Inflated with no parent, so the popup's size comes from the setWidth and setHeight calls
        // below rather than from the layout root's params.
        viewInPopupWindow = inflater.inflate(R.layout.popup_slipe, null); 
 
        TextView tvName = (TextView)viewInPopupWindow.findViewById(R.id.giftName);
        // The gift fields are copied into the views only here; later changes to ModelPackGiftInfo
        // do not update a popup that is already open.
        tvName.setText(ModelPackGiftInfo.name);
        
        TextView tvReward = (TextView)viewInPopupWindow.findViewById(R.id.giftReward);
        tvReward.setText(ModelPackGiftInfo.reward);
        
        TextView tvQb = (TextView)viewInPopupWindow.findViewById(R.id.giftQb);
        tvQb.setText("礼包价值: " + ModelPackGiftInfo.qb + "\n");
        
        TextView tvOverplus = (TextView)viewInPopupWindow.findViewById(R.id.giftOverlus);
        tvOverplus.setText(ModelPackGiftInfo.overplus);
        
        TextView tvExplain = (TextView)viewInPopupWindow.findViewById(R.id.giftExplain);
        tvExplain.setText(ModelPackGiftInfo.explain);
        
        btnGet = (ImageButton)viewInPopupWindow.findViewById(R.id.btn_get);
        btnGet.setOnClickListener(new View.OnClickListener(){
            
            			public void onClick(View v) {
            				// Auto-login starts before the dialog appears; uin and skey are read
            				// only when the user confirms.
            				ActivityHome._autoLogin.doAutoLogin();
            				// cost is counted in 银 at 1000 per 金, and score/1000 is an integer
            				// division, so cost 2500 gives 2 金 and 2500%1000 = 500 银, shown as
            				// "2金500银".
            				int score = ModelPackGiftInfo.cost;
            				//计算应该有多少金
            				float score_float = score/1000;
            				//弹出对话框，询问是否要兑换
                            AlertDialog.Builder builder = new AlertDialog.Builder(_context);
                            builder.setIcon(R.drawable.icon)
                                   .setTitle("爱玩物品兑换")
                                   .setMessage("您确定要用 " + (int)score_float + "金" + score%1000 +"银兑换该物品吗?")
                                   .setPositiveButton(R.string.btn_sure, 
                                                      new DialogInterface.OnClickListener(){
                                                          public void 
                                                              onClick(DialogInterface dialog, 
                                                                      int id)
                                                          {
                                                        	  ModelPackGiftExchange modelPackGiftExchange = ModelPackGiftExchange.getInstance();
                                                        	  // A non-numeric uin makes parseLong throw here,
                                                        	  // before the popup is dismissed.
                                                        	  modelPackGiftExchange.getDrawGift(ModelPackGiftInfo.id, 
                                                        			Long.parseLong(ActivityHome._autoLogin.getUin()), 
                                                        			ByteString.copyFrom(ActivityHome._autoLogin.getSkey().getBytes()), 
                                                        			IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET);
                                                        	  
                                                        	  
                                                        	  //在外面将popwindow关闭
                                                        	  PopupWindowSliper.this.dismiss();
                                                          }
                                                          })
                                   .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener(){
                                                          public void onClick(DialogInterface dialog, int id)
                                                          {
                                                              //什么都不做
                                                          }
                                                          });

                            // Only the positive button dismisses the popup; cancelling the dialog
                            // leaves it open.
                            builder.create().show();
            				
            			}
            			
                	});

        // 设置弹出窗体的View 
        this.setContentView(viewInPopupWindow); 
        
        // 设置弹出窗体的宽 
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT); 
        // 设置弹出窗体的高
        
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        
        
        
        // 设置弹出窗体可点击
        this.setFocusable(true); 
        
        // 设置弹出窗体动画效果 
        this.setAnimationStyle(R.style.AnimBottom); 
        
        
        
        
        // 实例化一个ColorDrawable颜色为半透明 
        ColorDrawable dw = new ColorDrawable(0xB0000000); 
        // 设置弹出窗体的背景 
        this.setBackgroundDrawable(dw);
        
        
        viewInPopupWindow.setOnTouchListener(new View.OnTouchListener() { 
        	
            
            @Override 
            public boolean onTouch(View v, MotionEvent event) { 
 
                // Top edge of pop_layout inside the root view, in the same coordinates as
                // event.getY(), which is relative to viewInPopupWindow.
                int height = viewInPopupWindow.findViewById(R.id.pop_layout).getTop(); 
                int y=(int) event.getY();
		                if(event.getAction()==MotionEvent.ACTION_UP){
	                    // Only a release above that edge closes the popup: with the top at 300,
	                    // lifting at y 120 dismisses it and lifting at 400 does not.
	                    if(y<height)
	                    {
	                        dismiss();
	                    }
                }  
                // Returns true for every event that reaches the root, so the DOWN is claimed and
                // the later UP is delivered here.
                return true;
            } 
        });
    }
}
