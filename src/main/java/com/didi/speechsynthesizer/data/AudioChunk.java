/*
 * One chunk of voice data, with the last flag folded into the sign of size: 320 bytes gives -320
 * when last and 320 otherwise.
 */
package com.didi.speechsynthesizer.data;

/**
 * 一段待播放的语音数据；size 为数据长度，最后一段为负值（空的数据段也是最后一段）
 */
public class AudioChunk {
    public final byte[] data;
    public final int size;
    public final String extra;

    public AudioChunk(byte[] data, boolean last, String extra) {
        this.data = data;
        this.size = last ? -data.length : data.length;
        this.extra = extra;
    }
}
