/*
 * Static helpers that read the package name set by init. init must run before any Uri is built, so
 * the Uris carry the package name as their authority.
 */
package com.landatro.doctormrb.rongcloud.utils;

import android.content.Context;
import android.net.Uri;

/**
 * Builds the portrait Uris of the doctors in a discussion and the operator token of a group
 * notice. A portrait Uri names the doctor; buildPortraitUri leaves a %d slot for the avatar number
 * the caller fills in with String.format.
 */
public class GroupIdUtil {
    private static String packageName = "";

    public static void init(Context context) {
        packageName = context.getPackageName();
    }

    public static String buildPortraitUri(String doctorId, String doctorName, String userId) {
        // The encoded Uri has % escapes, which are doubled so String.format keeps them.
        return portrait(doctorId, doctorName, userId).build().toString().replace("%", "%%") + "&avatar=%d";
    }

    public static String getPortraitUri(String emrUserId, String name, String userId) {
        return portrait(emrUserId, name, userId).build().toString();
    }

    /**
     * The token that names who did a group operation: the EMR user, the name and the IM user.
     */
    public static String generate(String emrUserId, String realName, String userId) {
        // Example: e1, A and u1 give e1:A:u1, and a null part appears as "null".
        return emrUserId + ":" + realName + ":" + userId;
    }

    private static Uri.Builder portrait(String doctorId, String doctorName, String userId) {
        // A null userId becomes an empty path segment. The builder percent-encodes the query
        // values.
        return new Uri.Builder().scheme("rong").authority(packageName).appendPath("portrait")
                .appendPath(userId == null ? "" : userId)
                .appendQueryParameter("doctorId", doctorId)
                .appendQueryParameter("name", doctorName);
    }
}
