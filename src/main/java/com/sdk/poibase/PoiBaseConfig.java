package com.sdk.poibase;

/**
 * Settings of the POI base library.
 */
public class PoiBaseConfig {
    /**
     * Debug build: LogWriter also keeps the debug, verbose and trace levels, and PoiLogger copies
     * andPrint messages to its sink.
     */
    public static boolean debug = false;
}
