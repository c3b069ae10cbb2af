/*
 * Signs and masks packets laid out as a 16-byte header, a payload and a 4-byte trailer, using two
 * HMAC-SHA1 keys. buildHeader allocates that layout and fills the header, and the caller then
 * writes the payload at offset 16 and calls sign or seal. These store a checksum keyed by the
 * second key in the trailer. They then XOR the payload with a keystream keyed by the first key and
 * the header, a step that must come after the checksum because the checksum covers the clear
 * payload.
 */
package com.soltebex.util.hmac;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.concurrent.ThreadLocalRandom;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.inject.Inject;

public abstract class PacketSigner {
	private static final int HEADER_LENGTH = 16;
	private static final int CHECKSUM_LENGTH = 4;

	public static class SigningKeys {

		private final SecretKey firstKey;
		private final SecretKey secondKey;

		/**
		 * Initializing a Mac with each key makes an unusable key throw InvalidKeyException here,
		 * rather than IllegalStateException later during signing.
		 */
		public SigningKeys(SecretKey firstKey, SecretKey secondKey) throws InvalidKeyException {
			this.firstKey = firstKey;
			this.secondKey = secondKey;
			Mac mac = createMac();
			mac.init(firstKey);
			mac.reset();
			mac.init(secondKey);
			mac.reset();
		}

		public SecretKey getFirstKey() {
			return firstKey;
		}

