package iwan.tencent.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import iwan.tencent.com.tmdownload.DownloadInfo;
import iwan.tencent.com.tmdownload.DownloadStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    @Test
    public void storageSavesListsUpdatesAndRemovesRecordsThatOutliveTheInstance() {
        DownloadStorage storage = new DownloadStorage(RuntimeEnvironment.getApplication());
        storage.saveInfo(record("com.game.one", "0"));
        storage.saveInfo(record("com.game.two", "0"));
        storage.saveInfo(record("com.game.one", "99")); // already kept: not added again
        storage.updateInfo(record("com.game.two", "50"));

        DownloadStorage reopened = new DownloadStorage(RuntimeEnvironment.getApplication());
        assertEquals(2, reopened.getDownList().size());
        assertEquals("0", reopened.getDownloadInfoByPkgName("com.game.one").getProgress());
        assertEquals("50", reopened.getDownloadInfoByURL("http://portal.example/apk/com.game.two.apk").getProgress());

        reopened.delInfo("com.game.one");
        assertNull(new DownloadStorage(RuntimeEnvironment.getApplication()).getDownloadInfoByPkgName("com.game.one"));
        assertEquals(1, reopened.getDownList().size());
    }
}
