package c.a.a;

import android.content.Context;

/**
 * Stand-in for an outside version helper known only by its obfuscated name (c.a.a.a_2). The app
 * calls a().a(context, localVersion, remoteVersion), which answers whether the remote version is
 * newer: the dotted versions are compared number by number, a missing part counting as 0.
 */
public final class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    public boolean a(Context context, String localVersion, String remoteVersion) {
        if (remoteVersion == null || remoteVersion.trim().isEmpty()) return false;
        if (localVersion == null || localVersion.trim().isEmpty()) return true;
        String[] local = localVersion.trim().split("\\.");
        String[] remote = remoteVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(local.length, remote.length); i++) {
            long l = part(local, i);
            long r = part(remote, i);
            if (r != l) return r > l;
        }
        return false;
    }

    private static long part(String[] parts, int i) {
        if (i >= parts.length) return 0;
        String digits = parts[i].replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
