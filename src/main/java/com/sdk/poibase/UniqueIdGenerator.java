/*
 * Builds 16-byte identifiers from an address, the current second, the process id and a shared
 * counter, and returns them as 32 lowercase hex characters.
 */
package com.sdk.poibase;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

public class UniqueIdGenerator {
    private UniqueIdGenerator() {
    }

    /**
     * Seeded randomly, so runs with the same pid and second start from different values;
     * getAndIncrement wraps from Integer.MAX_VALUE to MIN_VALUE without error.
     */
    private static final AtomicInteger counter = new AtomicInteger(new SecureRandom().nextInt());

    /**
     * 生成 32 位 hexstring 唯一id。
     * 4字节：ip
     * 4字节：系统秒数
     * 4字节：进程pid
     * 4字节：自增
     *
     * @param address 网络地址
     * @return 唯一 hexstring
     */
    public static String generateId(InetAddress address) {
        byte[] id = new byte[16];

        byte[] ipv4 = address != null ? address.getAddress() :
                new byte[4];
        // With no address, the first four bytes are random.
        if (address == null) {
            new SecureRandom().nextBytes(ipv4);
        }
        // A 16-byte IPv6 address fills the whole array, but bytes 4 to 15 are overwritten below,
        // so only its first four bytes remain.
        System.arraycopy(ipv4, 0, id, 0, ipv4.length);

        // Division binds tighter than &, so this gives whole seconds masked to 32 bits before the
        // int cast.
        int timestamp = (int) (System.currentTimeMillis() / 1000 &
                0xffffffffL);
        id[4] = (byte) ((timestamp >> 24) & 0xff);
        id[5] = (byte) ((timestamp >> 16) & 0xff);
        id[6] = (byte) ((timestamp >> 8) & 0xff);
        id[7] = (byte) ((timestamp) & 0xff);

        // For example, pid 12345 (0x3039) gives bytes 00 00 30 39 in positions 8 to 11.
        int pid = android.os.Process.myPid();
        id[8] = (byte) ((pid >> 24) & 0xff);
        id[9] = (byte) ((pid >> 16) & 0xff);
        id[10] = (byte) ((pid >> 8) & 0xff);
        id[11] = (byte) ((pid) & 0xff);

        int inc = counter.getAndIncrement();
        id[12] = (byte) ((inc >> 24) & 0xff);
        id[13] = (byte) ((inc >> 16) & 0xff);
        id[14] = (byte) ((inc >> 8) & 0xff);
        id[15] = (byte) ((inc) & 0xff);

        return toHex(id);
    }

    private static String toHex(byte[] bytes) {
        int length = bytes.length;
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < length; i++) {
            // Masking with 0xff keeps negative bytes unsigned, so (byte) 0xF1 prints as f1, and
            // %02x pads 0x05 to 05.
            sb.append(String.format("%02x", bytes[i] & 0xff));
        }

        return sb.toString();
    }
}
