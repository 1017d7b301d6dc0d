package iwan.tencent.com.util.JSBridge;

/**
 * Js代理
 */
public interface IBridge {

}
