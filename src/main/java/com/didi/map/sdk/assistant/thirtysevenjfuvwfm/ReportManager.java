/*
 * Process-wide singleton that forwards report(event, param) to a ReportService found through the
 * SPI ServiceLoader; with no registered implementation, every report call is silently dropped.
 */
package com.didi.map.sdk.assistant.thirtysevenjfuvwfm;

import java.util.Iterator;

public class ReportManager {
    private ReportService reportService;

    private ReportManager() {
        // 取最后一个注册的实现
        Iterator<ReportService> iterator = com.didichuxing.foundation.spi.ServiceLoader
                .load(ReportService.class).iterator();
        // The lookup runs only once, in this constructor, so reportService stays null if no
        // implementation is registered at that point.
        while (iterator.hasNext()) {
            reportService = iterator.next();
        }
    }

    public static ReportManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public void report(String event, String param) {
        if (reportService != null) {
            reportService.report(event, param);
        }
    }

    /**
     * Holder idiom: the instance is built when SingletonHolder is first initialized on the first
     * getInstance call, and JVM class initialization makes that thread-safe.
     */
    private static final class SingletonHolder {
        private static ReportManager instance = new ReportManager();

        public static ReportManager getInstance() {
            return instance;
        }
    }
}
