/*
 * A callback invoked once a certificate download has succeeded.
 */
package app.signet;

public interface CertDownloadListener {
    void onCertDownloaded();
}
