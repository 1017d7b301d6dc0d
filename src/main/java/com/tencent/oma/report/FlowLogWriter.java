/*
 * Appends pipe-separated flow records to a RollingFile log and, when a report URL and log
 * directory are known, starts a NetworkLogSender thread that later uploads finished log files from
 * that directory. The private constructors chain down to the four-argument one, which prepares a
 * directory under external storage, opens the writer and only then starts the sender. writeLine
 * writes and flushes one record, the set* methods forward request header values to the sender, and
 * close shuts the writer and tells the sender to stop. The static helpers report storage and
 * network state, build external file paths and apply a reversible Base64 and XOR text encoding
 * that both sender classes use for request bodies.
 */
package com.tencent.oma.report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.tencent.oma.file.RollingFile;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class FlowLogWriter {
    private static final long BUFFER_SIZE = 4096; // 4k
    private static final int BACKUP_COUNT = 2;
    /**
     * Default upload endpoint used by the two-argument constructor.
     */
    private static final String REPORT_URL = "http://log.flowreport.example/flow/report";
    /**
     * File name appended to the app directory by the two-argument constructor and passed unchanged
     * to RollingFile.
     */
    private static final String LOG_FILE_NAME = "flog${n}";

    private static String VERSION = "0.1";
    private static final String SEPARATOR = "|";
    private static final String EMPTY_STRING = "";
    /**
     * Set only by the four-argument constructor, so it stays null after the public no-argument
     * constructor.
     */
    private RollingFile writer;
    /**
     * Upload thread. It stays null unless a constructor or initSender received a non-null URL and
     * a log path that has a parent directory.
     */
    private NetworkLogSender sender = null;

    public FlowLogWriter() {
    }

    private FlowLogWriter(Context cx, String appDir) throws IOException {
        this(cx, REPORT_URL, appDir + File.separator + LOG_FILE_NAME);
    }

    private FlowLogWriter(Context cx, String url, String logFile) throws IOException {
    	this(cx, url, logFile, (byte)0);
    }
    private FlowLogWriter(Context cx, String url, String logFile, byte sendLog) throws IOException {
        // Absolute form of the log path, used only for the external-storage step below.
        String logPath = new File(logFile).getAbsolutePath();

        if (isSdCardMounted()) {
            // Called for its side effect of preparing the parent directory under external storage;
            // the returned File is not kept.
            createExternalFile(logPath);
        }

        // UTF-8 text using the 4096-byte buffer size and the backup count of 2 from the constants
        // above. If this throws, the constructor exits before any sender thread exists.
        this.writer = new RollingFile(logFile, "utf-8", BUFFER_SIZE, BACKUP_COUNT);
        // getParent returns null for a bare name with no directory part, such as "flog${n}" on its
        // own, and in that case no sender is created.
        String logDir = new File(logFile).getParent();
        // 创建成功再创建线程
        if(logDir != null && url != null){
	        this.sender = new NetworkLogSender(cx, url, logDir);
	        // startSending marks the thread running and starts it. Its first upload pass comes
	        // only after the five-minute sleep in LogUploadThread.run.
	        this.sender.startSending();
        }
    }

    /**
     * Get files path of application directory.
     * @return files path
     */
    private static String getFilesPath(Context cx) {
        return cx.getFilesDir().getAbsolutePath();
    }

    public static String encodeData(String rawData) throws UnsupportedEncodingException {
        // First pass: the UTF-8 bytes of the input as Base64 text. Base64.DEFAULT inserts line
        // breaks, and these are XORed below like any other character.
        String base64orignal = Base64.encodeToString(rawData.getBytes("utf-8"), Base64.DEFAULT);
        // Key string for the XOR, obtained by Base64-encoding a fixed constant and indexed
        // cyclically below.
        String base64XOR = Base64.encodeToString(EMPTY_STRING.getBytes(), Base64.DEFAULT);
        final StringBuilder updateStr = new StringBuilder(EMPTY_STRING);
        // Each character is XORed with the key character at the same position modulo the key
        // length, so the key repeats along the text.
        for (int key = 0; key < base64orignal.length(); key++) {
            updateStr.append(String.valueOf((char) (base64orignal.charAt(key) ^ base64XOR
                    .charAt(key % base64XOR.length()))));
        }
        // Second pass: the XORed characters are Base64-encoded again from their default-charset
        // bytes. decodeData undoes these three steps in reverse order.
        return Base64.encodeToString(updateStr.toString().getBytes(), Base64.DEFAULT);
    }

    private void close() {
        // Closes the log file first and then only flags the sender. The upload thread ends at its
        // next loop check, after its current sleep and upload pass finish.
        if (this.writer != null) {
            this.writer.close();
        }

        this.sender.stopSending();
    }

    /**
     * Performs the same sender setup as the four-argument constructor. If a sender is already
     * running, calling this starts a second thread and replaces the field, while the old thread
     * keeps running.
     */
    private void initSender(Context cx, String url, String logFile) {
        String logDir = new File(logFile).getParent();
        if(logDir != null && url != null){
	        this.sender = new NetworkLogSender(cx, url, logDir);
	        this.sender.startSending();
        }
    }

    private void writeLine(String gameName, String gameChannel, int decType, int symbolType,
                   long timestamp, String sessionId) {
        // The first field is the current wall-clock time in whole seconds; the timestamp argument
        // is written separately as the sixth field.
        final String strTimestamp = String.valueOf(System.currentTimeMillis() / 1000);
        final String strDecType = String.valueOf(decType);
        final String strSymbolType = String.valueOf(symbolType);
        final String strSimDateString = String.valueOf(timestamp);
        // Fields in order: now in seconds, gameName, gameChannel, decType, symbolType, timestamp
        // and sessionId, joined by "|". For example, at 1234567 ms with decType 2 and symbolType
        // 5, the line reads "1234|game|chan|2|5|...". A "|" inside any value is not escaped and
        // shifts the later fields.
        final String content = strTimestamp + SEPARATOR + gameName + SEPARATOR + gameChannel
                + SEPARATOR + strDecType + SEPARATOR + strSymbolType + SEPARATOR + strSimDateString
                + SEPARATOR + sessionId;

        writer.println(content);
        // Flushing after every line pushes each record to the file at once instead of leaving it
        // in the buffer.
        writer.flush();
    }

    /**
     * Each set* method forwards a header value to the sender. It needs sender to be non-null,
     * which holds only after a constructor or initSender has created it.
     */
    private void setAppKey(String appKey) {
        sender.setAppKey(appKey);
    }

    private void setAppId(String appId) {
        sender.setAppId(appId);
    }

    private void setOsType(String ostype) {
        sender.setOsType(ostype);
    }

    private void setSdkVersion(String sdkVersion) {
        sender.setSdkVersion(sdkVersion);
    }

    private void setModule(String module) {
        sender.setModule(module);
    }

    private static boolean isSdCardMounted() {
        // True only for storage mounted read-write.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static boolean isNetworkConnected(Context cx) {
        ConnectivityManager cm = (ConnectivityManager) cx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both connected and still-connecting count as true; no active network gives false.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Get network type: wifi, a mobile network type or unknown.
     */
    private static String getNetworkType(Context cx) {
        ConnectivityManager cm = (ConnectivityManager) cx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            // Wi-Fi is recognised by the active network's type name, compared case-insensitively,
            // and takes priority over any cellular state.
            if (activeNetInfo != null && activeNetInfo.getTypeName().equalsIgnoreCase("wifi")) {
                return "wifi";
            }
        }

        TelephonyManager mTelephonyManager = (TelephonyManager) cx
                .getSystemService(Context.TELEPHONY_SERVICE);

        int networkType;
        if (mTelephonyManager == null) {
            return "unknown";
        } else {
            networkType = mTelephonyManager.getNetworkType();
        }
        // Every listed cellular type returns the same EMPTY_STRING constant; any other code gives
        // "unknown".
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return EMPTY_STRING;
            default:
                return "unknown";
        }
    }

    private static boolean isStorageWritable() {
        String state = Environment.getExternalStorageState();

        // Storage mounted read-only also yields true, so a true result alone does not mean files
        // can be written.
        if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    private static String decodeData(String rawData) throws UnsupportedEncodingException {
        String base64orignal = new String(Base64.decode(rawData.getBytes("utf-8"), Base64.DEFAULT));
        String base64XOR = Base64.encodeToString(EMPTY_STRING.getBytes(), Base64.DEFAULT);

        final StringBuilder updateStr = new StringBuilder(EMPTY_STRING);
        for (int key = 0; key < base64orignal.length(); key++) {
            updateStr.append(String.valueOf((char) (base64orignal.charAt(key) ^ base64XOR
                    .charAt(key % base64XOR.length()))));
        }

        return new String(Base64.decode(updateStr.toString().getBytes(), Base64.DEFAULT));
    }

    private static File getExternalFile(String filename) {
        File fp = null;
        String extStorageState = Environment.getExternalStorageState();
        // Accepts both mounted and mounted-read-only storage, whereas getExternalFileIfMounted
        // below accepts only mounted storage.
        boolean reading = Environment.MEDIA_MOUNTED.equals(extStorageState)
                || Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState);
        if (reading) {
            fp = createExternalFile(filename);
        }
        return fp;
    }

    private static File getExternalFileIfMounted(String filename) {
        File fp = null;
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
            fp = createExternalFile(filename);
        }
        return fp;
    }

    static File createExternalFile(String filename) {
        File externalStorage = Environment.getExternalStorageDirectory();
        // Joins the external storage root and filename with "/". For example, "logs/flog1" under
        // root R gives R/logs/flog1, with parent directory R/logs.
        String externalPath = externalStorage.getPath() + "/" + filename;
        File fp = new File(externalPath);
        File dirFp = fp.getParentFile();

        // setWritable(true, false) makes the directory writable by all users and returns false
        // when that fails, for example when the directory does not exist yet. On success the path
        // is returned straight away.
        boolean needChangeMode = dirFp.setWritable(true, false);
        if (needChangeMode) {
            return fp;
        }
        // Otherwise the missing directories are created. The result of mkdirs is not checked;
        // isDirectory decides instead, so a directory that already appeared still counts.
        dirFp.mkdirs();
        if (!dirFp.isDirectory()) {
            // null means the directory could not be made. The file itself is never created here;
            // only its path is returned.
            return null;
        }
        return fp;
    }
}
