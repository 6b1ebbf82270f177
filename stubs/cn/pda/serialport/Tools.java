// Stand-in for the reader maker's helpers, which no registry serves: hex to bytes and back.
package cn.pda.serialport;

import java.math.BigInteger;
import java.util.Arrays;

public class Tools {
    public static byte[] HexString2Bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String Bytes2HexString(byte[] bytes, int length) {
        return String.format("%0" + 2 * length + "X", new BigInteger(1, Arrays.copyOf(bytes, length)));
    }
}
