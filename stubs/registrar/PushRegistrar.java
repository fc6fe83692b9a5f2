package registrar;

/**
 * Stand-in for the push registrar (an outside library with no known name) that registers the
 * device's push id for offline IM pushes. No push server here: register() records the id last set
 * as the registered one.
 */
public class PushRegistrar {
    private static final PushRegistrar INSTANCE = new PushRegistrar();

    private String regId;
    private String registeredId;

    public static PushRegistrar getInstance() {
        return INSTANCE;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void register() {
        registeredId = regId;
    }
}
