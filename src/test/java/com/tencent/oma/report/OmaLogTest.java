package com.tencent.oma.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import com.tencent.oma.logging.LogLevel;
import com.tencent.oma.logging.Logger;
import com.tencent.oma.logging.TagExclusionFilter;
import com.tencent.oma.push.guid.GuidClient;
import com.tencent.oma.push.guid.GuidConfig;
import com.tencent.oma.push.guid.Mode;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The GUID SDK's log, as GuidClient configures it: the level filter and the rolling log files
 * that LogUploadThread sends, oldest first; its tag filter; and the guid GuidClient loads.
 */
@RunWith(RobolectricTestRunner.class)
// The log file is opened once per JVM: the log-file case runs before the guid case, which logs too.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OmaLogTest {

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void logFileKeepsErrorLevelAndRollsIntoTwoFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Release set-up: log level "ERROR" until the server sends another, 4K per file, 2 files.
        GuidClient.getInstance().configureLog(context);
        File dir = new File(context.getFilesDir(), ".plogs");

        Logger.info("info-line");
        Logger.debug("debug-line");
        Logger.error("error-line");
        String log = read(new File(dir, "log"));
        assertTrue(log, log.contains("error-line"));
        assertFalse(log.contains("info-line") || log.contains("debug-line"));

        for (int i = 0; i < 100; i++) {
            Logger.error("line " + i + " of about eighty bytes, enough to fill a 4K file twice over");
        }
        File[] files = dir.listFiles();
        Arrays.sort(files, new LogFileComparator());
        assertArrayEquals(new File[] {new File(dir, "log.1"), new File(dir, "log")}, files);
        for (File f : files) {
            assertTrue(f.length() <= 4096);
        }
        String current = read(files[1]);
        String older = read(files[0]);
        assertTrue(current.contains("line 99 "));
        assertFalse(older.contains("line 99 ") || older.contains("error-line"));
        int firstCurrent = Integer.parseInt(current.split("line ")[1].split(" ")[0]);
        assertTrue(older.contains("line " + (firstCurrent - 1) + " "));
    }

    @Test
    public void tagExclusionFilterKeepsOnlyTheChosenTag() {
        TagExclusionFilter filter = new TagExclusionFilter("push_guid");
        assertFalse(filter.shouldFilter(LogLevel.ERROR, "push_guid", "kept"));
        assertTrue(filter.shouldFilter(LogLevel.ERROR, "other", "dropped"));
    }

    @Test
    public void theGuidKeptOnlyOnExternalStorageIsLoaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String guid = "0123456789abcdef0123456789abcdef";
        // As GuidClient keeps it in .ids/.<appid>.data: the guid in Base64, then its MD5.
        File data = new File(Environment.getExternalStorageDirectory(), ".ids/.appid.data");
        data.getParentFile().mkdirs();
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(guid.getBytes())));
        Files.write(data.toPath(), (Base64.encodeToString(guid.getBytes(), Base64.NO_WRAP) + md5).getBytes());

        GuidConfig.setRunningMode(Mode.POSITIVE);
        GuidClient.getInstance().init(context, "appid");
        assertEquals(guid, GuidClient.getInstance().getGuid(context));
    }
}
