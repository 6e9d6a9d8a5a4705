/*
 * Checks, under Robolectric, that the privacy manager's web handler claims openbrowse links that
 * carry a non-blank uri value, decodes that value and starts an ACTION_VIEW activity on it, while
 * it declines an ordinary https URL, a blank uri and null.
 */
package com.peltelin.driver.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyProtocolManagerTest {

    @Test
    public void openbrowseLinksOpenTheirUriInAViewer() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyProtocolManager.WebHandler handler = PrivacyProtocolManager.INSTANCE.getWebHandler();
        // The uri value is percent-encoded, so %3A%2F%2F, %3F and %3D come out as ://, ? and = in
        // the started intent's data.
        assertTrue(handler.handleUrlLoading(app, "openbrowse://open?uri=https%3A%2F%2Fprivacy.test%2Fterms%3Fv%3D2"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://privacy.test/terms?v=2", intent.getDataString());

        assertFalse(handler.handleUrlLoading(app, "https://privacy.test/?uri=https%3A%2F%2Fother.test"));
        assertFalse(handler.handleUrlLoading(app, "openbrowse://open?uri=%20"));
        assertFalse(handler.handleUrlLoading(app, (String) null));
        // The first link's intent was already taken above, so null here shows that none of the
        // three declined URLs started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
