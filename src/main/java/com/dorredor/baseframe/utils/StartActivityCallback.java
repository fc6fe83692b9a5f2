/*
 * Runs AES/ECB/PKCS5Padding through one shared pair of encryptBytes and decryptBytes. The
 * string-key methods first turn their key into bytes with keyBytes, while AesUtils calls the same
 * pair with keys already decoded from hex. resolve reads each named file through readCache and
 * decrypts it with decrypt. Failures of the cipher or of Base64 decoding surface as
 * IllegalStateException, while null or empty input gives null.
 */
package com.dorredor.baseframe.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES helper of the request layer: AES/ECB/PKCS5Padding, text as UTF-8, cipher text as
 * Base64. A key string of 16, 24 or 32 bytes is used as it is; any other key string is replaced
 * by its MD5 digest (16 bytes). RequestParams encrypts bizContent with it, JsonResponseConverter
 * decrypts 4.x data with it, and the replacement server in stubs/server uses the same cipher.
 */
public final class StartActivityCallback {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private StartActivityCallback() {
    }

    /**
     * Encrypts text with key; null text gives null.
     */
    public static String encrypt(String key, String text) {
        if (text == null) {
            return null;
        }
        return encryptBytes(keyBytes(key), text);
    }

    /**
     * Decrypts Base64 cipher text made by encrypt; null or empty text gives null, so a reply
     * without data parses as no data.
     */
    public static String decrypt(String key, String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        return decryptBytes(keyBytes(key), text);
    }

    /**
     * Turns the encrypted data of a version-check reply back into its JSON text.
     */
    public static String convert(String key, String text) {
        return decrypt(key, text);
    }

    /**
     * Reads the named cache files (the app's files dir first, then its assets), decrypts each
     * with password and returns their texts joined by new lines; files that are missing are
     * skipped, so no file gives "".
     */
    public static String resolve(Context context, String[] files, String password) {
        StringBuilder result = new StringBuilder();
        for (String name : files) {
            String data = readCache(context, name);
            // Files that are missing, unreadable or blank are skipped without adding an empty
            // line. Surrounding whitespace, such as a trailing newline, is trimmed off before
            // decrypting.
            if (data == null || data.trim().isEmpty()) {
                continue;
            }
            if (result.length() > 0) {
                result.append('\n');
            }
            // A file that fails to decrypt throws IllegalStateException out of resolve, abandoning
            // the texts already read.
            result.append(decrypt(password, data.trim()));
        }
        return result.toString();
    }

    static String encryptBytes(byte[] key, String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES encrypt failed", e);
        }
    }

    static String decryptBytes(byte[] key, String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            // The MIME decoder ignores line breaks and other characters outside the Base64
            // alphabet, so wrapped cipher text still decodes. Invalid Base64 throws
            // IllegalArgumentException, which is wrapped like a cipher error.
            byte[] out = cipher.doFinal(Base64.getMimeDecoder().decode(text));
            return new String(out, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("AES decrypt failed", e);
        }
    }

    private static byte[] keyBytes(String key) {
        // The length that matters is the UTF-8 byte length, not the character count. For example,
        // a 16-character ASCII key is used as it is, while 16 Chinese characters make 48 bytes and
        // are replaced by their MD5 digest. A null key is treated as the empty string and hashed.
        byte[] raw = (key == null ? "" : key).getBytes(StandardCharsets.UTF_8);
        if (raw.length == 16 || raw.length == 24 || raw.length == 32) {
            return raw;
        }
        try {
            return MessageDigest.getInstance("MD5").digest(raw);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readCache(Context context, String name) {
        if (context == null || name == null) {
            return null;
        }
        try {
            File file = new File(context.getFilesDir(), name);
            // A file in the files directory takes precedence over an asset of the same name. A
            // name found in neither place makes open throw, and the caller gets null.
            InputStream in = file.isFile() ? new FileInputStream(file) : context.getAssets().open(name);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // read returns -1 at the end of the stream, which ends the loop; a 4096-byte
                // buffer never reads 0.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
