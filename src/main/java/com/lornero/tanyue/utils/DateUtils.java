/*
 * Reads the current month from the default Calendar and converts between a day number and the
 * yyyy-MM-dd text used for sign-in dates; every method builds a new Calendar and formatter on each
 * call.
 */
package com.lornero.tanyue.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Days of the current month; dates are written as yyyy-MM-dd, the sign-in dates' format.
 */
public class DateUtils {
    private static final String FORMAT = "yyyy-MM-dd";

    public static int getDaysOfMonth() {
        // Between 28 and 31, depending on the current month and year.
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The day of month of a yyyy-MM-dd date, 0 when the text is not such a date.
     */
    public static int getAnyDayOfMonth(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            // parse reads from the start of the text and ignores anything after a complete date,
            // so only text that does not begin with a date gives 0.
            calendar.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return 0;
        }
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The given day of the current month as yyyy-MM-dd.
     */
    public static String getFormat(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // A fixed locale keeps the output the same whatever the device's locale.
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(calendar.getTime());
    }
}
