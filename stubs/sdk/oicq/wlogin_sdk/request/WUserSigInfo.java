/* Stand-in for the QQ sign-in SDK's signature holder (see WtloginHelper). */
package oicq.wlogin_sdk.request;

public class WUserSigInfo {
}
