/*
 * Formats epoch milliseconds with a DateFormat chosen by the caller.
 */
package com.dorredor.baseframe.utils;

import java.text.DateFormat;
import java.util.Date;

/**
 * Date formatting.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** millis formatted with format. */
    public static String formatDate(long millis, DateFormat format) {
        // The given DateFormat is used as it is, so its own time zone and locale decide the
        // result.
        return format.format(new Date(millis));
    }
}
