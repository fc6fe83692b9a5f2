package cn.org.bjca.signet.coss.component.core.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Part of the stand-in for the BJCA signing SDKs (no CA here): a "certificate" is an RSA key pair
 * made once when it is requested, kept as text (Base64 private key, ';', Base64 public key);
 * signatures are SHA256withRSA over the UTF-8 data, Base64-encoded.
 */
public final class CertKeys {
    public static String newCert() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair pair = generator.generateKeyPair();
            return encode(pair.getPrivate().getEncoded()) + ";" + encode(pair.getPublic().getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String sign(String cert, String data) {
        try {
            byte[] key = Base64.decode(cert.substring(0, cert.indexOf(';')), Base64.NO_WRAP);
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key)));
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return encode(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
