package com.landatro.doctormrb.untils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtils {
    /**
     * 日期转格式
     *
     * @param dateStr       String 原始日期
     * @param sdfFrom       SimpleDateFormat 转换前的格式
     * @param sdfTo         SimpleDateFormat 转换后的格式
     * @return
     * @throws ParseException
     */
    public static String convertDateFormat(String dateStr, SimpleDateFormat sdfFrom, SimpleDateFormat sdfTo) throws ParseException {
        String dateToStr = "";
        // Only exactly "" short-circuits. Null, or text that does not match sdfFrom, makes parse
        // throw.
        if ("".equals(dateStr)) {
            return "";
        }
        Date date = sdfFrom.parse(dateStr);
        dateToStr = sdfTo.format(date);
        return dateToStr;
    }
}
