/*
 * Stand-in for React Native's ReactApplicationContext (the React Native runtime can't run here):
 * the React context over the application's context.
 */
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
