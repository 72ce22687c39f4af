/*
 * Static helpers that read today's date from the device clock, convert it to the Islamic calendar
 * with Joda-Time, and return the weekday name, the Islamic day, the month as a number or name, or
 * the Gregorian month. Each call builds the date again, so results follow the clock with no cached
 * state.
 */
package com.dordemex.hijri.islamic.calendar.widget;

import android.app.Application;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;

public class GlobleCurentDate extends Application {

    /**
     * Indexed by Islamic month minus one, so month 1 maps to index 0.
     */
    public static String[] iMonthNames = {"Muharram", "Safar", "Rabi'ul Awwal", "Rabi'ul Akhir", "Jumadal Ula", "Jumadal Akhira", "Rajab", "Sha'ban", "Ramadan", "Shawwal", "Dhul Qa'ada", "Dhul Hijja"};
    /**
     * Starts at Sunday, which the modulo in getCurretWeekDay relies on.
     */
    public static String[] days = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};


    public static String getCurretWeekDay(){
        Calendar now = Calendar.getInstance();
        DateTime dtISO = new DateTime(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE), 12, 0, 0, 0);
        // The conversion keeps the instant, so the weekday matches the Gregorian one. Sunday is 7
        // in Joda, and 7 % 7 = 0 picks days[0].
        DateTime dtIslamic = dtISO.withChronology(IslamicChronology.getInstance());
        // Joda days run Monday=1 .. Sunday=7, the array starts at Sunday
        return days[dtIslamic.getDayOfWeek() % 7];
    }

    public static int getCurretDayInt(){
        Calendar now = Calendar.getInstance();
        DateTime dtISO = new DateTime(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE), 12, 0, 0, 0);
        DateTime dtIslamic = dtISO.withChronology(IslamicChronology.getInstance());
        return  dtIslamic.getDayOfMonth();
    }



    public static String getCurretMonth(){
        Calendar now = Calendar.getInstance();
        DateTime dtISO = new DateTime(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE), 12, 0, 0, 0);
        DateTime dtIslamic = dtISO.withChronology(IslamicChronology.getInstance());
        // Islamic month 9 gives iMonthNames[8], "Ramadan".
        return iMonthNames[dtIslamic.getMonthOfYear()-1];
    }

    public static int getCurretMonthInt(){
        Calendar now = Calendar.getInstance();
        DateTime dtISO = new DateTime(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE), 12, 0, 0, 0);
        DateTime dtIslamic = dtISO.withChronology(IslamicChronology.getInstance());
        return dtIslamic.getMonthOfYear();
    }

    /**
     * Returns the Gregorian month from 1 to 12, unlike Calendar.MONTH, which counts from 0.
     */
    public static int getCurretMonthIntGorg(){
        Calendar now = Calendar.getInstance();
        DateTime dtISO = new DateTime(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE), 12, 0, 0, 0);
        return dtISO.getMonthOfYear();
    }

}
