/*
 * Stand-in for the video player SDK's user info (the SDK is a renderer that can't be had here):
 * the viewer's sign-in cookie and sign-in type.
 */
package com.tencent.qqlive.multimedia.tvkplayer.api;

public class TVKUserInfo {
    public enum LoginType {
        LOGIN_QQ, LOGIN_WX, OTHERS
    }

    private final String mUin;
    private String mLoginCookie;
    private LoginType mLoginType = LoginType.OTHERS;

    public TVKUserInfo(String uin, String loginCookie) {
        mUin = uin;
        mLoginCookie = loginCookie;
    }

    public void setLoginCookie(String loginCookie) {
        mLoginCookie = loginCookie;
    }

    public void setLoginType(LoginType loginType) {
        mLoginType = loginType;
    }
}
