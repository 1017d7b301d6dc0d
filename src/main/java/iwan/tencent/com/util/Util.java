package iwan.tencent.com.util;

/**
 * Text helpers of the web screens.
 */
public class Util {
    /**
     * A page title as the header shows it: without the blanks around it.
     */
    public static String format(String title) {
        return title.trim();
    }
}
