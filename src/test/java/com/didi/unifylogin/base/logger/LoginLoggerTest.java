/*
 * Checks that LoginLogger sends each message to the printer set on LoginContext with a "[ LoginSDK
 * ] " prefix, and drops messages once the printer is set to null.
 */
package com.didi.unifylogin.base.logger;

import static org.junit.Assert.assertEquals;

import com.didi.unifylogin.base.appcontext.LoginContext;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoginLoggerTest {

    @Test
    public void logGoesToThePrinterWithTheSdkTagAndIsDroppedWithoutOne() {
        List<String> printed = new ArrayList<>();
        LoginContext.setLogPrinter(printed::add);
        LoginLogger.getInstance().log("hello");
        LoginContext.setLogPrinter(null);
        LoginLogger.getInstance().log("dropped");
        assertEquals(Collections.singletonList("[ LoginSDK ] hello"), printed);
    }
}
