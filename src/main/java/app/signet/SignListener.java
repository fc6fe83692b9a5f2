/*
 * Receives a successful signing result as a single string.
 */
package app.signet;

public interface SignListener {
    void onSigned(String signature);
}
