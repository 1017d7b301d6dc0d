/*
 * Collects a feedback message and a contact string, checks both when the button is tapped, and
 * hands them to the shared ModelFeedback to post. The reply arrives as a message at the static
 * handler, which shows the server's text and opens ActivityHome. The context and views are kept in
 * static fields so that the handler and the click listener reach the live screen, and onDestroy
 * clears them.
 */
package iwan.tencent.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActivityFeedback extends Activity {
	
	private static Context   _context = null;
	private static EditText  _msg     = null;
	private static EditText  _account = null;
	private static Button    _btn     = null;
	private static ModelFeedback  _modelFeedback   = null; 

	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
			if (_context == null) // the screen is gone: its reply is dropped
				return;
			// The cast runs before the tag is checked, so every message sent to this handler must
			// carry a ModelFeedback in obj.
			_modelFeedback = (ModelFeedback)msg.obj;
             
			switch (msg.what) {
			
			case IwanConst._TAG_DOWNLOAD_TASK_FEEDBACK:
				// iwan服务端反馈信息
				Toast.makeText(_context, _modelFeedback._feedbackResp.getMsg(), Toast.LENGTH_SHORT).show();
				
				Intent i = new Intent(_context, ActivityHome.class);
				_context.startActivity(i);
				
				break;
			}
		}
	};


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iwan_feedback);
		ViewGroup decors = (ViewGroup) getWindow().getDecorView();
		new Utils().customSystemFont(this, decors);
		
		_context = this;
		
		_msg     = (EditText) findViewById(R.id.feedbackMsg);
		_account = (EditText) findViewById(R.id.feedbackAccount);
		_btn     = (Button)   findViewById(R.id.feedbackBtn);
		_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The message must hold 2 to 200 characters inclusive, so a one-character message
				// is rejected here.
				if (_msg.getText().length() < 2 || _msg.getText().length() > 200 ) {
					Toast.makeText(_context, "亲！请认真填写意见反馈", Toast.LENGTH_SHORT).show();
					return;
				}
				
				// 字符过滤
				Pattern pattern = Pattern.compile("[^a-zA-Z0-9_@\\.]");
				Matcher matcher = pattern.matcher(_account.getText().toString());
				if (matcher.find()) {
					Toast.makeText(_context, "亲！请输入正确联系方式", Toast.LENGTH_SHORT).show();
					return;
				}
				
				if (_account.getText().length() < 5 || _account.getText().length() > 50) {
					Toast.makeText(_context, "亲！请输入正确联系方式.", Toast.LENGTH_SHORT).show();
					return;
				}
				
				ModelFeedback modelFeedback = ModelFeedback.getInstance();
				modelFeedback.postFeedback(_msg.getText().toString(), _account.getText().toString());
				
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The statics let go of this screen and its views once it is gone (a newer screen keeps its own).
		if (_context == this) {
			_context = null;
			_msg = _account = null;
			_btn = null;
		}
	}
}
