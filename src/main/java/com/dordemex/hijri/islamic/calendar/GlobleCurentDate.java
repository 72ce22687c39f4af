/*
 * Static helpers that read the device's current date and report parts of it in the Islamic
 * calendar (weekday name, day of month, month name, month number) or as the Gregorian month
 * number. Each call rebuilds the date from Calendar at noon and converts it with withChronology,
 * so nothing is cached between calls.
 */
package com.dordemex.hijri.islamic.calendar;

import android.app.Application;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;

public class GlobleCurentDate extends Application {

    /**
     * Indexed by Islamic month minus one: month 1 maps to index 0 and month 12 to index 11.
     */
    public static String [] iMonthNames = {"Muharram","Safar","Rabi'ul Awwal","Rabi'ul Akhir","Jumadal Ula","Jumadal Akhira","Rajab","Sha'ban",
            "Ramadan","Shawwal","Dhul Qa'ada","Dhul Hijja"};

    public static String[] days = {"Sunday","Monday","Tuesday","Wednesday","Thursday","Friday","Saturday"};




    public static String getCurretWeekDay(){
        Calendar now   =   Calendar.getInstance();
        DateTime dtISO = new DateTime (now.get(Calendar.YEAR),now.get(Calendar.MONTH) + 1,now.get(Calendar.DAY_OF_MONTH),12,0,0,0);
        // The weekday is the same in either chronology; with the modulo below, Sunday's 7 becomes
        // 0 and Monday's 1 stays 1.
        DateTime dtIslamic = dtISO.withChronology(IslamicChronology.getInstance());
        // Joda days run Monday=1 .. Sunday=7, the array starts at Sunday
        return days[dtIslamic.getDayOfWeek() % 7];
    }

    public static int getCurretDayInt(){
        Calendar now   =   Calendar.getInstance();
        DateTime dtISO = new DateTime (now.get(Calendar.YEAR),now.get(Calendar.MONTH) + 1,now.get(Calendar.DAY_OF_MONTH),12,0,0,0);
        DateTime dtIslamic = dtISO.withChronology(IslamicChronology.getInstance());
        return dtIslamic.getDayOfMonth();
    }

    public static String getCurretMonth(){
        Calendar now   =   Calendar.getInstance();
        DateTime dtISO = new DateTime (now.get(Calendar.YEAR),now.get(Calendar.MONTH) + 1,now.get(Calendar.DAY_OF_MONTH),12,0,0,0);
        DateTime dtIslamic = dtISO.withChronology(IslamicChronology.getInstance());
        return iMonthNames[dtIslamic.getMonthOfYear()-1];
    }

    public static int getCurretMonthInt(){
        Calendar now   =   Calendar.getInstance();
        DateTime dtISO = new DateTime (now.get(Calendar.YEAR),now.get(Calendar.MONTH) + 1,now.get(Calendar.DAY_OF_MONTH),12,0,0,0);
        DateTime dtIslamic = dtISO.withChronology(IslamicChronology.getInstance());

        return dtIslamic.getMonthOfYear();
    }

    public static int getCurretMonthIntGorg(){
        Calendar now   =   Calendar.getInstance();
        // There is no conversion here, so the result is the Gregorian month from 1 to 12, equal to
        // Calendar.MONTH plus one.
        DateTime dtISO = new DateTime (now.get(Calendar.YEAR),now.get(Calendar.MONTH) + 1,now.get(Calendar.DAY_OF_MONTH),12,0,0,0);

        return dtISO.getMonthOfYear();
    }




}
