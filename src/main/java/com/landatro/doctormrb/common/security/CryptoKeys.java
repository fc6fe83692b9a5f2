/*
 * Static constants read by request signing, request body encryption, the JS bridge AES helpers and
 * response decryption. DECRYPT_KEY refers to AES_KEY, so changing AES_KEY changes the key on both
 * the request and the response paths at once. AES_KEY_HEX is a separate literal and is not derived
 * from AES_KEY, so the two must be edited together or the JS bridge would use a different key from
 * the rest. The RSA key is split over concatenated literals. Because they are constants, they are
 * joined at compile time into one Base64 string, and the line breaks add no whitespace to the key.
 */
package com.landatro.doctormrb.common.security;

/**
 * Development crypto values, kept in this one place. They stand where the secrets of the
 * production build stood (YOUR_RSA_PRIVATE_KEY, YOUR_AES_KEY, YOUR_AES_KEY_HEX, YOUR_DECRYPT_KEY)
 * and are shared with the replacement server in stubs/server, which holds the public half of the
 * RSA pair. They protect nothing: a real build puts its own values here.
 */
public final class CryptoKeys {

    /**
     * RSA private key (PKCS8, Base64) that signs every request body (ParamSigner.signParams).
     */
    public static final String RSA_PRIVATE_KEY = "MIIEdNPWWROTUpoaijfU5h5UKIMFGMTAVHoujbOrBqCQLuCCRAFr9ClhXAIo/h0uglD02GtbZyUCQ/gy"
            + "Rd+rpojubEsiuwJCxZtQCVDQYXQJDFO2DuL7Ln98bMExwCw2E0aifYb8YjWnPv04plL2Fq6zBAnnkBgz"
            + "pdbctohesJjDDzLV+RKvBWqQlkS9Ct0Z5mQPDEaVaPkGDdHFqF26qkDjxqtzSGEi90kihygRvQWoU7Fr"
            + "/b3ZCFHeAsfNCPg8qbi+cT2KOc2NmJjYjYgn5CClpjZwnZ2UgHM5EHnI0Zq1e2cGeHxGKZ+aHLPeTeLa"
            + "ljurFchKj/U7k753URi9xRbOREjRNK4u2Ef0HzJZoQ2S0lajmaGhQU+vsxHnguideo9uUfBzKrKSBBXA"
            + "ggEAFHpqvjyqnFJZkz2weAZtWakzBCS6wWb191pcW770KymUX+x1Pvzmw68WFDeNUnBw/1dY+4s9VeCP"
            + "7HWjoFcKHUpPbjP3+4hUShVeW/VOCTCDEJp32lLeB7HZeH26lZ0M97ZERMIeUAqculGvq2/giuGnFjiO"
            + "gHE9JuuwEI/zBF5kBW3dMuUpxRHgtDQvolC6H4+6Y3H62e7wmVt9TViiF/qJuFkTF1TOupsqFIs5bszS"
            + "gLbPCzA4L/0IFJKBHthybi6Jrs1lo/tOP3fdl6ZuvLFTt5aXBmidlGYFDpNj/CaDRDbj/PgQRsJbFtpD"
            + "Cbi6FhnjHgCWoLHUaXi+Rff3OYGRuNYwM+Rajr2+gXfqW52vTaYJ2efjZ+aOTmZLOud/HkuzkX0dql46"
            + "b0/8OtCh1Q4rijXZobnP8QAP7qrZ+9VTpnSCu5ASwFVLjO80x+g31boTSqckX8xD93PPhBFRWFLyNhhY"
            + "V1CeTVLS5R49NzvdLv+HVSdCrFjY+6vPmJD7PK+riFVIfDFP5JMm/0sPWquVfQXGZiAbIoQfFt4v5THL"
            + "RwedjwJatoEE8a+CLUHghmqbrEN49nTc+MDvpyfuhQryioPWaFPGi67BL67KDAn+jvNMO8caSzGvYYM9"
            + "nf70+iFCjput4kuoToqb6l1XZ4Dxe76gUtLJ0OPfMEiEL09+rDIy9emeXJECiVKQ2jpWAfZn0w6Kq3y7"
            + "Zotn3TI+Dhew5xm7P9F7+yr26WxqZTfp9OxnPkJM0aBGkuJ7nVHA2HAkkAA7hvpM8ZILeI6HYVj7sXuA"
            + "hvZFT78XTA4X2qpqtoI8UB3qL5d80aP5wBPfEIjTjT7rIAdcJMZ56eh03+yRhkl5iNWIepshuMLKrGW1"
            + "FCs+zsgTBdAPiOcfZq7FKMC6TCYkI39o59V+j9vJv8s7G4UacuslHZfmBjyqgpm3VMs++5Vl6hyPy/32"
            + "15YN+i63SJhmDiX57FhCAiFVgWKbiUudThHmeUjZIipcQqoQLSAICZQsq/Lw7G608UzNJCIaMFzWJoN5"
            + "/v20wcmVKfIFCYdH5dJ5y9lcFgvsGdqtXWJBzVFgXI86XVXdSX1YNj+bvDdHWr4AeTqUAKbtRQzV/Col"
            + "2+MuwiIbFBcuJLmjWmdiOc0eYhjNtrx/tRXHBA9VI6PIhMPQOtqC0HQ/UeXy4a5rb9zUvWBb2ouYAMCZ"
            + "3YtM4uXrK5mDTeiShrU86Aa=";

    /**
     * AES key of the encrypted request bodies (RequestParams.buildEncryptedParams), read as its
     * UTF-8 bytes by StartActivityCallback.
     */
    public static final String AES_KEY = "mrhDchSlaMhh6263";

    /**
     * The same AES key written in hex, the form AesUtils takes (JS bridge signParams_aes and
     * AESDecrypt).
     */
    public static final String AES_KEY_HEX = "6d72624465764165734b657932303234";

    /**
     * AES key of the encrypted response data (api-version 4.x.y), read by JsonResponseConverter.
     */
    public static final String DECRYPT_KEY = AES_KEY;

    /**
     * The private constructor keeps the class from being instantiated; it only holds constants.
     */
    private CryptoKeys() {
    }
}
