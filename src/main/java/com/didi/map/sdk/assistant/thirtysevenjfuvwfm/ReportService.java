package com.didi.map.sdk.assistant.thirtysevenjfuvwfm;

/**
 * ReportManager loads implementations of this interface and keeps only the last one returned.
 */
@com.didichuxing.foundation.spi.annotation.ServiceInterface
public interface ReportService {

    /**
     * @param event 事件埋点标识
     * @param param 事件参数
     */
    void report(String event, String param);

}
