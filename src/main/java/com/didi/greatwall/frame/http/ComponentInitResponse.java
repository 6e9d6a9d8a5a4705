package com.didi.greatwall.frame.http;

import java.util.HashMap;
import java.util.Map;

/**
 * A component's init data: its business code, display lists (logo, title, cont, button) and create params.
 */
public class ComponentInitResponse {

    public int code;

    public Map<String, Object> busiMsg = new HashMap<>();

    public Map<String, Object> compParams = new HashMap<>();

    @Override
    public String toString() {
        return "{code=" + code + ", busiMsg=" + busiMsg + ", compParams=" + compParams + "}";
    }
}
