/*
 * Formats epoch milliseconds and checks calendar days with one fixed local-time pattern, using the
 * device's default locale and time zone for both formatting and parsing.
 */
package com.dorredor.baseframe.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps in the "yyyy-MM-dd HH:mm:ss" form the backend and the message lists use.
 */
public final class TimeUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    /** The current local time, e.g. "2024-05-01 14:05:33". */
    public static String currentTimestamp() {
        return formatTime(System.currentTimeMillis());
    }

    public static String formatTime(long millis) {
        // A new SimpleDateFormat is made on each call, because one instance must not be shared
        // between threads.
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    /** Whether the "yyyy-MM-dd HH:mm:ss" time is on today's date; false when it does not parse. */
    public static boolean isToday(String time) {
        if (time == null) return false;
        try {
            Date date = new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time);
            Calendar day = Calendar.getInstance();
            day.setTime(date);
            Calendar now = Calendar.getInstance();
            // Comparing year and day of year, not elapsed hours: one minute after midnight counts
            // as today, and one minute before midnight does not.
            return day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        } catch (ParseException e) {
            return false;
        }
    }
}
