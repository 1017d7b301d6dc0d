/*
 * Full-width modal dialog that asks the user to accept the user agreement and privacy policy. The
 * dialog can only be closed with its two buttons. Agreeing saves the choice through PrivacyHelper
 * before closing, and disagreeing closes without saving anything. The tip text gets a
 * SpanTextAdapter whose click handler opens PrivacyWebActivity with the tapped text and its tag.
 */
package iwan.tencent.com.privacy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import iwan.tencent.com.R;
import iwan.tencent.com.view.SpanTextView;

import java.util.HashMap;
import java.util.Map;

public class PrivacyDialog extends Dialog {
    /**
     * Set only by the one-argument constructor; SpanTextAdapter reads it to load the tip text and
     * to start the web page.
     */
    private Context context;
    public PrivacyDialog(@NonNull Context context) {
        this(context, R.style.CommonDialog);
        this.context  = context;
    }

    public PrivacyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        initParams();
        // Outside touches and the back key both do nothing, so the user has to press one of the
        // buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initClick();
    }

    private void initClick() {
        ((SpanTextView) findViewById(R.id.privacyLinkTip)).setAdapter(new SpanTextAdapter());
        findViewById(R.id.privacyAgree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyHelper helper = new PrivacyHelper();
                // The choice is written before the dialog is closed, so a later PrivacyHelper read
                // sees true.
                helper.setPrivacyAgreeKV(true);
                dismiss();
            }
        });
        findViewById(R.id.privacyDisagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initParams() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Widens the window to the full screen width; the height stays as the theme sets it.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
    }

    class SpanTextAdapter extends SpanTextView.SpanTextMapAdapter {
        @Override
        public int getCount() {
            // Matches the two entries returned by getMap.
            return 2;
        }

        @Override
        public Map<String, String> getMap() {
            HashMap<String, String> map = new HashMap();
            map.put("《用户协议》", "https://docs.example/app/user-agreement.html"); // 用户协议
            map.put("《隐私政策》", "https://docs.example/app/privacy-policy.html"); // 隐私政策
            return map;
        }

        @Override
        public String getText() {
            return context.getResources().getString(R.string.privacy_link_tip);
        }

        @Override
        public void OnSpanClick(String text, Object tag) {
            Intent intent = new Intent(context, PrivacyWebActivity.class);
            // The tag becomes the page URL, and the clicked text becomes the title shown by the
            // web screen.
            intent.putExtra(PrivacyWebActivity.WEB_URL, String.valueOf(tag));
            intent.putExtra(PrivacyWebActivity.WEB_TITLE, text);
            context.startActivity(intent);
        }
    }
}
