/*
 * Checks which event names EventValidator accepts, and that ReportManager hands a valid event to
 * just one service, the last registered. Both service classes share the static reports list. Each
 * entry starts with the simple name of the class that received it.
 */
package com.didi.map.sdk.assistant.thirtysevenjfuvwfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.map.sdk.assistant.thirtysevenishwmuyzt.EventValidator;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AssistantEventsTest {

    /** Registered first in the test's META-INF/services. */
    public static class FirstReportService implements ReportService {
        static final List<String> reports = new ArrayList<>();

        @Override
        public void report(String event, String param) {
            reports.add(getClass().getSimpleName() + " " + event + " " + param);
        }
    }

    /** Registered last, so ReportManager keeps it. */
    public static class LastReportService extends FirstReportService {
    }

    @Test
    public void validEventsAreReportedToTheLastRegisteredService() {
        assertTrue(EventValidator.isValidEvent(EventValidator.NaviEvents.funcStart));
        assertTrue(EventValidator.isValidEvent(EventValidator.CommonEvents.shutdown));
        // Plain strings are accepted as well as the constants.
        assertTrue(EventValidator.isValidEvent("rec_func_start"));
        // Not every constant is valid: the exception event is rejected.
        assertFalse(EventValidator.isValidEvent(EventValidator.CommonEvents.exception));
        ReportManager.getInstance().report(EventValidator.NaviEvents.funcStart, "p");
        // A single entry shows that the first service received nothing.
        assertEquals(List.of("LastReportService navi_func_start p"), FirstReportService.reports);
    }
}
