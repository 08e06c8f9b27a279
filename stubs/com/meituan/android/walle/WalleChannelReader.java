// Stand-in for Meituan Walle's channel reader (not served): reads the channel that a packaging
// step wrote into the APK Signing Block (id 0x71777777, a JSON object with "channel").
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    private WalleChannelReader() {
    }

    /** The APK's channel, or null where the APK carries none (or cannot be read). */
    public static ChannelInfo getChannelInfo(Context context) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getPackageCodePath(), "r")) {
            // End of central directory (no comment): its offset of the central directory at +16.
            long eocd = apk.length() - 22;
            apk.seek(eocd + 16);
            long centralDir = Integer.toUnsignedLong(Integer.reverseBytes(apk.readInt()));
            // The signing block ends just before the central directory: size (8) + magic (16).
            apk.seek(centralDir - 24);
            long blockSize = Long.reverseBytes(apk.readLong());
            byte[] magic = new byte[16];
            apk.readFully(magic);
            if (!"APK Sig Block 42".equals(new String(magic, StandardCharsets.US_ASCII))) {
                return null;
            }
            byte[] pairs = new byte[(int) blockSize - 24];
            apk.seek(centralDir - blockSize);
            apk.readFully(pairs);
            ByteBuffer buffer = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
            while (buffer.remaining() >= 12) {
                long length = buffer.getLong();
                int id = buffer.getInt();
                byte[] value = new byte[(int) length - 4];
                buffer.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    return new ChannelInfo(new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel"));
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
