package cn.org.bjca.signet.coss.component.core.utils;

import android.util.Base64;

/**
 * Part of the stand-in for the BJCA signet SDK: turns a Base64 image text into its bytes.
 */
public final class ImageUtils {
    public static byte[] loadImage(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }
}
