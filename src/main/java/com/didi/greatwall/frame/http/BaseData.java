package com.didi.greatwall.frame.http;

/**
 * A business code and message.
 */
public class BaseData {

    public int code;

    public String msg;

    @Override
    public String toString() {
        return "{code=" + code + ", msg=" + msg + "}";
    }
}
