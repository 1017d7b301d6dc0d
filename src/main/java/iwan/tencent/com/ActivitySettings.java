/*
 * Shows the settings screen: a hint switch stored as 1 or 0 in SharedSettings, the size of the
 * image memory cache, and the installed version name, which can be tapped to check for updates.
 * Further rows open the feedback and about screens, and the static handler ignores every message.
 */
package iwan.tencent.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

public class ActivitySettings extends Activity {
	
	protected static Context _context = null;
	public static String     _startVersion = "1.0";
	public static Handler    handler   = new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		ViewGroup decors = (ViewGroup) getWindow().getDecorView();
		new Utils().customSystemFont(this, decors);
		
		_context = this;

		Switch switcher = (Switch) findViewById(R.id.switchHint);
		// The switch starts checked only when the stored value is exactly 1; any other value shows
		// it off.
		switcher.setChecked(SharedSettings.getInstance(_context).getHintSwitcher() == 1);
		switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				SharedSettings sharedSettings = SharedSettings.getInstance(_context); 
				if (isChecked) {
					sharedSettings.setHintSwitcher(1);
				} else {
					sharedSettings.setHintSwitcher(0);
				}
			}
		});

		LinearLayout lineCache  = (LinearLayout) findViewById(R.id.lineCache);
		TextView     tvCache = (TextView) findViewById(R.id.cache);
		// 当前缓存大小
		float sizeOfM = ImageLoader.getInstance().getMemoryCacheSize()/(1024*1024);
		tvCache.setText(String.valueOf(sizeOfM) + "M");
		// 点击后显示缓存已清除
		lineCache.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				tvCache.setText("0M");
				Toast.makeText(_context, "清除缓存成功", Toast.LENGTH_SHORT).show();
			}
		});

		// If the package lookup throws, the exception is swallowed and the static _startVersion
		// keeps its earlier value, "1.0" until a lookup succeeds.
		try {
			PackageManager packageManager = getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
			_startVersion = packageInfo.versionName;
		} catch (Exception e) {
		}

		TextView tvVersion = (TextView) findViewById(R.id.version);
		tvVersion.setText(_startVersion);

		LinearLayout lineVersion = (LinearLayout) findViewById(R.id.lineVersion);
		lineVersion.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				UpdateManager updateManager = new UpdateManager(ActivitySettings.this);
				// ActivityHome sets this static flag to false for its start-up check, so it is set
				// to true here right before this tap-started check.
				UpdateManager.isToast = true;
				updateManager.checkUpdate();
			}
		});

		LinearLayout lineFeedback = (LinearLayout) findViewById(R.id.lineFeedback);
		lineFeedback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The intent names ActivityHome's context as its package context, but it is
				// started from this screen's context.
				Intent intent = new Intent(ActivityHome._context, ActivityFeedback.class);
				_context.startActivity(intent);
			}
		});

		LinearLayout lineAbout    = (LinearLayout) findViewById(R.id.lineAbout);
		lineAbout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent intent = new Intent(ActivityHome._context, ActivityAbout.class);
				_context.startActivity(intent);
			}
		});

	}

}
