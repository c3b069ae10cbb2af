/*
 * Combines four bytes into one big-endian int, first byte most significant; the array form reads
 * indexes 0 to 3, so a shorter array throws.
 */
package com.soltebex.util.hmac;

/**
 * Utility class for int data encoding.
 */
public abstract class IntPacker {
	
	/**
	 * Pack four bytes into a big-endian int.
	 * @param octet1 first data.
	 * @param octet2 second data.
	 * @param octet3 third data.
	 * @param octet4 fourth data.
	 * @return the packed int.
	 */
	public static int packInt(byte octet1, byte octet2, byte octet3, byte octet4) {
		// The lower bytes are masked so sign extension cannot set high bits, while the first needs
		// no mask because shifting by 24 discards its extended bits; 0x12, 0x34, 0x56, 0x78 give
		// 0x12345678.
		return (octet1 << 24) | ((octet2 & 0xff) << 16) | ((octet3 & 0xff) << 8) | (octet4 & 0xff);
	}
	
	/**
	 * Pack the first four bytes of an array.
	 * @param data array to encode
	 * @return the packed int.
	 */
	public static int packIntFromArray(byte[] data) {
		return packInt(data[0], data[1], data[2], data[3]);
	}
}
