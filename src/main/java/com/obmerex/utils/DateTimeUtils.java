package com.obmerex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtils {

    /**
     * Today as "yyyy-M-d", unpadded like the dates the timetable sends.
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-M-d").format(new Date());
    }
}
