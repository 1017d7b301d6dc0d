/*
 * Stand-in for React Native's BaseActivityEventListener (the React Native runtime can't run here):
 * a listener whose methods do nothing until overridden; the older form without the activity is
 * called from the newer one.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Intent;

public class BaseActivityEventListener implements ActivityEventListener {
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
