package com.didi.map.sdk.assistant.thirtyseveneclrp;

/**
 * 名称提供者
 */
public interface NameProvider {

    /**
     * @return 名称
     */
    String getName();
}
