/*
 * Encrypts and decrypts strings with DES in ECB mode with PKCS5 padding, using a key built from
 * the UTF-8 bytes of a string. encrypt turns the message into bytes, runs the cipher and
 * hex-encodes the result, and decrypt reverses those steps. Both go through process, which
 * re-initialises the single shared Cipher in the requested mode before every doFinal. Because of
 * that re-initialisation, encrypt and decrypt calls can alternate on one instance.
 */
package com.bellemex.internal.encryption;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesEncryption {
    private static final String KEY_ENCRYPTION_SCHEME = "DES";
    private static final String CIPHER_ENCRYPTION_SCHEME = "DES/ECB/PKCS5Padding";
    /**
     * Indexed by a value from 0 to 15 to get one uppercase hex digit; toHex looks up each byte's
     * high and low nibble here.
     */
    private static final String HEX = "0123456789ABCDEF";

    private SecretKey mySecretKey;
    private Cipher myCipher;

    public DesEncryption(String encryptionKey) {
        try {
            // DESKeySpec reads only the first 8 bytes of the array and throws InvalidKeyException
            // when there are fewer, so a key such as "abc" (3 bytes) ends in the
            // IllegalArgumentException below, and any bytes after the eighth have no effect.
            DESKeySpec keySpec = new DESKeySpec(encryptionKey.getBytes("UTF-8"));
            mySecretKey = SecretKeyFactory.getInstance(KEY_ENCRYPTION_SCHEME).generateSecret(keySpec);
            myCipher = Cipher.getInstance(CIPHER_ENCRYPTION_SCHEME);
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException("Invalid key supplied", e);
        } catch (UnsupportedEncodingException e) {
        } catch (InvalidKeySpecException e) {
        } catch (NoSuchPaddingException e) {
        } catch (NoSuchAlgorithmException e) {
        }
    }

    protected static byte[] fromHex(String hex) {
        // Each byte comes from two characters, so an odd-length string loses its last character.
        // "0AFF" gives {10, -1}: the text "FF" parses as 255, and the cast keeps the low 8 bits.
        // Parsing accepts lower-case digits too, and a non-hex pair throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    protected static String toHex(byte[] arr) {
        if (arr == null) {
            return "";
        } else {
            StringBuffer result = new StringBuffer(2 * arr.length);
            for (int i = 0; i < arr.length; i++) {
                byte b = arr[i];
                // The mask undoes sign extension: the byte -1 shifted right by 4 is still -1, and
                // & 0x0f makes it 15, so the byte prints as "FF".
                result.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
            }
            return result.toString();
        }
    }

    public String encrypt(String message) {
        // The message bytes come from the platform default charset. PKCS5 pads up to whole 8-byte
        // blocks, so a 5-byte message gives 8 cipher bytes, or 16 hex characters, and an 8-byte
        // message gives 16 bytes, or 32 characters. If process fails it returns null, and toHex
        // turns that null into "".
        return toHex(process(Cipher.ENCRYPT_MODE, message.getBytes()));
    }

    public String decrypt(String message) {
        // Expects the hex text that encrypt produces. The plaintext bytes are decoded as UTF-8.
        byte[] res = process(Cipher.DECRYPT_MODE, fromHex(message));
        String result = null;
        try {
            result = new String(res, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return result;
    }

    private byte[] process(int mode, byte[] data) {
        try {
            // Initialising the cipher on every call sets the mode for this call, whatever mode the
            // previous call used. Any exception from init or doFinal makes the method return null.
            myCipher.init(mode, mySecretKey);
            return myCipher.doFinal(data);
        } catch (BadPaddingException e) {
        } catch (IllegalBlockSizeException e) {
        } catch (Exception e) {
        }
        return null;
    }
}
