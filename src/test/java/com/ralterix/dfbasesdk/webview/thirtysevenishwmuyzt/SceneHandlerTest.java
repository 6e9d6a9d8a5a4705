/*
 * Tests the web-view scene handlers made by SceneHandlerFactory from a scene name. Each test feeds
 * a handler named calls with JSON params and checks what reaches a callback or the default
 * EventBus. The Subscriber is registered before and unregistered after each test, and it collects
 * every event posted on the bus in order, so assertions can count the events and check their
 * types.
 */
package com.ralterix.dfbasesdk.webview.thirtysevenishwmuyzt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralterix.dfbasesdk.event.SignAgreementEvent;
import com.ralterix.dfbasesdk.webview.SceneEvent;
import com.ralterix.dfbasesdk.webview.WebViewEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SceneHandlerTest {

    /**
     * Subscribing to Object makes EventBus deliver every posted event type to this one method.
     */
    public static class Subscriber {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onEvent(Object event) {
            events.add(event);
        }
    }

    private final Subscriber subscriber = new Subscriber();

    @Before
    public void register() {
        EventBus.getDefault().register(subscriber);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(subscriber);
    }

    @Test
    public void appealCallsGoToTheListenerWithTheAppeal() throws Exception {
        SceneHandler handler = SceneHandlerFactory.create("scene_appeal", "a1", 2, null);
        List<SceneEvent> got = new ArrayList<>();
        ((SceneHandlerBase) handler).setCallback(got::add);
        JSONObject params = new JSONObject().put("reason", "late");
        assertTrue(handler.handle("submitAppeal", params));
        assertEquals("submitAppeal", got.get(0).getName());
        // The id and type passed to the factory, a1 and 2, travel with each event next to the
        // call's params.
        assertEquals("a1", got.get(0).get("appealId"));
        assertEquals(2, got.get(0).get("appealType"));
        assertEquals(params, got.get(0).get("params"));
        handler.release();
        handler.handle("again", params);
        // After release the handler delivers nothing, so the call made afterwards leaves the list
        // at one event.
        assertEquals(1, got.size());
    }

    @Test
    public void signingPostsTheAgreementAndAnUnsignedPageSignalsOnRelease() throws Exception {
        SceneHandler handler = SceneHandlerFactory.create("scene_sign_face_agreement", null, 0, "https://face.test/?va=0");
        // An unknown call name is declined and posts nothing, so the four events below all come
        // from the sign call and the release.
        assertFalse(handler.handle("other", new JSONObject()));
        assertTrue(handler.handle("signFaceAgreement", new JSONObject().put("agree", 1)));
        handler.release();
        List<Object> events = subscriber.events;
        // The events arrive in order. First comes the SceneEvent for the call with agree=1, then a
        // SignAgreementEvent with agreement 1. On release of the page whose URL has va=0 come a
        // WebViewEvent and a SignAgreementEvent with agreement 0.
        assertEquals(4, events.size());
        assertEquals(1, ((SceneEvent) events.get(0)).get("agree"));
        assertEquals(1, ((SignAgreementEvent) events.get(1)).agreement);
        assertTrue(events.get(2) instanceof WebViewEvent);
        assertEquals(0, ((SignAgreementEvent) events.get(3)).agreement);

        // With va=1 in the URL, release posts nothing, so the count stays at four.
        SceneHandlerFactory.create("scene_sign_face_agreement", null, 0, "https://face.test/?va=1").release();
        assertEquals(4, events.size());
    }

    @Test
    public void otherScenesHandleNothing() {
        assertTrue(SceneHandlerFactory.create("scene_other", null, 0, null) instanceof NoOpSceneHandler);
        // DefaultSceneHandler declines even the sign call that the agreement scene handles.
        assertFalse(new DefaultSceneHandler().handle("signFaceAgreement", new JSONObject()));
    }
}
