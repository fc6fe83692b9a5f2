// Stand-in for the missing part of the Tencent IM UI kit (com.tencent.qcloud.tim.uikit).
package com.tencent.qcloud.tim.uikit.utils;

public class TUIKitConstants {
    /** Where downloaded images and voice files go; TUIKit.init points it into the app's files. */
    public static String RECORD_DOWNLOAD_DIR = System.getProperty("java.io.tmpdir") + "/record/download/";

    /** The text as an HTML span in the kit's name colour. */
    public static String covert2HTMLString(String original) {
        return "<font color=\"#5B6B92\">" + original + "</font>";
    }
}
