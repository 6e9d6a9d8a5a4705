/*
 * Wraps raw PCM in a minimal CAF container made of a file header, a desc chunk and a data chunk.
 */
package com.didi.speechsynthesizer.publicutility;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class ServerCommonUtility {

    /**
     * 给服务端下发的 PCM 数据（16k 采样、单声道、16 位小端）加上 CAF 文件头，使系统播放器可以播放
     */
    public static byte[] addCAFHeaderForPCMData(byte[] data) {
        // The header is 68 bytes: 8 file header + 12 desc chunk header + 32 desc body + 12 data
        // chunk header + 4 edit count. 3200 bytes of PCM give a 3268-byte array.
        ByteBuffer caf = ByteBuffer.allocate(68 + data.length);
        caf.put("caff".getBytes(StandardCharsets.US_ASCII)).putShort((short) 1).putShort((short) 0);
        // desc 块：采样率、格式、小端标志、每包字节数、每包帧数、声道数、位数
        caf.put("desc".getBytes(StandardCharsets.US_ASCII)).putLong(32);
        caf.putDouble(16000).put("lpcm".getBytes(StandardCharsets.US_ASCII)).putInt(2);
        caf.putInt(2).putInt(1).putInt(1).putInt(16);
        // data 块：编辑计数之后是数据本身
        caf.put("data".getBytes(StandardCharsets.US_ASCII)).putLong(data.length + 4L).putInt(0);
        caf.put(data);
        return caf.array();
    }
}
