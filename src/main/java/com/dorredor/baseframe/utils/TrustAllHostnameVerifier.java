/*
 * Hostname verifier that hands every check to HttpsURLConnection's default verifier, so it accepts
 * exactly the hosts that verifier accepts.
 */
package com.dorredor.baseframe.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class TrustAllHostnameVerifier implements HostnameVerifier {
    TrustAllHostnameVerifier(){

    }
    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
