/*
 * Receives either an active user state or an error code and message.
 */
package app.signet;

public interface UserStateListener {
    void onUserState(String userState);

    void onError(String errCode, String errMsg);

}
