/*
 * Declares MyApp, an empty class with no fields or methods.
 */
package iwan.tencent.com.util;

public class MyApp {
};
