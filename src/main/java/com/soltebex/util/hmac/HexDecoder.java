/*
 * Turns each pair of upper-case hex digits into one byte, high digit first; an odd trailing
 * character is dropped because the length is halved with integer division.
 */
package com.soltebex.util.hmac;

/**
 * Utility class for hex string decoding.
 */
public abstract class HexDecoder {
	
	/**
	 * Decode an upper-case hex string.
	 * @param string to decode.
	 * @return the decoded bytes.
	 */
	public static byte[] decodeHex(String string) {
		int l = string.length() / 2;
		byte[] data = new byte[l];
		for (int i = 0; i < l; ++i) {
			int d1 = string.charAt(i * 2), d2 = string.charAt(i * 2 + 1);
			if (d1 >= '0' && d1 <= '9')
				d1 -= '0';
			else if (d1 >= 'A' && d1 <= 'F')
				d1 -= 'A' - 10;
			if (d2 >= '0' && d2 <= '9')
				d2 -= '0';
			else if (d2 >= 'A' && d2 <= 'F')
				d2 -= 'A' - 10;
			// For "1F": d1 = 1 and d2 = 'F' - 55 = 15, so the byte is (1 << 4) + 15 = 31.
			data[i] = (byte) ((d1 << 4) + d2);
		}
		return data;
	}
}
