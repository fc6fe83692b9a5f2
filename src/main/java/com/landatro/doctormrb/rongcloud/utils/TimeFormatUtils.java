/*
 * Turns timestamp strings into short display labels and counts whole hours between two timestamps.
 * formatRelativeTime parses the input with the caller's pattern. It then picks a label by
 * comparing the time with now, today's local midnight, the previous midnight and the start of the
 * current year. hoursBetween parses both inputs with a fixed pattern and divides the millisecond
 * gap. Neither method throws on bad input: the first returns an empty string, and in the second
 * the failing value, and any value after it, stays at zero.
 */
package com.landatro.doctormrb.rongcloud.utils;

import com.dorredor.baseframe.utils.CaCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeFormatUtils {


    /**
     * 传进来时间，判断是哪个时间段的
     */

    public static String formatRelativeTime(String s, String oldFormat) {

        // Stays empty when s is null or parsing throws, and is then returned as is.
        String result = "";
        if (s != null) {
            try {

                SimpleDateFormat sdf = new SimpleDateFormat(oldFormat);
                Date d = sdf.parse(s);
                Date now = new Date();
                SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
                SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                // Formatting now with only the year and parsing it back gives midnight on the
                // first day of the current year in the default time zone. The same round trip with
                // yyyy-MM-dd gives today's midnight.
                Date curYear = new Date(sdfYear.parse(sdfYear.format(now)).getTime());
                Date curDate = new Date(sdfDate.parse(sdfDate.format(now)).getTime());
                // Midnight of the previous day, found by stepping back 24 hours from today's
                // midnight.
                Date yesterDay = new Date(curDate.getTime() - 24 * 60 * 60 * 1000);
                if (d != null) {
                    SimpleDateFormat sdfDay = new SimpleDateFormat("MM月dd日");
                    long diff = now.getTime() - d.getTime();
                    if (diff >= 0) {//不晚于当前时间的
                        // Any time before the current year gets the full year-month-day form and
                        // skips the relative labels.
                        if (d.before(curYear)) {
                            SimpleDateFormat sdfOldYear = new SimpleDateFormat(
                                    "yyyy年MM月dd日");
                            return sdfOldYear.format(d);
                        }

                        // Anything under one minute old reads as "just now".
                        if (diff < 60 * 1000) {
                            result = "刚刚";
                        } else if (diff < 60 * 60 * 1000) {// 一小时内
                            result = "";
                            SimpleDateFormat sdfHour = new SimpleDateFormat(
                                    "HH:mm");
                            result += sdfHour.format(d);
                        } else if (diff < 24 * 60 * 60 * 1000
                                && d.after(curDate)) {// 一天内
                            result = "";
                            SimpleDateFormat sdfHour = new SimpleDateFormat(
                                    "HH:mm");
                            result += sdfHour.format(d);
                        } else if (d.after(yesterDay) && d.before(curDate)) {// 昨天
                            result = "昨天";
                        } else {
                            // Older times within this year show only the month and day.
                            result = sdfDay.format(d);
                        }
                    } else {//晚于当前时间的
                        if (diff < 0) {
                            long currentDataMil = now.getTime();
                            long dMil = d.getTime();
                            // For a future time, diff is flipped to the positive gap (d minus now)
                            // so the same thresholds apply. For example, a time 30 minutes ahead
                            // gives 1,800,000 ms and shows as HH:mm.
                            diff = -(currentDataMil - dMil);
                            if (d.before(curYear)) {
                                SimpleDateFormat sdfOldYear = new SimpleDateFormat(
                                        "yyyy年MM月dd日");
                                return sdfOldYear.format(d);
                            }

                            if (diff < 60 * 1000) {
                                result = "刚刚";
                            } else if (diff < 60 * 60 * 1000) {// 一小时内
                                result = "";
                                SimpleDateFormat sdfHour = new SimpleDateFormat(
                                        "HH:mm");
                                result += sdfHour.format(d);
                            } else if (diff < 24 * 60 * 60 * 1000
                                    && d.after(curDate)) {// 一天内
                                result = "";
                                SimpleDateFormat sdfHour = new SimpleDateFormat(
                                        "HH:mm");
                                result += sdfHour.format(d);
                            } else if (d.after(yesterDay) && d.before(curDate)) {// 昨天
                                // Unlike the past-time branch, this case shows month-day digits
                                // instead of the yesterday label.
                                result = "";
                                SimpleDateFormat sdfHour = new SimpleDateFormat(
                                        "MM-dd");
                                result += sdfHour.format(d);
                            } else {
                                result = sdfDay.format(d);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Parsing happens before any label is set, so a failure leaves result empty.
                e.printStackTrace();
            }
        }
        return result;
    }



    /**
     * 设置右与左相差的小时
     * 格式 yyyy-MM-dd HH:mm:ss
     *
     */
    public static int hoursBetween(String start, String end) {

        // Logs both inputs through CaCallback.log, and the computed hours again after the
        // division.
        CaCallback.log("开始结束时间" + start + "  " + end);
        long startTime = 0, endTime = 0;
        try {
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // If start fails to parse, end is never parsed and both stay 0, giving 0 hours. If
            // only end fails, endTime stays 0 and the result is a large negative count.
            startTime = sd.parse(start).getTime();
            endTime = sd.parse(end).getTime();
        } catch (Exception
                e) {
        }
        long between = (endTime - startTime);
        // Integer division truncates toward zero: a gap of 90 minutes gives 1, and minus 90
        // minutes gives -1.
        int hours = (int) (between / (60 * 60 * 1000));
        CaCallback.log("开始结束时间" + hours + "----start---"+startTime+"---end---"+endTime);
        return hours;
    }

}
