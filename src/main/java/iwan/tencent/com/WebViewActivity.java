/*
 * Shows a page full screen in an X5WebView, using the url, title and cookie extras from the
 * starting intent. A cookie extra is split on ";", each piece is set for one domain, and the
 * result is read back to check it, with only cookie names logged. The screen closes on a swipe, on
 * the back button or on a btnHistory tap, and the last two play a slide-out animation.
 */
package iwan.tencent.com;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import iwan.tencent.com.util.Util;
import iwan.tencent.com.util.X5WebView;
import iwan.tencent.com.view.SildingFinishLayout;

@SuppressLint("Override")
public class WebViewActivity extends Activity {
    private LinearLayout btnHistory;
    X5WebView x5WebView;
    private CookieManager cookieManager;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_web);
        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) this.findViewById(R.id.sildingFinishLayoutWeb);
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

            @Override
            public void onSildingFinish() {
                Log.i("aaaa-webview","aaaa");
                WebViewActivity.this.finish();
            }
        });
        // The layout serves as its own touch view, so a swipe anywhere on it can close the screen.
        mSildingFinishLayout.setTouchView(mSildingFinishLayout);
        btnHistory = (LinearLayout) findViewById(R.id.btnHistory);
        btnHistory.setOnClickListener(this.onClick);
        // Every exception from here on is caught and ignored, so a failure leaves the page
        // unloaded with no message.
        try {
            Intent intent = getIntent();
            String url = intent.getStringExtra("url");
            String title = intent.getStringExtra("title");
            String cookie = intent.getStringExtra("cookie");
            TextView t = (TextView)findViewById(R.id.head_center_text);
            // The title passes through Util.format before it is shown.
            if(title!=null)t.setText(Util.format(title));
            if(cookie!=null){
                // createInstance is called before CookieManager.getInstance is used.
                CookieSyncManager.createInstance(this);
                cookieManager = CookieManager.getInstance();
                // Each piece is set on its own; for example, "a=1; b=2" sets "a=1" and then "
                // b=2", keeping the leading space.
                String cookies[] = cookie.split(";");
                for(String c:cookies){
                    cookieManager.setCookie(".qq.com",c);
                }

                String cookieTest = cookieManager.getCookie(".qq.com");
                // A null read-back means nothing is stored for the domain, and that case gets a
                // toast.
                if (cookieTest == null)
                {
                    Toast.makeText(this, "cookie is not exist!", Toast.LENGTH_SHORT).show();
                    Log.i("Cookies","cookie is not exist!");
                }
                else
                {
                    String cookieList[]=cookieTest.split(";");
                    for(String cl:cookieList) {
                        // only the cookie name is logged, never its value
                        Log.i("Cookies","get cookie is "+cl.split("=", 2)[0]);
                    }
                }
            }

            // When the url extra is missing, a fixed default page is loaded.
            url = url==null?"https://iwan.qq.com/m/tn/hotgames.htm":url;
            X5WebView.setSmallWebViewEnabled( true );
            x5WebView = (X5WebView) findViewById(R.id.full_web_webview);
            x5WebView.loadUrl(url);
        }catch(Exception e) {

        }
    }
    private View.OnClickListener onClick = new View.OnClickListener(){
        public void onClick(View view){
            if (view.getId() == R.id.btnHistory) {
                finish();
                // Enter animation 0 with a right slide-out exit makes the page slide away to the
                // right.
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
        }
    };

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        Log.i("bbbbb","bbbbbbbbbb");
        finish();
        // The same slide-out transition is applied when the back button closes the screen.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }
}
