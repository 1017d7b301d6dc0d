/*
 * Static helpers: a null-or-empty test, a connectivity check, MAC lookup by interface name, and
 * UTF-8 text read from and written to files under the external storage root. Failures come back as
 * null, "" or false, so callers test results instead of catching exceptions.
 */
package com.tencent.oma.push.guid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.Charset;

/**
 * 网络与外部存储文件的工具方法.
 */
final class NetUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private NetUtils() {
    }

    static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * @param name 网卡名，如 "wlan0"
     * @return "aa:bb:cc:dd:ee:ff" 格式的 MAC 地址，取不到时为空串
     */
    static String getMacAddress(String name) {
        try {
            NetworkInterface ni = NetworkInterface.getByName(name);
            // An unknown interface name and one without a hardware address both give "".
            byte[] mac = ni == null ? null : ni.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // Each byte becomes two lowercase hex digits joined by colons: six bytes give
                // "aa:bb:cc:dd:ee:ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (SocketException e) {
            return "";
        }
    }

    /** 外部存储（SD 卡）上的文件，path 为相对路径 */
    private static File externalFile(String path) {
        // Paths are relative to the external storage root, for example "dir/file".
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /**
     * 读取外部存储上的文件内容.
     * @return 文件内容，文件不存在或读取失败时为 null
     */
    static String readFile(String path) {
        if (path == null) {
            return null;
        }
        File file = externalFile(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the length when read; if the file shrinks, the loop stops
            // at end of stream and only the bytes read are decoded.
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return new String(data, 0, n, UTF8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 把内容写到外部存储上的文件，必要时创建目录.
     * @return 是否写入成功
     */
    static boolean writeFile(String path, String content) {
        File file = externalFile(path);
        // The parent always exists as a path because the file is built under the storage root;
        // mkdirs creates missing directories.
        file.getParentFile().mkdirs();
        // Opened without append, so an existing file is replaced.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(UTF8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
