/*
 * Produces SHA256withRSA signatures: the Base64 PKCS#8 private key text is read from a stream,
 * decoded into a key, and used to sign the content bytes, with the signature returned as Base64.
 */
package com.landatro.doctormrb.common.security;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

    public static String sign(String content, String privateKey, String input_charset) {
        try {
            PrivateKey priKey = createPrivateKey("RSA", new ByteArrayInputStream(privateKey.getBytes()));
            java.security.Signature signature = java.security.Signature.getInstance("SHA256WithRSA");

            signature.initSign(priKey);

            // An empty or null charset signs the platform-default bytes of the content; otherwise
            // the named charset is used.
            if (TextUtils.isEmpty(input_charset)) {
                signature.update(content.getBytes());
            } else {
                signature.update(content.getBytes(input_charset));
            }

            byte[] signed = signature.sign();

            // Flag 0 is Base64.DEFAULT, so the text may contain line breaks.
            return new String(Base64.encode(signed,0));
        } catch (Exception e) {
            // Any failure, including a bad key or an unknown charset, is rethrown unchecked with
            // the content and charset in the message.
            throw new RuntimeException("RSAcontent = " + content + "; charset = " + input_charset, e);
        }
    }

    private static PrivateKey createPrivateKey(String algorithm,
                                               InputStream ins) throws Exception {

        // A null stream or an empty algorithm yields a null key instead of an exception.
        if (ins == null || TextUtils.isEmpty(algorithm)) {
            return null;
        }

        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);

        byte[] encodedKey = readStream(ins).getBytes();

        encodedKey = android.util.Base64.decode(new String(encodedKey), 0);

        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(encodedKey);

        return keyFactory.generatePrivate(keySpec);

    }

    private static String readStream(InputStream ins) throws IOException {

        InputStreamReader ir = new InputStreamReader(ins);

        StringWriter writer = new StringWriter();

        copyStream(ir, writer, -1);

        return writer.toString();

    }
    private static void copyStream(Reader input, Writer output, int bufferSize) throws IOException {

        // A bufferSize of -1 means a 4096-char buffer; reading continues until read reports end of
        // stream with a negative count.
        char[] buffer = new char[bufferSize != -1 ? bufferSize : 4096];

        while (true) {
            int size = input.read(buffer);

            if (size < 0) {
                break;
            }

            output.write(buffer, 0, size);
        }
    }

}
