/*
 * Creates one process-wide WtloginHelper on first use, configured at that point, and builds the
 * quick-login parameters that MainActivity passes back to it.
 */
package iwan.tencent.com.wtlogin;

import android.content.Context;

import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginHelper;
import oicq.wlogin_sdk.tools.util;

public class WTLoginHelpSingle {

    private static WtloginHelper helper = null;

    private WTLoginHelpSingle(){}

    /**
     * Only the first caller's context goes into the helper; contexts passed later are ignored. The
     * null check is not synchronized, so the first call should happen on a single thread.
     */
    public static WtloginHelper getHelpInstance(Context context){

        if(helper == null){
            helper = new WtloginHelper(context);
            helper.SetImgType(4);

            util.LOGCAT_OUT = true;
            helper.SetTestHost(0, "");
        }

        return helper;
    }

    public static WtloginHelper.QuickLoginParam getQuickLoginParam() {
        WtloginHelper.QuickLoginParam baseInfo  = new WtloginHelper.QuickLoginParam();
        baseInfo.appid = AppConfig.appid;
        // 0x1200 equals 0x1000 | 0x200, the two ticket types that LoginListener later reads with
        // GetTicketSig.
        baseInfo.sigMap = 0x1200;
        baseInfo.userSigInfo._domains.add("iwan.qq.com");
        return baseInfo;
    }

    /**
     * 获取 skey 票据字符串
     */
    public static String getTicketSig(WUserSigInfo userSigInfo, String userAccount){
        final byte[] psKey = WtloginHelper.GetTicketSig(userSigInfo, 0x1000);
        final byte[] lsKey = WtloginHelper.GetTicketSig(userSigInfo, 0x200);

        return util.buf_to_string(psKey);
    }
}
