/*
 * Moves a consent string between its web-safe base64 form and a text of bits, one byte at a time,
 * with BitUtils doing the 8-bit formatting.
 */
package com.lanrovo.cmp.consent.consentUtils;

import android.util.Base64;

/**
 * Converts between the web-safe base64 text of a consent string and its bits ('0'/'1' text).
 */
public class BaseConverter {
    /**
     * URL_SAFE uses '-' and '_' instead of '+' and '/', NO_PADDING leaves out the trailing '=' and
     * NO_WRAP adds no line breaks.
     */
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;

    /** Web-safe base64 (padding optional) to bits; throws IllegalArgumentException on bad input. */
    public static String base46BitDecode(String base64) throws IllegalArgumentException {
        byte[] bytes = Base64.decode(base64, FLAGS);
        StringBuilder bits = new StringBuilder(bytes.length * 8);
        for (byte b : bytes) {
            // Masking with 0xFF turns the signed byte into 0 to 255, so longToBits never gets a
            // negative value; byte -1 becomes 255, "11111111".
            bits.append(BitUtils.longToBits(b & 0xFF, 8));
        }
        return bits.toString();
    }

    /** Bits to web-safe base64 without padding; the bits are padded with '0' to whole bytes. */
    public static String bitsToBase64(String bits) {
        // Rounds up to whole bytes: 13 bits give (13 + 7) / 8 = 2 bytes, and empty bits give no
        // bytes and an empty string.
        int byteCount = (bits.length() + 7) / 8;
        byte[] bytes = new byte[byteCount];
        for (int i = 0; i < byteCount; i++) {
            StringBuilder chunk = new StringBuilder(bits.substring(i * 8, Math.min(bits.length(), i * 8 + 8)));
            // The last chunk is padded on the right, so "101" reads as 10100000 = 160; any
            // character other than '0' or '1' makes parseInt throw NumberFormatException.
            while (chunk.length() < 8) {
                chunk.append('0');
            }
            // Values above 127 wrap on the byte cast (160 becomes -96), which keeps the same bit
            // pattern.
            bytes[i] = (byte) Integer.parseInt(chunk.toString(), 2);
        }
        return Base64.encodeToString(bytes, FLAGS);
    }
}
