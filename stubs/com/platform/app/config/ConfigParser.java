package com.platform.app.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for an outside config parser whose library has no known name. The app hands it the
 * text resolved from its encrypted cache files and uses the result for the HTTPS trust set, so
 * parse() reads the PEM certificates the text holds.
 */
public final class ConfigParser {

    private static final Pattern PEM = Pattern.compile(
            "-----BEGIN CERTIFICATE-----[^-]+-----END CERTIFICATE-----");

    public static Config parse(String text) {
        List<String> certificates = new ArrayList<>();
        if (text != null) {
            Matcher m = PEM.matcher(text);
            while (m.find()) {
                certificates.add(m.group());
            }
        }
        return new Config(certificates);
    }

    public static final class Config {
        private final List<String> certificates;

        Config(List<String> certificates) {
            this.certificates = Collections.unmodifiableList(certificates);
        }

        /** The PEM certificates of the config, in order; empty when it holds none. */
        public List<String> getCertificates() {
            return certificates;
        }
    }
}
