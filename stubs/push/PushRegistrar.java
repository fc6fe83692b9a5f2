package push;

/**
 * The same push registrar stand-in under the second name the code uses (im/TimLoginCallback):
 * getInstance hands back registrar.PushRegistrar.
 */
public final class PushRegistrar {
    public static registrar.PushRegistrar getInstance() {
        return registrar.PushRegistrar.getInstance();
    }
}
