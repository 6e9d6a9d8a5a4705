/*
 * Sets a session with token, driver id and account, logs one info line through LogService, and
 * reads files/logs/app.log straight back. The line must carry a bracketed prefix holding "1.11.3",
 * "10001", the driver id and the account.
 */
package com.peltelin.driver.gsui;

import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.DriverInfoServiceProvider;
import com.didi.sdk.business.api.LogService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoggerInitializerTest {

    @Test
    public void logLinesGoToFileWithVersionAndDriver() throws Exception {
        Map<String, String> session = new HashMap<>();
        session.put(DriverInfoServiceProvider.KEY_TOKEN, "tk");
        session.put(DriverInfoServiceProvider.KEY_DRIVER_ID, "D42");
        session.put(DriverInfoServiceProvider.KEY_ACCOUNT, "driver42");
        DriverInfoService.getInstance().updateSession(session);

        LogService.getInstance().info("Job", "hello log");
        // The file is read right after info returns, so the line must already be written to disk
        // by then.
        String written = new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs/app.log").toPath()), StandardCharsets.UTF_8);
        // Passing the file contents as the message makes a failure show what was actually written.
        assertTrue(written, written.contains("[1.11.3 10001 D42 driver42] hello log"));
    }
}
