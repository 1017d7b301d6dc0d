/*
 * Screen that shows one web page under a title bar, filled from the WEB_URL and WEB_TITLE intent
 * extras that PrivacyDialog sends. The back image closes the screen. The screen also closes at
 * once when no URL was given.
 */
package iwan.tencent.com.privacy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import iwan.tencent.com.R;

public class PrivacyWebActivity extends AppCompatActivity {
    /**
     * Extra keys that senders must use; the URL goes under WEB_URL and the bar text under
     * WEB_TITLE.
     */
    public static final String WEB_URL = "WEB_URL";
    public static final String WEB_TITLE = "WEB_TITLE";
    private String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_web);
        url = getIntent().getStringExtra(WEB_URL);
        String titleText = getIntent().getStringExtra(WEB_TITLE);
        TextView tipText = (TextView) this.findViewById(R.id.privacyTitle);
        tipText.setText(titleText);
        ((ImageView) this.findViewById(R.id.privacyBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // isEmpty is true for both a null and an empty extra, and either case finishes the
        // activity instead of loading a page.
        if (!TextUtils.isEmpty(url)) {
            ((WebView) findViewById(R.id.privacyWeb)).loadUrl(url);
        } else {
            finish();
        }
    }
}
