package server;

/**
 * Part of the replacement backend (see Server): a reply with an error code, its message and,
 * where the app reads one (the "906" send-code reply), data.
 */
public final class ApiError extends RuntimeException {

    final String code;
    final Object data;

    public ApiError(String code, String message) {
        this(code, message, null);
    }

    public ApiError(String code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    /** A failure the app shows as a toast (any code it does not handle itself). */
    static ApiError fail(String message) {
        return new ApiError("1", message);
    }
}
