/*
 * Opens the age fragment through MainActivity, sets a birth date on its DatePicker and presses its
 * button, then checks the three result texts. The Hijri date for 1 January 2000 is fixed. The
 * Gregorian and Hijri ages are computed here with Joda-Time periods up to today. Pressing the
 * button before any date is picked must leave the initial texts in place.
 */
package com.dordemex.hijri.islamic.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.chrono.IslamicChronology;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Hijri age and date screen, opened from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HijriAgeTest {

    private static MainActivity openAgeScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.show_age).performClick();
        // The fragment transaction runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedBirthDateGivesHijriDateAndBothAges() {
        MainActivity activity = openAgeScreen();
        DatePicker picker = activity.findViewById(R.id.datePicker);
        // The picker must not offer a future birth date: its maximum is now or earlier.
        assertTrue(picker.getMaxDate() <= System.currentTimeMillis());

        // Months in updateDate count from 0, so this is 1 January 2000.
        picker.updateDate(2000, 0, 1);
        activity.findViewById(R.id.button).performClick();

        // Weekday, Hijri day, month name with its number in brackets, and year, joined by " , ".
        assertEquals("Saturday , 24 Ramadan(9) , 1420", text(activity, R.id.islamic_date_text));
        // A years-months-days period from the birth date to today. yearMonthDay has no weeks
        // field, so leftover days stay days. The parts are joined without spaces, as in
        // 25years,3months,4days.
        Period gregorian = new Period(new LocalDate(2000, 1, 1), new LocalDate(), PeriodType.yearMonthDay());
        assertEquals(gregorian.getYears() + "years," + gregorian.getMonths() + "months," + gregorian.getDays() + "days",
                text(activity, R.id.d_current_age_text));
        // The same kind of period with both ends in the Islamic chronology, so years and months
        // are Hijri ones. Birth is taken as midnight local time.
        Period hijri = new Period(new DateTime(2000, 1, 1, 0, 0).withChronology(IslamicChronology.getInstance()),
                new DateTime().withChronology(IslamicChronology.getInstance()), PeriodType.yearMonthDay());
        assertEquals(hijri.getYears() + "Hijri years," + hijri.getMonths() + "months," + hijri.getDays() + "days",
                text(activity, R.id.islamic_age_text));
    }

    @Test
    public void buttonBeforeAnyPickLeavesThePlaceholders() {
        MainActivity activity = openAgeScreen();
        activity.findViewById(R.id.button).performClick();

        assertEquals("-", text(activity, R.id.d_current_age_text));
        assertEquals("Saturday , Hijri date", text(activity, R.id.islamic_date_text));
        assertEquals("Hijri age", text(activity, R.id.islamic_age_text));
    }
}
