/*
 * Holds the stream type and a parameter map for one playback. getParams hands out the map itself,
 * so a caller's changes reach every later reader.
 */
package com.didi.speechsynthesizer.config;

import java.util.HashMap;
import java.util.Map;

/**
 * 播放配置：音频流类型和合成参数（"aue" 为音频编码，"3" 为压缩格式，其余为 PCM）
 */
public class ConfigStore {
    private final int streamType;
    private final Map<String, Object> params = new HashMap<>();

    public ConfigStore(int streamType, String aue) {
        this.streamType = streamType;
        params.put("aue", aue);
    }

    public int getStreamType() {
        return streamType;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
