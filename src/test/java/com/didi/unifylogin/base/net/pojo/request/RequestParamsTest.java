/*
 * Serialises request parameter objects with Gson and checks the JSON keys and values they carry.
 * With a LoginEnvInfo on LoginContext and an "omega.id" system property set, the parameters pick
 * up location, city, app id, device fingerprint and that id. Without them, location and city stay
 * zero and the stat parameter falls back to an empty id and app id -1. tearDown clears both, so
 * the second test sees neither.
 */
package com.didi.unifylogin.base.net.pojo.request;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Build;

import com.didi.sdk.util.SystemUtil;
import com.didi.unifylogin.base.appcontext.LoginContext;
import com.didi.unifylogin.base.net.LoginEnvInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestParamsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        SystemUtil.init(app);
    }

    @After
    public void tearDown() {
        LoginContext.setLoginInfo(null);
        System.clearProperty("omega.id");
    }

    /**
     * Converting to a JsonObject makes the assertions check the serialised key names, not the Java
     * field names.
     */
    private JsonObject json(Object param) {
        return gson.toJsonTree(param).getAsJsonObject();
    }

    @Test
    public void paramsCarryTheLoginEnvironmentAndSerialiseUnderTheirFieldNames() throws Exception {
        // These values come back below: 39.9 as lat, 116.4 as lng and 1 as city_id.
        LoginContext.setLoginInfo(new LoginEnvInfo(30012, 39.9, 116.4, 1));
        System.setProperty("omega.id", "omega-7");

        JsonObject signIn = json(new SignInBaseParam(app, 30012));
        assertEquals(Build.FINGERPRINT, signIn.get("ddfp").getAsString());
        assertEquals(39.9, signIn.get("lat").getAsDouble(), 0);
        assertEquals(116.4, signIn.get("lng").getAsDouble(), 0);
        assertEquals(1, signIn.get("city_id").getAsInt());
        assertEquals(30012, signIn.get("appid").getAsInt());
        // The policy list is serialised as an empty array rather than left out.
        assertEquals(0, signIn.getAsJsonArray("policy_id_list").size());

        JsonObject auth = json(new GetAuthListParam(app, 30012).setAuthChannel("google").setIdToken("tok")
                .setMethod("bind").setTicket("t1").setOperator("cmcc"));
        assertEquals("google", auth.get("auth_channel").getAsString());
        assertEquals("tok", auth.get("id_token").getAsString());
        assertEquals("bind", auth.get("method").getAsString());
        assertEquals("t1", auth.get("ticket").getAsString());
        assertEquals("cmcc", auth.get("operator").getAsString());

        JsonObject stat = json(new LoginStatParam());
        // The has() guard turns a missing app_version key into null, so a null version name
        // compares equal instead of throwing.
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName,
                stat.has("app_version") ? stat.get("app_version").getAsString() : null);
        // LoginStatParam takes no arguments, yet its oid comes from the system property and its
        // appid from the login info set above.
        assertEquals("omega-7", stat.get("oid").getAsString());
        assertEquals(30012, stat.get("appid").getAsInt());
    }

    @Test
    public void withoutLoginEnvOrOmegaIdTheDefaultsStay() {
        JsonObject sensitive = json(new BaseSensitiveParam(app, 5));
        assertEquals(0, sensitive.get("lat").getAsDouble(), 0);
        assertEquals(0, sensitive.get("lng").getAsDouble(), 0);
        assertEquals(0, sensitive.get("city_id").getAsInt());

        JsonObject stat = json(new LoginStatParam());
        assertEquals("", stat.get("oid").getAsString());
        // With no login info set, the stat parameter's app id falls back to -1, while the
        // sensitive parameter's location and city default to 0.
        assertEquals(-1, stat.get("appid").getAsInt());
    }
}
