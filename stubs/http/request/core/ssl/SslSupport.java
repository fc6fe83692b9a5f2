package http.request.core.ssl;

/**
 * Stand-in for an outside SSL helper whose library has no known name. The app only calls init()
 * once before it builds its HTTP client (the SSL parameters themselves are
 * com.lzy.okgo.https.HttpsUtils.SSLParams); its purpose is unknown, so it does nothing.
 */
public final class SslSupport {

    public static void init() {
    }
}
