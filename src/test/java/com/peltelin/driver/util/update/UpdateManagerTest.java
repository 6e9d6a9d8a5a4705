/*
 * Drives UpdateManager under Robolectric against a local stub HTTP server that UpdateRoutes serves
 * from a versions.json written by each test. The check is started on a MainActivity or a bare
 * BaseRawActivity, and the test then watches the dialogs, toasts and started intents that result.
 * Because the check and the download finish asynchronously, await drains the main looper and polls
 * a supplier up to 3000 times, 10 ms apart (about 30 s), until the supplier returns something. The
 * cases are: offer, download and install; failed download with retry; handler error codes; no
 * newer version; and a failed check.
 */
package com.peltelin.driver.util.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.didi.sdk.business.view.BaseRawActivity;
import com.peltelin.driver.R;
import com.peltelin.driver.gsui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Supplier;

import stubserver.StubServer;
import stubserver.UpdateRoutes;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());
    private StubServer server;
    private File data;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The server reads this file, and the folder root is also where a test writes the app.apk
        // named in an entry's file field. When no test writes it, as in the retry test, the
        // package is missing.
        data = folder.newFile("versions.json");
        write(data, "[{\"versionCode\": 1200, \"versionName\": \"1.12.0\", \"title\": \"新版本 1.12.0\","
                + " \"message\": \"修复了已知问题\", \"file\": \"app.apk\"}]");
        // A fresh server is started before the activity is built and is stopped in tearDown.
        server = UpdateRoutes.register(StubServer.start(), data);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        byte[] apk = new byte[50_000];
        // The last byte is set, so a file of the right length whose end was never written still
        // fails the byte comparison below.
        apk[49_999] = 7;
        Files.write(new File(folder.getRoot(), "app.apk").toPath(), apk);

        // The entry with versionCode 1200 is offered, and its title and message fill the
        // UpdateDialog.
        new UpdateManager(activity).checkUpdate();
        UpdateDialog dialog = await(() -> (UpdateDialog) ShadowDialog.getLatestDialog());
        assertEquals("新版本 1.12.0", text(dialog, R.id.update_dialog_title));
        assertEquals("修复了已知问题", text(dialog, R.id.update_dialog_msgs_et));

        // Confirming starts the download. The install intent only appears after the download
        // finishes, hence the second await.
        dialog.confirmButton.performClick();
        Intent install = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://" + UpdateManager.FILE_PROVIDER + "/update/1200.apk", install.getDataString());
        assertArrayEquals(apk, Files.readAllBytes(new File(activity.getExternalCacheDir(), "update/1200.apk").toPath()));
        // When the install intent is started, the progress label reads 100 and the dialog has been
        // dismissed.
        assertEquals("100", text(dialog, R.id.update_dialog_progress_value));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedDownloadOffersRetryThatDownloadsAgain() throws Exception {
        // A plain BaseRawActivity hosts this check, and the retry prompt's texts are compared
        // against its resources.
        BaseRawActivity front = Robolectric.buildActivity(BaseRawActivity.class).setup().get();
        new UpdateManager(front).checkUpdate();
        UpdateDialog dialog = await(() -> (UpdateDialog) ShadowDialog.getLatestDialog());
        // the package is not on the server yet
        dialog.confirmButton.performClick();
        // Waits until some dialog other than the update dialog is the latest one, then takes the
        // latest AlertDialog as the retry prompt.
        AlertDialog retry = await(() -> ShadowDialog.getLatestDialog() != dialog ? ShadowAlertDialog.getLatestAlertDialog() : null);
        assertEquals(front.getString(R.string.txt_error_upgrade), shadowOf(retry).getMessage());
        assertEquals(front.getString(R.string.cancel), retry.getButton(DialogInterface.BUTTON_NEGATIVE).getText());

        // retry downloads again, and fails again
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition only passes once a dialog newer than the retry prompt has been shown,
        // which is what the second attempt produces.
        assertNotSame(retry, await(() -> ShadowDialog.getLatestDialog() != retry ? ShadowDialog.getLatestDialog() : null));
    }

    @Test
    public void errorMessagesShowTheirTextOnlyFromTheActiveHandler() {
        // Two managers are built on the same activity. A message sent through the first one's
        // handler shows no toast, and only the second one reports errors.
        UpdateManager old = new UpdateManager(activity);
        UpdateManager active = new UpdateManager(activity);
        old.handler.sendEmptyMessage(-9);
        main.idle();
        assertNull(ShadowToast.getLatestToast());
        active.handler.sendEmptyMessage(-9);
        main.idle();
        // Code -9 maps to the not-enough-space text.
        assertEquals(activity.getString(R.string.txt_upgrade_error_ota_no_enough_space), toast());
        active.handler.sendEmptyMessage(7);
        main.idle();
        // Code 7 has no text of its own and falls back to the default error text.
        assertEquals(activity.getString(R.string.txt_upgrade_error_default), toast());
    }

    @Test
    public void noNewerVersionShowsNothingAndAFailedCheckShowsTheError() throws Exception {
        // An entry with versionCode 1170 is not offered, so once the reply has been handled no
        // dialog may exist.
        write(data, "[{\"versionCode\": 1170, \"versionName\": \"1.11.3\", \"file\": \"app.apk\"}]");
        new UpdateManager(activity).checkUpdate();
        main.idle();
        // the reply reaches the main thread
        for (int i = 0; i < 3000 && main.isIdle(); i++) {
            Thread.sleep(10);
        }
        main.idle();
        assertNull(ShadowDialog.getLatestDialog());

        // With versions.json gone the check fails, and this is reported as the response-error
        // toast with no dialog shown.
        data.delete();
        new UpdateManager(activity).checkUpdate();
        assertEquals(activity.getString(R.string.txt_upgrade_error_response_apk_upgrade_error),
                await(UpdateManagerTest::toast));
        assertNull(ShadowDialog.getLatestDialog());
    }

    private <T> T await(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 3000; i++) {
            main.idle();
            T t = found.get();
            if (t != null) {
                return t;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Toasts here carry a custom view, so the text is read from its toastText TextView. A null
        // return lets await keep polling until a toast is shown.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toastText)).getText().toString();
    }

    private static String text(UpdateDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
