/*
 * Runs UpgradeRunTask against a stub server that serves a versions file, with UpgradeConfig
 * providers fixing the check URL, current version code, app id and channel. When the served
 * version equals the current one, the task is expected to set a no-upgrade time on UpgradeManager
 * and toast the no-upgrade tip. After the file is rewritten with a higher version, a second run
 * shows no further toast.
 */
package com.didichuxing.upgrade.thirtysevenfbntl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.didichuxing.upgrade.R;
import com.didichuxing.upgrade.core.UpgradeManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;
import stubserver.UpdateRoutes;

@RunWith(RobolectricTestRunner.class)
public class UpgradeRunTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void noNewerVersionRecordsItAndShowsTip() throws Exception {
        File data = folder.newFile("versions.json");
        Files.write(data.toPath(), "[{\"versionCode\": 1170, \"versionName\": \"1.11.3\", \"file\": \"a.apk\"}]".getBytes());
        server = UpdateRoutes.register(StubServer.start(), data);
        // The providers are static fields, so these values stay in place for anything else that
        // reads UpgradeConfig in the same run.
        UpgradeConfig.urlProvider = () -> "http://upgrade.peltelin.example" + UpdateRoutes.CHECK;
        UpgradeConfig.versionCodeProvider = () -> 1170;
        UpgradeConfig.appIdProvider = () -> "140137";
        UpgradeConfig.channelProvider = () -> "10001";
        Context context = RuntimeEnvironment.getApplication();

        new UpgradeRunTask(new UpgradeChecker(), context).run();
        // Idling the main looper lets the toast posted by the task appear before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(UpgradeManager.getInstance().noUpgradeTime > 0);
        assertEquals(context.getString(R.string.no_need_upgrade_tips), ShadowToast.getTextOfLatestToast());

        // with a newer version there is no tip
        Files.write(data.toPath(), "[{\"versionCode\": 1200, \"versionName\": \"1.12.0\", \"file\": \"a.apk\"}]".getBytes());
        new UpgradeRunTask(new UpgradeChecker(), context).run();
        shadowOf(Looper.getMainLooper()).idle();
        // Still one toast in total, so the run that found a newer version showed none.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
