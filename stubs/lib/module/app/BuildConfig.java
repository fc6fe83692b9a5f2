package lib.module.app;

/**
 * Stand-in for the build config of an outside app module (lib.module.app, no known published
 * name). The app reads only its app key, which in this repository is the placeholder app id the
 * request parameters use.
 */
public final class BuildConfig {

    public static final String app = "YOUR_APP_ID";
}
