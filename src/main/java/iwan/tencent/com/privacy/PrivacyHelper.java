/*
 * Keeps whether the user accepted the privacy terms as a boolean in the app-private "Privacy"
 * preferences; the value reads as false until it is set.
 */
package iwan.tencent.com.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import iwan.tencent.com.react.MainApplication;

public class PrivacyHelper {
    private final String key = "privacyAgreeKV";
    /**
     * Read when the helper is constructed, so MainApplication.onCreate must already have set the
     * static field.
     */
    private SharedPreferences sharedPreferences = MainApplication.mainApplication.getSharedPreferences("Privacy", Context.MODE_PRIVATE);
    public final boolean getPrivacyAgreeKV() {
        return loadBoolean(key);
    }

    public final void setPrivacyAgreeKV(boolean value) {
        saveBoolean(key, value);
    }

    private final void saveBoolean(String key, boolean value) {
        // apply() writes in the background; a read made right afterwards through these preferences
        // already sees the new value.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    private final boolean loadBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }
}
