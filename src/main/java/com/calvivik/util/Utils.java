/*
 * Formats the current device date as day-month-year with Locale.US, so the digits stay ASCII.
 */
package com.calvivik.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * Today's date on this device, e.g. "16-12-2026".
     */
    public static String getTodayDate() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
    }
}
