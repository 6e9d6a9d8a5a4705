/*
 * Tests LoginPresenter.getThirdPartyToken when the one-key token request fails. setUp writes a
 * temporary settings file that turns on two switches and reloads Apollo from it, sends login logs
 * into a list, seeds ThirdPartyHelper with a phone, and attaches a OneKeyBindFragment to an
 * activity as the presenter's view. Each failure is a canned answer from OneKeyToken, followed by
 * idling the main looper so the presenter's callbacks run. Tests then check toasts, the cleared
 * phone, tracked Omega events, logged state changes and alert dialogs. Retryable failures build up
 * a retry count, and the third one offers other login ways.
 */
package com.didi.unifylogin.base.thirtyseveneclrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.unifylogin.base.appcontext.LoginContext;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.thirdparty.ThirdPartyHelper;
import com.didi.unifylogin.view.OneKeyBindFragment;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import onekey.OneKeyToken;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyTokenFailureTaskTest {
    private final List<String> log = new ArrayList<>();
    private final FragmentMessenger messenger = new FragmentMessenger();
    private LoginPresenter presenter;

    @Before
    public void setUp() throws Exception {
        File settings = File.createTempFile("apollo", ".json");
        Files.write(settings.toPath(),
                "{\"login_unify_one_key\": {\"allow\": true}, \"login_unify_login_other_way\": {\"allow\": true}}".getBytes());
        // The property points Apollo at the temporary file and fetch reloads it, so both switches
        // are on for the test; tearDown clears the property and fetches again.
        System.setProperty("apollo.settings", settings.getPath());
        Apollo.fetch();
        LoginContext.setLogPrinter(log::add);
        // A phone is seeded here so each test can check that a failure clears it.
        ThirdPartyHelper.onTokenSuccess("13800000000");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        OneKeyBindFragment fragment = new OneKeyBindFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        presenter = new LoginPresenter(activity, fragment, messenger);
    }

    @After
    public void tearDown() {
        System.clearProperty("apollo.settings");
        Apollo.fetch();
        LoginContext.setLogPrinter(null);
    }

    /**
     * The canned failure must be set before the request so the presenter's call receives it;
     * idling runs the posted callbacks before the caller asserts.
     */
    private void failToken(String source, boolean canRetry) {
        OneKeyToken.answerWithFailure(source, canRetry);
        presenter.getThirdPartyToken();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the most recent tracked event, so callers see what the last failure tracked; it
     * throws if nothing was tracked.
     */
    private Event lastEvent() {
        List<Event> events = Omega.getTrackedEvents();
        return events.get(events.size() - 1);
    }

    @Test
    public void bindSceneRetryableFailureGoesToBindPhone() {
        // In the bind scene, a retryable failure is expected to move the state from one-key bind
        // to binding a third-party phone and show no dialog.
        messenger.setScene(LoginScene.SCENE_THIRD_ONE_BIND_LOGIN);
        failToken("oneKeyCL", true);
        assertTrue(ShadowToast.showedToast("登录失败"));
        assertEquals("获取本机号码失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(ThirdPartyHelper.getPhone());
        assertEquals("pub_authorized_login_oauth_fail_sw", lastEvent().getName());
        assertEquals("[ LoginSDK ] STATE_THIRD_ONE_KEY_BIND -> STATE_BIND_THIRD_PHONE", log.get(log.size() - 1));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void failureWithoutSceneProviderStillShowsTheTokenError() {
        // Rebuilt with a null messenger, the presenter has no scene to read, yet the failure toast
        // and phone clearing are still expected.
        presenter = new LoginPresenter(presenter.context, presenter.view, null);
        failToken("oneKeyCL", true);
        assertEquals("获取本机号码失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(ThirdPartyHelper.getPhone());
    }

    @Test
    public void thirdRetryableFailureOffersOtherWaysAndRetryAsksAgain() {
        failToken("oneKeyCL", true);
        // The first two retryable failures only toast; no dialog appears yet.
        failToken("oneKeyCL", true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("获取本机号码失败，请重试", ShadowToast.getTextOfLatestToast());

        failToken("oneKeyCL", true);
        assertEquals("pub_passport_app_login_other_sw", lastEvent().getName());
        // A failure from "oneKeyCL" is tracked with token_from 2.
        assertEquals(2, lastEvent().getAttrs().get("token_from"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("授权失败", shadowOf(dialog).getTitle().toString());

        // The next failure is queued before the positive click, so the retry it starts fails again
        // from "oneKeyOther"; the count reaches 4 and that source is tracked with token_from 1.
        OneKeyToken.answerWithFailure("oneKeyOther", true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(4, ThirdPartyHelper.getRetryCount());
        assertEquals(1, lastEvent().getAttrs().get("token_from"));

        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // The retry's failure opens a new dialog, and its negative button closes it without
        // another request, so the count stays at 4.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing());
        assertEquals(4, ThirdPartyHelper.getRetryCount());
    }
}
