/*
 * Stand-in for React Native's ViewManager (the React Native runtime can't run here): creates the
 * native view of a JavaScript view tag, and sets the props JavaScript gives on the manager's
 * @ReactProp setters (a JavaScript number is handed to an int setter as an int).
 */
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public abstract class ViewManager<T extends View> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public final T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }

    public void onDropViewInstance(T view) {
    }

    public void updateProperties(T view, ReadableMap props) {
        Map<String, Object> values = props.toHashMap();
        for (Method method : getClass().getMethods()) {
            ReactProp prop = method.getAnnotation(ReactProp.class);
            if (prop == null || !props.hasKey(prop.name())) {
                continue;
            }
            Object value = values.get(prop.name());
            if (method.getParameterTypes()[1] == int.class) {
                value = ((Number) value).intValue();
            }
            try {
                method.invoke(this, view, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
