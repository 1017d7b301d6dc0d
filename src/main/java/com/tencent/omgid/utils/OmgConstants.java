/*
 * Holds two 16-byte RC4 key arrays in a nested class that only this package and subclasses can
 * reach.
 */
package com.tencent.omgid.utils;

public class OmgConstants {
    protected static class Rc4KeyInfo {
        // placeholder key
        public static final byte[] RC4_KEY_V1_1 = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
        // placeholder key
        public static final byte[] RC4_KEY_V1_2 = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    }
}
