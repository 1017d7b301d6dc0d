/*
 * Screen that shows the app name followed by a space and ActivitySettings._startVersion in the
 * version text view.
 */
package iwan.tencent.com;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 关于: the app's name and version.
 */
public class ActivityAbout extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		TextView tvVersion = (TextView) findViewById(R.id.version);
		tvVersion.setText(getString(R.string.app_name) + " " + ActivitySettings._startVersion);
	}
}
