package com.peltenia.kforce.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
  /**
   * Evaluates whether two dates share the same day or not, useful to detect if a date belongs to a new day or not.
   *
   * @param a First date to compare
   * @param b Second date to compare
   * @return True if both dates are in the same day of the year and year
   */
  public static boolean sameDay(final Date a, final Date b) {
    boolean sameDay = false;

    // Both calendars use the default time zone, so "same day" follows the device's local date.
    // Comparing day-of-year together with year keeps a date from matching the same date a year
    // later.
    Calendar calendar = java.util.Calendar.getInstance();
    Calendar calendarB = java.util.Calendar.getInstance();
    calendar.setTime(a);
    calendarB.setTime(b);

    if ((calendar.get(Calendar.DAY_OF_YEAR) == calendarB.get(Calendar.DAY_OF_YEAR))
        && (calendar.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR))) {
      sameDay = true;
    }

    return sameDay;
  }
}
