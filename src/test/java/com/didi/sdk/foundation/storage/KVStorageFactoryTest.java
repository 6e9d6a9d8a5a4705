/*
 * Checks the key-value storage factories. The default KVStorageFactory gives preference-backed
 * storage whose values persist across store instances. The MMKV and preference factories each
 * round-trip a string after init, and an Apollo switch makes the default factory return MMKV
 * storage.
 */
package com.didi.sdk.foundation.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didichuxing.apollo.sdk.Apollo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class KVStorageFactoryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void valuesSurviveNewStoreAndCommitReportsOnMainThread() {
        KVStorage store = new KVStorageFactory().create("job5");
        assertTrue(store instanceof PreferenceKVStorage);
        store.putString("k", "v");
        store.save("b", true);
        boolean[] done = {false};
        // commit reports its result through a callback that has run only once the main looper is
        // idled, so done stays false until then.
        store.commit(result -> done[0] = result);
        assertFalse(done[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done[0]);
        // A new store with the same name reads back both values.
        KVStorage again = new KVStorageFactory().create("job5");
        assertEquals("v", again.getString("k", null));
        assertTrue(again.getBoolean("b", false));

        // Each factory is initialized with the application before its first create.
        MMKVStorageFactory.init(app);
        new MMKVStorageFactory().create("job5m").putString("k", "m");
        assertEquals("m", new MMKVStorageFactory().create("job5m").getString("k", null));
        PreferenceKVStorageFactory.init(app);
        new PreferenceKVStorageFactory().create("job5p").putString("k", "p");
        assertEquals("p", new PreferenceKVStorageFactory().create("job5p").getString("k", null));
    }

    @Test
    public void mmkvToggleSwitchesStore() throws Exception {
        // A temporary settings file turns kfdriver_storage_switch_to_mmkv on, and Apollo.fetch
        // reads it through the apollo.settings property.
        File settings = File.createTempFile("apollo", ".json");
        Files.write(settings.toPath(),
                "{\"kfdriver_storage_switch_to_mmkv\": {\"allow\": true}}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("apollo.settings", settings.getPath());
        try {
            Apollo.fetch();
            assertTrue(new KVStorageFactory().create("job5t") instanceof MMKVStorage);
        } finally {
            // Cleared and fetched again in finally, so later tests get the default preference
            // storage even if the assertion fails.
            System.clearProperty("apollo.settings");
            Apollo.fetch();
        }
    }
}
