/*
 * Attaches a OneKeyBindFragment to a plain FragmentActivity and checks its bind-mode screen. The
 * title bar has its texts and no logo, the divider shows, the problem entry and arrow are hidden,
 * the other-phone entry shows, and the bind button and clause have their texts. The state and
 * scene must be the one-key bind ones. Clicking the other-phone entry switches the state to phone
 * input. A canned successful token on the bind-button click finishes the activity once the main
 * looper runs.
 */
package com.didi.unifylogin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.utils.LoginState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import onekey.OneKeyToken;

@RunWith(RobolectricTestRunner.class)
public class OneKeyBindFragmentTest {

    @Test
    public void bindScreenShowsBindTextsAndHandsTheTokenOn() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        OneKeyBindFragment fragment = new OneKeyBindFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals("绑定本机号码", fragment.titleBar.getTitle().toString());
        assertEquals("绑定手机号后，可用手机号登录此账号", fragment.titleBar.getSubTitle().toString());
        assertFalse(fragment.titleBar.isLogoShow());
        assertEquals(View.VISIBLE, fragment.divider.getVisibility());
        assertEquals(View.GONE, fragment.mNewProblemWay.getVisibility());
        assertEquals(View.GONE, fragment.arrowIcon.getVisibility());
        assertEquals(View.VISIBLE, fragment.mNewPhoneWay.getVisibility());
        assertEquals("使用其他手机号", fragment.mNewPhoneWay.getText().toString());
        assertEquals("一键绑定", fragment.bindButton.getText().toString());
        assertEquals("", fragment.mClause.getText().toString());
        assertEquals(LoginState.STATE_THIRD_ONE_KEY_BIND, fragment.getNowState());
        assertEquals(LoginScene.SCENE_THIRD_ONE_BIND_LOGIN, fragment.getScene());

        fragment.mNewPhoneWay.performClick();
        // The click only changes the fragment's state field, so the bind flow below still runs on
        // the same screen.
        assertEquals(LoginState.STATE_INPUT_PHONE, fragment.state);

        // The canned phone answer is set before the click so the token request gets it; idling
        // runs the callbacks, after which the activity is expected to be finishing.
        OneKeyToken.answerWithPhone("13800000000", "oneKeyCL");
        fragment.bindButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
