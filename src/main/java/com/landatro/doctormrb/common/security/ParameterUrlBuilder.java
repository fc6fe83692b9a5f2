/*
 * Builds a GET URL that carries the parameter map as a JSON object, encrypted with the embedded
 * RSA public key through ParamSigner.encryptRsa.
 */
package com.landatro.doctormrb.common.security;

import java.util.HashMap;

import org.json.JSONObject;

public class ParameterUrlBuilder {

    private static String publicKey="MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkCZMBLALjfy1FTnAm8Tk\n" +
            "f0xk+OErSnZf+HwGvtGXQPyhE0nPSThE1VSxEaQlHVsl5PItPFqBWrqEDCetDzxE\n" +
            "+dmG3OQ5E09Fi0oiN2YkPyajku8mU/UlNCIFgsD6X05d4B6Vt4Ico7mG4eQg347S\n" +
            "ORPkTHcWWnexfWuu+jKt1KcPMOEGxBYzDPbfmEkYsdMCDZ+A/D97iGWjCldi5Gu0\n" +
            "RMA8w76M8KQQVElFEuJXmfg/zjETirxpFPV6N/lPgSd0cRSRCgLEYy4Rdhsq/fHj\n" +
            "byWWRgmVuKhrxtRlA6MPf2D4EUHf+scq514YRX0xPhWJMJEnXd/84AOLRA+Zpb6q\n" +
            "OQIDAQAB";


    public static String buildUrl(HashMap params, String baseUrl) {
        JSONObject jsonObject = new JSONObject(params);
        String url = "";
        try {
            // Plus signs in the Base64 are escaped as %2B so a query parser does not read them as
            // spaces; any exception leaves the result as the empty string.
            url = baseUrl + "?parameters=" +ParamSigner.encryptRsa(jsonObject.toString().getBytes(), publicKey).replace("+", "%2B");
        } catch (Exception e) {
        }

        return url;
    }

}
