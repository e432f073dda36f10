/*
 * Converts text to lowercase hex and back. xCode writes exactly two hex characters per UTF-8 byte,
 * and yCode reads them in pairs. Both use a key that cycles 1 to 7 by byte index, so a string only
 * comes back unchanged if every pair stays at its original position. Any exception is printed and
 * gives an empty string.
 */
package com.free.base.utils;

public class DecodeUtils {

    // Swaps the nibbles of each byte, XORs with a position key and hex-encodes the result.
    public static String xCode(String content) {
        try {
            StringBuffer sb = new StringBuffer();
            byte[] arr = content.getBytes("utf-8");
            for (int i = 0, len = arr.length; i < len; i++) {
                // For example, 'A' (0x41) at index 0 has k=1 and l=4, so rl=0x10 and
                // re=0x10^(1^4)=0x15, which is written as "15".
                byte k = (byte) ((i % 7) + 1);
                byte l = (byte) ((arr[i] >> 4) & 15);

                byte hl = (byte) (arr[i] << 4);
                byte rl = (byte) (hl & 240);

                byte rt = (byte) (k ^ l);

                byte re = (byte) (rl ^ rt);

                // rt is at most 0x0F. When rl is 0, re has only one hex digit, and the leading '0'
                // keeps the output at two characters per byte.
                if (rl == 0) {
                    sb.append('0');
                    sb.append(Integer.toHexString(re & 0xff));
                } else {
                    sb.append(Integer.toHexString(re & 0xff));
                }
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Reverses xCode.
    public static String yCode(String content) {
        try {
            byte[] arr = content.getBytes();
            byte[] ret = new byte[arr.length >> 1];
            for (int i = 0, j = 0, len = arr.length; i < len; i += 2, j++) {
                byte k = (byte) ((j % 7) + 1);
                // The first character gives the original low nibble. The second gives the key
                // XORed with the original high nibble. Only the characters 0–9 and lowercase a–f
                // map correctly. Tracing "15" at j=0: (1^5)<<4 ^ 1 = 0x41. An odd-length input
                // overruns the array and returns "".
                byte l = (byte) ((arr[i] >= (byte) 48 && arr[i] <= (byte) 57) ? arr[i] - (byte) 48 : arr[i] - (byte) 97 + (byte) 10);
                byte r = (byte) ((arr[i + 1] >= (byte) 48 && arr[i + 1] <= (byte) 57) ? (arr[i + 1] - (byte) 48) : (arr[i + 1] - (byte) 97 + (byte) 10));
                ret[j] = (byte) (((k & 15) ^ (r)) << (4) ^ (l));
            }
            return new String(ret, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }
}
