package com.didi.sdk.foundation.protobuf;

/**
 * 听单过滤类型; only named as the type of OrderFilter.getFilterType().
 */
public enum DriverOrderFilterType {
}