		public SecretKey getSecondKey() {
			return secondKey;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof SigningKeys)) {
				return false;
			}
			SigningKeys sk = (SigningKeys) o;
			return firstKey.equals(sk.firstKey) && secondKey.equals(sk.secondKey);
		}

		@Override
		public int hashCode() {
			// Agrees with equals; swapped keys hash alike but are unequal, since equals compares
			// each key by position.
			return firstKey.hashCode() ^ secondKey.hashCode();
		}
	}

	private static long encodeTime(long t) {
		// Whole seconds fill the upper 32 bits and the millisecond remainder, scaled by 1000,
		// fills the lower bits; 1500 ms gives (1 << 32) | 500000.
		return ((t / 1000) << 32) | ((t % 1000) * 1000);
	}

	private int computeChecksum(byte[] data) {
		try {
			final Mac mac = createMac();
			mac.init(keys.getSecondKey());
			// The MAC covers the payload without the trailer, then the header, so whatever the
			// trailer held before has no effect; a buffer under 20 bytes gives a negative length
			// and throws.
			mac.update(data, HEADER_LENGTH, data.length - (HEADER_LENGTH + 4));
			mac.update(data, 0, HEADER_LENGTH);
			return IntPacker.packIntFromArray(mac.doFinal());
		} catch (InvalidKeyException e) {
			throw new IllegalStateException(e);
		}
	}

	private void xorMask(byte[] data) {
		int dataLen = data.length;
		int len = dataLen - HEADER_LENGTH - CHECKSUM_LENGTH;
		// Each block is one 20-byte HMAC-SHA1 output, and this rounds the payload length up to
		// whole blocks: 8 payload bytes give 27 / 20 = 1, 21 give 40 / 20 = 2, and an empty
		// payload gives 0.
		int blockNumber = (dataLen - 1) / (HEADER_LENGTH + 4);
		Mac mac = createMac();
		byte[] tmp = new byte[HEADER_LENGTH + 4 + 3];
		int validTmp = 0;
		for (int i = 0; i < blockNumber; ++i) {
			final int offset = i * (HEADER_LENGTH + 4);
			// Caps the last block at the end of the payload, so the trailer checksum is never
			// masked.
			final int blockLen = Math.min(len - offset, HEADER_LENGTH + 4);
			try {
				mac.reset();
				mac.init(keys.getFirstKey());
				mac.update(data, 0, HEADER_LENGTH);
				if (validTmp != 0) {
					mac.update(tmp, HEADER_LENGTH + 4, validTmp);
				}
				mac.doFinal(tmp, 0);
			} catch (ShortBufferException | InvalidKeyException e) {
				throw new IllegalStateException(e);
			}
			for (int j = 0; j < blockLen; ++j) {
				data[HEADER_LENGTH + offset + j] ^= tmp[j];
			}
			Arrays.fill(tmp, 0, HEADER_LENGTH + 4, (byte) 0);
			// Block 1 hashes the header alone. The counter then becomes one zero byte whose last
			// byte rises by one per block, so blocks 2 and 3 use header + 0x00 and header + 0x01.
			// When that byte wraps to zero, the counter gains a byte.
			if (validTmp == 0 || ++tmp[HEADER_LENGTH + 4 + validTmp - 1] == 0) {
				++validTmp;
			}
		}
	}

	/**
	 * Create an HmacSHA1 message authentication code instance.
	 * @return the {@link Mac} instance.
	 */
	private static Mac createMac() {
		try {
			return Mac.getInstance("HmacSHA1");
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private final SigningKeys keys;

	public PacketSigner(SigningKeys keys) {
		this.keys = keys;
	}

	/**
	 * Encode bytes as Base64.
	 * @param data to encode, may be null.
	 * @return the Base64 text, or null if data is null.
	 */
	protected String encodeBase64(byte[] data) {
		return data == null ? null : Base64.encodeToString(data, Base64.DEFAULT);
	}

	/**
	 * Create a packet buffer with its header filled in.
	 * @param dataLen length of the payload.
	 * @param nonce header bytes to use, or null to generate them from time and randomness.
	 * @return the packet buffer.
	 */
	protected byte[] buildHeader(int dataLen, byte[] nonce) {
		final byte[] data = new byte[HEADER_LENGTH + dataLen + CHECKSUM_LENGTH];
		if (nonce == null) {
			final ByteBuffer bb = ByteBuffer.wrap(data);
			bb.putLong(0, encodeTime(System.currentTimeMillis()));
			bb.putLong(8, ThreadLocalRandom.current().nextLong());
		} else {
			// A short nonce leaves the rest of the header zero, and a longer one is cut to 16
			// bytes.
			System.arraycopy(nonce, 0, data, 0, Math.min(HEADER_LENGTH, nonce.length));
		}
		return data;
	}

	/**
	 * Sign a packet with the keys.
	 * @param data to sign.
	 * @return the signed copy.
	 */
	public byte[] sign(byte[] data) {
		// Works on a copy, so the caller's array stays unmasked.
		data = data.clone();
		final ByteBuffer bb = ByteBuffer.wrap(data);
		final int checksum = computeChecksum(data);
		bb.putInt(data.length - CHECKSUM_LENGTH, checksum);
		xorMask(data);
		return data;
	}

	/**
	 * Seal a packet.
	 * @param data to seal.
	 * @return the sealed copy.
	 */
	public byte[] seal(byte[] data) {
		data = data.clone();
		final ByteBuffer bb = ByteBuffer.wrap(data);
		final int checksum = computeChecksum(data);
		bb.putInt(data.length - CHECKSUM_LENGTH, checksum);
		xorMask(data);
		return data;
	}

	public static class DefaultSigner extends PacketSigner {
		@Inject
		public DefaultSigner(PacketSigner.SigningKeys keys) {
			super(keys);
		}

		private String encodeSignedLong(long value, byte[] nonce) {
			return encodeBase64(signLong(value, nonce));
		}

		private byte[] sealString(String value, byte[] nonce) {
			byte[] data = buildHeader(value.getBytes().length, nonce);
			// getBytes uses the platform default charset, so the payload length is the encoded
			// byte count, not the character count.
			System.arraycopy(value.getBytes(), 0, data, 16, value.getBytes().length);
			return seal(data);
		}

		private byte[] signLong(long value, byte[] nonce) {
			byte[] data = buildHeader(8, nonce);
			ByteBuffer.wrap(data).putLong(16, value);
			return sign(data);
		}

		/**
		 * Sign a value scaled to millionths, using a header generated from time and randomness.
		 */
		public String sign(double value) {
			// The cast truncates toward zero: 1.5 becomes 1500000 and 2.0000009 becomes 2000000.
			return encodeSignedLong((long) (value * 1E06), null);
		}

		/**
		 * Seal a string using a header generated from time and randomness and return it as Base64.
		 */
		public String seal(String value) {
			return encodeBase64(sealString(value, null));
		}
	}
}
