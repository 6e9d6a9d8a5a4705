/*
 * Checks VendorSelector against Apollo toggles that the toggles helper writes to a temporary JSON
 * file. The file is named in the apollo.settings property and loaded with Apollo.fetch. Hosts are
 * ContextWrapper objects that report a chosen package name, so one test process can play several
 * host apps. After each test, dropToggles removes the property and fetches again.
 */
package com.didi.common.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VendorSelectorTest {
    private static final String RIDER = "com.huaxiaozhu.rider";

    @After
    public void dropToggles() {
        System.clearProperty("apollo.settings");
        Apollo.fetch();
    }

    @Test
    public void vendorFollowsHostPackageAndToggles() throws IOException {
        // With the new map type toggle allowed, the resolved vendor depends on both the requested
        // vendor and the host package, case by case.
        toggles("{\"didimap_android_new_map_type_toggle\": {\"allow\": true}}");
        assertEquals(MapVendor.TENCENT, VendorSelector.resolveVendor(MapVendor.GOOGLE, host("com.huaxiaozhu.driver")));
        assertEquals(MapVendor.TENCENT, VendorSelector.resolveVendor(MapVendor.TENCENT, host("com.didichuxing.provider")));
        assertEquals(MapVendor.DIDI, VendorSelector.resolveVendor(MapVendor.DMAP_ONLY, host(RIDER)));
        // For this host, the requested vendor is replaced by GOOGLE.
        assertEquals(MapVendor.GOOGLE, VendorSelector.resolveVendor(MapVendor.DIDI, host("com.example.didiglobal")));
        assertEquals(MapVendor.TENCENT, VendorSelector.resolveVendor(MapVendor.TENCENT, RuntimeEnvironment.getApplication()));
        // Without the toggle, the same request and host as the first assert give a different
        // vendor. That mapping holds only while the toggle is allowed.
        toggles("{}");
        assertEquals(MapVendor.DIDI, VendorSelector.resolveVendor(MapVendor.GOOGLE, host("com.huaxiaozhu.driver")));
    }

    @Test
    public void naviFeatureMapTypeAndTileComeFromToggles() throws IOException {
        // Each toggle is an object with allow and optional params. The navi feature value is read
        // from params under NAVI_FEATURE.
        toggles("{\"didimap_android_hwi_navi_feature_toggle\": {\"allow\": true, \"params\": {\"NAVI_FEATURE\": \"lane\"}},"
                + " \"didimap_android_map_type_toggle\": {\"allow\": true}, \"hawaii_show_google_tile_toggle\": {\"allow\": false}}");
        assertEquals("lane", VendorSelector.getNaviFeatureValue());
        assertTrue(VendorSelector.isNewMapTypeEnabled());
        assertFalse(VendorSelector.shouldShowGoogleTile(host(RIDER)));
        toggles("{}");
        // With the toggle absent, the navi feature comes back as an empty string rather than null.
        assertEquals("", VendorSelector.getNaviFeatureValue());
        assertFalse(VendorSelector.isNewMapTypeEnabled());
        // With no tile toggle at all, the answer depends on the host: the tile is shown for the
        // rider package and not for the plain test application.
        assertTrue(VendorSelector.shouldShowGoogleTile(host(RIDER)));
        assertFalse(VendorSelector.shouldShowGoogleTile(RuntimeEnvironment.getApplication()));
    }

    /**
     * Each call writes a fresh UTF-8 file, deleted when the JVM exits, and reloads the toggles
     * from it.
     */
    private void toggles(String json) throws IOException {
        File settings = File.createTempFile("apollo", ".json");
        settings.deleteOnExit();
        Files.write(settings.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("apollo.settings", settings.getPath());
        Apollo.fetch();
    }

    /**
     * getApplicationContext returns the wrapper itself, so code that switches to the application
     * context still sees the fake package name.
     */
    private static Context host(String packageName) {
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public String getPackageName() {
                return packageName;
            }
        };
    }
}
