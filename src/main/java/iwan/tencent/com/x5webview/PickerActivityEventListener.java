/*
 * Registers itself with the React context on construction and forwards every activity result to
 * the given callback, dropping the Activity argument.
 */
package iwan.tencent.com.x5webview;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.ReactApplicationContext;

public class PickerActivityEventListener extends BaseActivityEventListener {

    private ActivityResultInterface mCallback;

    public PickerActivityEventListener(ReactApplicationContext context, ActivityResultInterface cb) {
        context.addActivityEventListener(this);
        mCallback = cb;
    }

    /**
     * Both overloads forward the same way, so results are passed on whichever of the two
     * signatures React Native calls.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mCallback.callback(requestCode, resultCode, data);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        mCallback.callback(requestCode, resultCode, data);
    }
}
