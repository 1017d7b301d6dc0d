/*
 * Holds login fields and reads or writes string values in a private SharedPreferences file;
 * setUserInfo and getUserInfo use that file and never touch the fields. The fields start empty,
 * except main_login, which starts as "qq".
 */
package iwan.tencent.com;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class User {
    /**
     * This is static, so each new User replaces the context that every instance uses.
     */
    public static Context _context;
    public String access_token;
    public String openid;
    public String refresh_token;
    public String appid;
    public String lskey;
    public String skey;
    public String uin;
    public String main_login;
    public String nick;
    public String face;
    public  User(Context context){
        access_token = "";
        openid = "";
        refresh_token = "";
        appid = "";
        lskey = "";
        skey = "";
        uin = "";
        nick = "";
        main_login = "qq";
        face = "";
        _context = context;
    }
    public void setUserInfo(String key,String value){
        SharedPreferences sp =  _context.getSharedPreferences("COM_TENCENT_IWAN_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // commit writes synchronously, so a getUserInfo call right afterwards sees the new value.
        editor.commit();
    }
    public String getUserInfo(String key){
        Log.i("UserInfo:",key);

        SharedPreferences sp =   _context.getSharedPreferences("COM_TENCENT_IWAN_INFO", Context.MODE_PRIVATE);

        // A missing key yields an empty string, never null.
        return  sp.getString(key, "");

    }
}
