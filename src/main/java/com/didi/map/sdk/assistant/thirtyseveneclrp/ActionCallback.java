/*
 * Single abstract method, so callers may pass a lambda or method reference.
 */
package com.didi.map.sdk.assistant.thirtyseveneclrp;

import com.didi.map.sdk.assistant.net.action.ActionResult;

/**
 * 指令执行结果的回调
 */
public interface ActionCallback {

    void onResult(ActionResult actionResult);
}
