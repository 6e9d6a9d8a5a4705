package com.didi.greatwall.frame.http;

/**
 * A server reply: its HTTP-level code and the data of the call.
 */
public class GreatWallResponse<T> {

    int code;

    T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "{code=" + code + ", data=" + data + "}";
    }
}
