/*
 * Callback shape for forwarding an Activity result's request code, result code and data.
 */
package iwan.tencent.com.x5webview;

import android.content.Intent;

public interface ActivityResultInterface {
    void callback(int requestCode, int resultCode, Intent data);
}
