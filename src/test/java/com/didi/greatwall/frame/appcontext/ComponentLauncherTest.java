/*
 * Each test builds a fresh ComponentLauncher on a live Activity and runs a scene through
 * StubServer. The server's GreatWallRoutes answer from the scenes resource and record sync
 * requests and reports. The Face, Sign and SignParams classes below are found by alias. They write
 * into the static created and destroyed collections, which show what each component received and
 * the order of teardown. launch waits until the result callback has set code.
 */
package com.didi.greatwall.frame.appcontext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.didi.greatwall.frame.component.ComponentHooks;
import com.didi.greatwall.frame.http.StartSceneResponseData;
import com.didi.greatwall.protocol.Component;
import com.didi.greatwall.protocol.ComponentListener;
import com.didi.sdk.tools.utils.MainLooper;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.google.gson.Gson;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.GreatWallRoutes;
import stubserver.StubServer;

/**
 * Launches the scenes of src/test/resources/greatwall/scenes.json against the stand-in GreatWall server, with the
 * components registered in src/test/resources/META-INF/services.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentLauncherTest {

    /**
     * These fields are static because the launcher, not the test, creates the components, so
     * shared fields are their only way to report back. setUp clears them before each test.
     */
    static final Map<String, Bundle> created = new HashMap<>();
    static final List<String> destroyed = new ArrayList<>();

    private StubServer server;
    private GreatWallRoutes routes;
    private Activity activity;
    /**
     * Boxed, so that null means no result has arrived yet.
     */
    private Integer code;
    private JSONObject data;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        routes = GreatWallRoutes.register(server, Paths.get(getClass().getResource("/greatwall/scenes.json").toURI()));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        created.clear();
        destroyed.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void exampleSceneRunsItsComponentsInOrder() throws Exception {
        launch("example", null);
        assertEquals(0, (int) code);
        // Face's title is String.valueOf of the one-element list, hence the brackets. Sign's empty
        // answer adds no key to the merged data.
        assertEquals("{\"face\":{\"title\":\"[Face check]\"}}", data.toString());
        Bundle face = created.get("face").getBundle("keyface");
        // The keyface bundle is built from the scene: title arrives as a string list, cont arrives
        // with its value replaced, and logo does not arrive at all.
        assertEquals(Arrays.asList("Face check"), face.getStringArrayList("title"));
        assertEquals("replaced", face.getString("cont"));
        assertFalse(face.containsKey("logo"));
        // Keys of the launch bundle, such as scene, also reach each component's bundle.
        assertEquals("example", created.get("face").getString("scene"));
        // Sign's bundle passed through SignParams.intercept, which is registered under the same
        // alias.
        assertTrue(created.get("sign").getBoolean("intercepted"));
        // Teardown follows the order in which the components ran.
        assertEquals(Arrays.asList("face", "sign"), destroyed);
        assertEquals(2, routes.synced.size());
        // Reports can still arrive after the result callback. The test therefore waits until the
        // last report carries cmd CITGRP before reading its compId.
        MainLooper.await(() -> !routes.reports.isEmpty() && routes.reports.get(routes.reports.size() - 1).has("cmd")
                && "CITGRP".equals(routes.reports.get(routes.reports.size() - 1).get("cmd").getAsString()));
        assertEquals("sign", routes.reports.get(routes.reports.size() - 1).get("compId").getAsString());
    }

    @Test
    public void failingComponentEndsTheRun() throws Exception {
        // The refuse key makes Face answer code 3 with msg refused, and that answer becomes the
        // run's result. Sign is never created, only Face is torn down, and nothing is synced.
        launch("example", "face");
        assertEquals(3, (int) code);
        assertEquals("refused", data.getString("msg"));
        assertFalse(created.containsKey("sign"));
        assertEquals(Arrays.asList("face"), destroyed);
        assertTrue(routes.synced.isEmpty());
    }

    @Test
    public void serverCodesDecideTheOutcome() throws Exception {
        // These scenes are settled by the server's answer. passed ends with 0 and null data. busy,
        // unknown and closed end with 4. rejected ends with 1 and carries the server's code and
        // msg.
        launch("passed", null);
        assertEquals(0, (int) code);
        assertNull(data);

        launch("busy", null);
        assertEquals(4, (int) code);
        assertEquals("busy", data.getString("scene"));

        launch("rejected", null);
        assertEquals(1, (int) code);
        assertEquals(100003, data.getInt("code"));
        assertEquals("rejected", data.getString("msg"));
        assertFalse(created.containsKey("sign"));

        launch("unknown", null);
        assertEquals(4, (int) code);

        launch("closed", null);
        assertEquals(4, (int) code);
    }

    @Test
    public void nothingRunsWhileTheActivityIsFinishing() {
        // The launcher gets a finishing activity and an answer parsed with Gson, and
        // handleStartScene is called directly, so no server request is made.
        activity.finish();
        StartSceneResponseData passed = new Gson().fromJson("{\"code\": 100000}", StartSceneResponseData.class);
        new ComponentLauncher(activity).handleStartScene(new Bundle(), (c, d) -> code = c, passed);
        assertNull(code);
    }

    @Test
    public void bundleValuesAndCopies() throws Exception {
        Bundle bundle = new Bundle();
        // putValue chooses the Bundle setter by value type: a list becomes a string list, an
        // Integer becomes an int, and null becomes the string null.
        BundleUtil.putValue(bundle, "list", new ArrayList<>(Arrays.asList("a")));
        BundleUtil.putValue(bundle, "int", 7);
        BundleUtil.putValue(bundle, "none", null);
        assertEquals(Arrays.asList("a"), bundle.getStringArrayList("list"));
        assertEquals(7, bundle.getInt("int"));
        assertEquals("null", bundle.getString("none"));

        Map<String, Object> map = new HashMap<>();
        map.put("int", 1);
        // Existing keys are overwritten, so int 1 becomes 7. list and none are added, giving three
        // entries, and a null bundle then changes nothing.
        ComponentLauncher.copyBundleToMap(bundle, map);
        assertEquals(7, map.get("int"));
        ComponentLauncher.copyBundleToMap(null, map);
        assertEquals(3, map.size());
        assertEquals("{\"int\":7}", ComponentLauncher.bundleToJson(bundleOf("int", 7)).toString());
        // A null bundle gives an empty JSON object.
        assertEquals("{}", ComponentLauncher.bundleToJson(null).toString());
    }

    private void launch(String scene, String refuse) throws InterruptedException {
        // Reset first, so the wait cannot pass on a previous launch's code. data needs no reset,
        // because each callback overwrites it.
        code = null;
        Bundle bundle = bundleOf("scene", scene);
        if (refuse != null) {
            bundle.putString("refuse", refuse);
        }
        new ComponentLauncher(activity).launch(bundle, (c, d) -> {
            code = c;
            data = d;
        });
        MainLooper.await(() -> code != null);
    }

    private static Bundle bundleOf(String key, Object value) {
        Bundle bundle = new Bundle();
        BundleUtil.putValue(bundle, key, value);
        return bundle;
    }

    /** Answers with the titles it was given, or refuses when the launch bundle names it. */
    @ServiceProvider(value = Component.class, alias = "face")
    public static class Face implements Component {
        @Override
        public void onCreate(Context context, Bundle bundle, ComponentListener listener) {
            // Recorded before answering, so the bundle is there even when Face refuses.
            created.put("face", bundle);
            try {
                if ("face".equals(bundle.getString("refuse"))) {
                    listener.onResult(3, new JSONObject().put("msg", "refused"));
                } else {
                    // Requires a keyface bundle with a title list. Without keyface, this line
                    // throws a NullPointerException.
                    listener.onResult(0, new JSONObject().put("title", String.valueOf(bundle.getBundle("keyface").getStringArrayList("title"))));
                }
            } catch (JSONException e) {
                // JSONObject.put declares the checked JSONException, which onCreate cannot throw,
                // so it is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onDestroy() {
            destroyed.add("face");
        }
    }

    /** Succeeds with empty data. */
    @ServiceProvider(value = Component.class, alias = "sign")
    public static class Sign implements Component {
        @Override
        public void onCreate(Context context, Bundle bundle, ComponentListener listener) {
            created.put("sign", bundle);
            listener.onResult(0, new JSONObject());
        }

        @Override
        public void onDestroy() {
            destroyed.add("sign");
        }
    }

    @ServiceProvider(value = ComponentHooks.ParamsInterceptor.class, alias = "sign")
    public static class SignParams implements ComponentHooks.ParamsInterceptor {
        @Override
        public Bundle intercept(Bundle bundle) {
            // Returns a marked copy and leaves the given bundle as it was. Sign receives this
            // copy, as the first test checks.
            Bundle replaced = new Bundle(bundle);
            replaced.putBoolean("intercepted", true);
            return replaced;
        }
    }
}
