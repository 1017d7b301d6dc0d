/*
 * Login configuration constants: the app ids and version handed to the login SDK, and an expiry
 * interval of 24*3600 = 86400.
 */
package iwan.tencent.com.wtlogin;

public class AppConfig {
    public static final String appVersion = "1.0.0";
    public static final long subAppid = 1;
    public static final long appid = 556010113;
    public static final long openappid = 101000001;
    public final static int expired_interval = 24*3600;
}
