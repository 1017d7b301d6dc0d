/*
 * Stand-in for React Native's SimpleViewManager (the React Native runtime can't run here).
 */
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
