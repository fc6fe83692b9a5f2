/*
 * Static, non-instantiable date and text helpers. The formatters pick a pattern from PATTERNS by
 * index, and a new SimpleDateFormat is created on each call. parseDate accepts either epoch
 * milliseconds or the full date-time pattern. containsEmoji walks the text by code point.
 */
package com.landatro.doctormrb.untils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the app: the compact "yyyyMMdd" form of the date pickers and ranges, message
 * times, and the emoji check of the name inputs.
 */
public final class DateUtils {

    /** Patterns for formatDate's type: 0 "yyyyMMdd", 1 "yyyy-MM-dd", 2 "yyyy-MM-dd HH:mm:ss". */
    private static final String[] PATTERNS = {"yyyyMMdd", "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss"};

    private DateUtils() {
    }

    public static String formatDate(Date date, int type) {
        // type must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException. date must
        // not be null.
        return new SimpleDateFormat(PATTERNS[type], Locale.getDefault()).format(date);
    }

    /** The day offset from date by days (its caller passes -7 for a week before), as "yyyyMMdd". */
    public static String formatDaysBefore(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add rolls over month and year, so going back 7 days from the 3rd of a month
        // lands late in the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTime(), 0);
    }

    /** Today as "yyyyMMdd". */
    public static String getToday() {
        return formatDate(new Date(), 0);
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return formatDate(new Date(), 2);
    }

    /**
     * A message time: milliseconds since the epoch, or "yyyy-MM-dd HH:mm:ss"; null when it is
     * neither.
     */
    public static Date parseDate(String time) {
        if (time == null) return null;
        String value = time.trim();
        // A string of digits only is read as epoch milliseconds, so "1000" is one second after the
        // epoch. A digit string too long for a long throws NumberFormatException, which this
        // method does not catch.
        if (value.matches("\\d+")) {
            return new Date(Long.parseLong(value));
        }
        try {
            // Only the full "yyyy-MM-dd HH:mm:ss" form is tried. A plain "yyyy-MM-dd" fails and
            // gives null, and text after the seconds is ignored.
            return new SimpleDateFormat(PATTERNS[2], Locale.getDefault()).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Whether the text holds an emoji (a supplementary character or a symbol in the emoji blocks). */
    public static boolean containsEmoji(String text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            // Any character outside the Basic Multilingual Plane counts, not only emoji. So do the
            // Miscellaneous Symbols and Dingbats block, the Miscellaneous Symbols and Arrows
            // block, the zero-width joiner and variation selector-16. For example, "☀" gives true
            // and "abc" gives false.
            if (Character.isSupplementaryCodePoint(cp)
                    || (cp >= 0x2600 && cp <= 0x27BF)
                    || (cp >= 0x2B00 && cp <= 0x2BFF)
                    || cp == 0x200D || cp == 0xFE0F) {
                return true;
            }
            // Stepping by charCount moves past both halves of a surrogate pair, so the pair is
            // checked once as one code point.
            i += Character.charCount(cp);
        }
        return false;
    }
}
