/*
 * Tests of the download module and of its record storage. A screen's button starts a task through
 * an SDK running on the screen's own handler thread; each state change is logged under the
 * "donload:" tag and the progress under "loading". awaitState polls those logs until the newest
 * entry carries the wanted state. The first test depends on the order of its steps: the package is
 * not served, so the download fails; then PackageService is started and the download succeeds;
 * then the older screen finds the file already downloaded. The storage tests build several
 * DownloadStorage instances on the application context to show that records outlive the instance
 * that saved them.
 */
package iwan.tencent.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.HandlerThread;
import android.os.Looper;

import iwan.tencent.com.tmdownload.DownloadInfo;
import iwan.tencent.com.tmdownload.DownloadStorage;
import iwan.tencent.com.tmdownload.TMDownloadModulebak;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import stubserver.PackageService;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private static DownloadInfo record(String pkgName, String progress) {
        DownloadInfo info = new DownloadInfo();
        info.setPkgName(pkgName);
        info.setChannelId("ch1");
        info.setVia("androidSDK.statreport");
        info.setUrl("http://portal.example/apk/" + pkgName + ".apk");
        info.setVersion("192");
        info.setProgress(progress);
        return info;
    }

    /** Waits for the screen to log the task's state, and answers all it logged of the task. */
    private static List<ShadowLog.LogItem> awaitState(int state) throws InterruptedException {
        // At most 200 tries of 50 ms, about ten seconds. Only the newest entry is checked, so a
        // state that has already been followed by another does not count.
        for (int i = 0; i < 200; i++) {
            List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("donload:");
            // The state is matched between ",state:" and a comma, so a wanted state 4 does not
            // match an entry reading ",state:45,".
            if (!logged.isEmpty() && logged.get(logged.size() - 1).msg.contains(",state:" + state + ",")) {
                return logged;
            }
            Thread.sleep(50);
        }
        // On timeout the failure lists everything logged under the tag, so the states actually
        // reached can be read from the message.
        throw new AssertionError("no state " + state + " in " + ShadowLog.getLogsForTag("donload:"));
    }

    /**
     * Returns the controller and not the activity, so the caller can both reach the screen and
     * destroy it.
     */
    private static ActivityController<? extends Activity> pressButton(Class<? extends Activity> screen) {
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(screen).setup();
        opened.get().findViewById(R.id.wxQuick).performClick();
        return opened;
    }

    @Test
    public void buttonStartsTheTaskThatReportsItsStatesAndProgress() throws Exception {
        StubServer.start(); // the package is not served yet
        ActivityController<? extends Activity> screen = pressButton(TMDownloadModuleActivity.class);
        // awaitState returns every entry under the tag, so the size counts each state the task
        // logged since the logs were last cleared.
        assertEquals(2, awaitState(5).size()); // downloading, then failed
        // The handler thread is taken before destroy, because destroying the screen is what should
        // end it; join waits at most five seconds.
        HandlerThread sdkThread = ((TMDownloadModuleActivity) screen.get()).mHandlerThread;
        screen.destroy();
        sdkThread.join(5000);
        assertFalse(sdkThread.isAlive()); // closing the screen ends its SDK thread

        PackageService.start();
        // Without clearing, the two entries of the failed run would stay, and the next count would
        // be four instead of two.
        ShadowLog.clear();
        pressButton(TMDownloadModuleActivity.class);
        assertEquals(2, awaitState(4).size()); // downloading, then done
        List<ShadowLog.LogItem> progress = ShadowLog.getLogsForTag("loading");
        assertTrue(progress.size() > 1);
        // The last progress message must equal the full size that PackageService serves, i.e. the
        // progress reached the end of the file.
        assertEquals(String.valueOf(PackageService.SIZE), progress.get(progress.size() - 1).msg);
        // The saved file name is the package name joined to version 192, under the tmassistant
        // folder of the app's files directory.
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tmassistant/com.qqgame.hldouniu_192.apk");
        assertEquals(PackageService.SIZE, apk.length());
        // The stub server recorded the SDK's GET for the package's host and path exactly as
        // written here.
        assertTrue(StubServer.received().contains("GET imtt.dd.qq.com/16891/0F333395BEE4CACAADB8DDFCCFBC0E3A.apk?fsname=com.qqgame.hldouniu_2.4.2_192.apk"));

        pressButton(TMDownloadModulebak.class); // the older screen finds it downloaded
        // The toast is posted to the main looper, so each pass sleeps and then idles it; the loop
        // stops at the first toast or after 200 passes.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("已下载完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storageSavesListsUpdatesAndRemovesRecordsThatOutliveTheInstance() {
        // Each DownloadStorage is built on the application context, and "reopened" is a separate
        // instance, so the counts below come from what was persisted and not from the first
        // instance's memory.
        DownloadStorage storage = new DownloadStorage(RuntimeEnvironment.getApplication());
        storage.saveInfo(record("com.game.one", "0"));
        storage.saveInfo(record("com.game.two", "0"));
        // saveInfo leaves an existing package's record alone, which is why com.game.one's progress
        // is still "0" below.
        storage.saveInfo(record("com.game.one", "99")); // already kept: not added again
        // updateInfo, by contrast, replaces the kept record, so com.game.two reads "50" from the
        // reopened storage.
        storage.updateInfo(record("com.game.two", "50"));

        DownloadStorage reopened = new DownloadStorage(RuntimeEnvironment.getApplication());
        assertEquals(2, reopened.getDownList().size());
        assertEquals("0", reopened.getDownloadInfoByPkgName("com.game.one").getProgress());
        assertEquals("50", reopened.getDownloadInfoByURL("http://portal.example/apk/com.game.two.apk").getProgress());

        // A deletion made through one instance is seen both by a new instance and by the deleting
        // instance's own list, which drops from 2 to 1.
        reopened.delInfo("com.game.one");
        assertNull(new DownloadStorage(RuntimeEnvironment.getApplication()).getDownloadInfoByPkgName("com.game.one"));
        assertEquals(1, reopened.getDownList().size());
    }

    @Test
    public void storageKeepsRecordsSavedWithoutChannelViaOrVersion() {
        DownloadStorage storage = new DownloadStorage(RuntimeEnvironment.getApplication());
        DownloadInfo bare = record("com.game.bare", "0");
        bare.setChannelId(null);
        bare.setVia(null);
        bare.setVersion(null);
        // A record with null channel, via and version is still kept, and the second save of it is
        // still recognised as a duplicate, leaving two records.
        storage.saveInfo(bare);
        storage.saveInfo(record("com.game.two", "0"));
        storage.saveInfo(bare); // already kept: not added again

        assertEquals(2, storage.getDownList().size());
        assertNull(storage.getDownloadInfoByPkgName("com.game.bare").getChannelId());
        assertEquals("192", storage.getDownloadInfoByPkgName("com.game.two").getVersion());
    }
}
