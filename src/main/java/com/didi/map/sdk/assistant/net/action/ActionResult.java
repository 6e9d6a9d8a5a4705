package com.didi.map.sdk.assistant.net.action;

/**
 * 指令执行结果
 */
public class ActionResult {
}
