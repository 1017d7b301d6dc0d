/*
 * Sets a fixed list of login cookie names to empty values on the .qq.com domain through the
 * WebView CookieManager. It then reads that domain's cookie string back and logs each entry. Only
 * clear() does this work; the constructor just keeps the context.
 */
package iwan.tencent.com.util;

import android.content.Context;
import android.util.Log;
import android.webkit.CookieManager;

public class ClearCookie {
    private CookieManager cookieManager;
    private Context mContext;

    public ClearCookie(Context context) {
        mContext = context;
    }
    public void clear() {
        try{
            cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String cookieString = "uin=" +
                ";skey=" +
                ";luin=" +
                ";lskey=" +
                ";openid=" +
                ";access_token=" +
                ";refresh_token=" +
                ";open_openid=" +
                ";open_access_token=" +
                ";open_appid=" +
                ";main_login=" +
                ";" ;
            // String.split drops the trailing empty piece, so the array holds 11 entries such as
            // "uin=" and "skey=". Each is passed to setCookie as a cookie with an empty value.
            String [] cookieArry = cookieString.split(";");
            for (String cookieName : cookieArry) {
              //设置cookie
              cookieManager.setCookie(".qq.com",cookieName);
            }
            //通过取获取cookie
            String cookie = cookieManager.getCookie(".qq.com");
            if(cookie == null){
                Log.i("Cookies","cookie is not exist!");
            }else{

                String[] cookies = cookie.split(";");
                for (String key : cookies) {
                  Log.i("Cookies", "get cookie is "+key);
                }
            }
        }catch(Exception e){}
    }
}
