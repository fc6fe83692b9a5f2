package registrar;

/**
 * Stand-in for the push registrar (an outside library with no known name) that registers the
 * device's push id for offline IM pushes. No push server here, so the id set and the register()
 * call have nowhere to go.
 */
public class PushRegistrar {
    private static final PushRegistrar INSTANCE = new PushRegistrar();

    public static PushRegistrar getInstance() {
        return INSTANCE;
    }

    public void setRegId(String regId) {
    }

    public void register() {
    }
}
