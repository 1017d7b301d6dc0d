/*
 * Both public methods walk the same three folders from folders(): cleanApplicationData empties
 * them but keeps the folders themselves, and getAllCacheSize sums file lengths recursively and
 * formats the total. A null folder, such as getExternalCacheDir with no external storage, counts
 * as empty.
 */
package iwan.tencent.com.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache and data folders (the internal and external cache, and the files folder): their
 * size, and clearing them.
 */
public class DataCleanManager {

    private static File[] folders(Context context) {
        return new File[]{context.getCacheDir(), context.getExternalCacheDir(), context.getFilesDir()};
    }

    public static void cleanApplicationData(Context context) {
        for (File folder : folders(context)) {
            deleteContents(folder);
        }
    }

    /** The size of what the folders hold, as text: "0B", "12.50KB", "3.20MB", "1.05GB". */
    public static String getAllCacheSize(Context context) throws Exception {
        long size = 0;
        for (File folder : folders(context)) {
            size += getFolderSize(folder);
        }
        return getFormatSize(size);
    }

    private static void deleteContents(File folder) {
        // A plain file has no listing and returns at once; in a folder, children are emptied
        // before their own delete, so each folder is empty when deleted.
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        File[] files = file == null ? null : file.listFiles();
        if (files == null) {
            // A plain file gives its length; a folder gives only the sum of its children, not its
            // own entry length.
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File child : files) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        // Example: 3,355,443 bytes is 3276.8 KB, which is at least 1024, so it becomes 3.1999 MB
        // and prints "3.20MB"; the unit stops at GB, so 2 TB prints "2048.00GB".
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
