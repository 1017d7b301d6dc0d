/*
 * Debounces clicks: isFastClick returns true within 500 ms of the last accepted call, and only
 * accepted calls reset the timer.
 */
package iwan.tencent.com.util;

public class Tools {

    private static long lastClickTime;

    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
