/*
 * Gives the shared cipher of StartActivityCallback a key supplied as hex text. hexToBytes decodes
 * that text, and the raw bytes go straight to encryptBytes or decryptBytes without the MD5 key
 * replacement that StartActivityCallback applies to its own string keys.
 */
package com.dorredor.baseframe.utils;

/**
 * AES helper of the JS bridge. The key is given in hex (16, 24 or 32 bytes once decoded); the
 * cipher is the one of StartActivityCallback (AES/ECB/PKCS5Padding, Base64 cipher text).
 */
public final class AesUtils {

    private AesUtils() {
    }

    /**
     * Encrypts text with the hex key; null text gives null.
     */
    public static String encrypt(String hexKey, String text) {
        if (text == null) {
            return null;
        }
        // The key length is not checked here. A decoded key that is not 16, 24 or 32 bytes fails
        // in the cipher and comes back as IllegalStateException.
        return StartActivityCallback.encryptBytes(hexToBytes(hexKey), text);
    }

    /**
     * Decrypts cipher text made by encrypt; null or empty text gives null.
     */
    public static String decrypt(String hexKey, String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        return StartActivityCallback.decryptBytes(hexToBytes(hexKey), text);
    }

    /**
     * Decodes two hex digits per byte in either case: for example, "0aFF" becomes {0x0A, (byte)
     * 0xFF}, and 32 hex digits make a 16-byte AES-128 key. A non-hex pair throws
     * NumberFormatException from parseInt.
     */
    private static byte[] hexToBytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            throw new IllegalArgumentException("AES key must be hex");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
