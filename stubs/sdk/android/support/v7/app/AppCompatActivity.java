/*
 * Stand-in for the support library's AppCompatActivity (served only inside AARs that clash with
 * support-v4 r7): a plain Activity, which is all its callers use of it.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
