/*
 * Opens each calendar through MainActivity's buttons. It checks the title against a month computed
 * separately with Joda-Time, the cell styled as today, paging by buttons and vertical swipes, the
 * stored date adjustment and the week padding of the adapters' day arrays. A day's cell is found
 * by rendering every adapter position and matching its text. Today is judged by colour together
 * with boldness.
 */
package com.dordemex.hijri.islamic.calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Hijri and Gregorian month calendars, opened from MainActivity, and their date rules. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Clicking only commits the fragment transaction, which runs later. Idling the main looper
     * runs it, so the calendar's views exist before the caller looks them up.
     */
    private static ActivityController<MainActivity> open(int button) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Today's date at 12:00 in the default zone. Callers get the Hijri date by switching
     * chronology, which keeps the instant and recomputes year, month and day.
     */
    private static DateTime today() {
        LocalDate now = LocalDate.now();
        return new DateTime(now.getYear(), now.getMonthValue(), now.getDayOfMonth(), 12, 0);
    }

    /**
     * Month names are indexed from 0 while Joda months start at 1, so month 9 reads names[8],
     * followed by a space and the year.
     */
    private String title(String[] names, DateTime month) {
        return names[month.getMonthOfYear() - 1] + " " + month.getYear();
    }

    /** The grid's cell for the given day of the shown month. */
    private static TextView cell(GridView grid, int day) {
        // Each position is rendered without a recycled view, and the first cell whose text equals
        // the day number is returned. Blank padding cells never match, and a day that is missing
        // fails the test.
        for (int position = 0; position < grid.getAdapter().getCount(); position++) {
            TextView view = (TextView) grid.getAdapter().getView(position, null, grid);
            if (view.getText().toString().equals(String.valueOf(day))) {
                return view;
            }
        }
        throw new AssertionError("no cell for day " + day);
    }

    private void assertToday(TextView cell) {
        // Both marks are required: the today colour and bold text.
        assertEquals(context.getColor(R.color.currenDateColor), cell.getCurrentTextColor());
        assertTrue(isBold(cell));
    }

    /** Bold as TextView draws it: a bold typeface, or fake bold where the font has no bold face. */
    private static boolean isBold(TextView cell) {
        // The style is a bit field, so BOLD is tested with a mask; BOLD_ITALIC counts too.
        return (cell.getTypeface().getStyle() & Typeface.BOLD) != 0 || cell.getPaint().isFakeBoldText();
    }

    /** Twelve months on, the same month number of the next year marks no cell as today. */
    private void assertNoTodayAfterAYear(MainActivity activity, int next, GridView grid) {
        // Twelve clicks on next reach the same month number a year later. The day numbers can
        // match there, but today is not in view, so no rendered cell, padding included, may carry
        // the today colour.
        for (int i = 0; i < 12; i++) {
            activity.findViewById(next).performClick();
        }
        for (int position = 0; position < grid.getAdapter().getCount(); position++) {
            TextView view = (TextView) grid.getAdapter().getView(position, null, grid);
            assertTrue(context.getColor(R.color.currenDateColor) != view.getCurrentTextColor());
        }
    }

    /**
     * Down, move and up come 20 ms apart at a fixed x. dx is therefore 0 and only the vertical
     * travel decides, a fast move that the GestureDetector reports as a fling.
     */
    private static void swipe(View view, float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void hijriCalendarShowsTodaysMonthAndPages() {
        MainActivity activity = open(R.id.show_hijri_calendar).get();
        String[] names = context.getResources().getStringArray(R.array.month_names);
        DateTime hijri = today().withChronology(IslamicChronology.getInstance());
        TextView title = activity.findViewById(R.id.title);
        GridView grid = activity.findViewById(R.id.gridview);

        assertEquals(title(names, hijri), title.getText().toString());
        // Padding must make the cell count a multiple of seven, so the grid holds whole weeks
        // only.
        assertEquals(0, grid.getAdapter().getCount() % 7);
        assertToday(cell(grid, hijri.getDayOfMonth()));

        activity.findViewById(R.id.next).performClick();
        assertEquals(title(names, hijri.plusMonths(1)), title.getText().toString());
        activity.findViewById(R.id.previous).performClick();
        assertEquals(title(names, hijri), title.getText().toString());

        // 600 to 100 moves the finger up, a top swipe, which must page forward; the opposite swipe
        // pages back.
        swipe(grid, 600, 100);
        assertEquals(title(names, hijri.plusMonths(1)), title.getText().toString());
        swipe(grid, 100, 600);
        assertEquals(title(names, hijri), title.getText().toString());

        // A month reached on another day, as the 30th back and forth gives the 29th, marks today.
        grid.setAdapter(new CalendarAdapterHijree(activity, hijri.withDayOfMonth(hijri.getDayOfMonth() % 28 + 1)));
        // The adapter got day d % 28 + 1, which is never d and always lies from 1 to 28 (28 gives
        // 1, 5 gives 6). Today must therefore be marked from the month shown, not from the day the
        // adapter was given.
        assertToday(cell(grid, hijri.getDayOfMonth()));
        assertNoTodayAfterAYear(activity, R.id.next, grid);
    }

    @Test
    public void gregorianCalendarShowsTodaysMonthAndPages() {
        MainActivity activity = open(R.id.show_gregorian_calendar).get();
        String[] names = context.getResources().getStringArray(R.array.month_names_gorg);
        DateTime today = today();
        TextView title = activity.findViewById(R.id.gorg_title);
        GridView grid = activity.findViewById(R.id.gorg_gridview);

        assertEquals(title(names, today), title.getText().toString());
        TextView todayCell = cell(grid, today.getDayOfMonth());
        assertToday(todayCell);
        // Gregorian cells must have a minimum height set; zero would mean none was given.
        assertTrue(todayCell.getMinimumHeight() > 0);

        activity.findViewById(R.id.gorg_next).performClick();
        assertEquals(title(names, today.plusMonths(1)), title.getText().toString());
        activity.findViewById(R.id.gorg_previous).performClick();
        assertEquals(title(names, today), title.getText().toString());

        // A month reached on another day, as the 31st back and forth gives the 30th, marks today.
        grid.setAdapter(new CalendarAdapterGorgiean(activity, today.withDayOfMonth(today.getDayOfMonth() % 28 + 1)));
        // Same check as in the Hijri test; here a 31st gives the adapter day 4.
        assertToday(cell(grid, today.getDayOfMonth()));
        assertNoTodayAfterAYear(activity, R.id.gorg_next, grid);
    }

    @Test
    public void dateAdjustmentIsStoredAndRestoredAndSwapsTodaysStyle() {
        ActivityController<MainActivity> first = open(R.id.show_hijri_calendar);
        Spinner spinner = first.get().findViewById(R.id.dateAdjustment);
        // The selection callback is posted, so the looper is idled before the preference is read.
        // The position is stored as a string.
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", context.getSharedPreferences("DateAdjust", Context.MODE_PRIVATE)
                .getString("position", ""));
        // No idle follows this selection, yet the value 2 must be saved by the time the activity
        // is destroyed.
        spinner.setSelection(2);
        first.pause().stop().destroy();
        assertEquals("2", context.getSharedPreferences("DateAdjust", Context.MODE_PRIVATE)
                .getString("position", ""));

        MainActivity second = open(R.id.show_hijri_calendar).get();
        Spinner restored = second.findViewById(R.id.dateAdjustment);
        // A fresh activity reads the stored position back into the spinner. With position 2, the
        // cell for today's unadjusted Hijri day is drawn in the plain grid style, because the
        // adjustment moves which cell counts as today.
        assertEquals(2, restored.getSelectedItemPosition());
        TextView todayCell = cell(second.findViewById(R.id.gridview),
                today().withChronology(IslamicChronology.getInstance()).getDayOfMonth());
        assertEquals(context.getColor(R.color.gridTextColor), todayCell.getCurrentTextColor());
        assertFalse(isBold(todayCell));
    }

    @Test
    public void gridsPadToWholeWeeksStartingOnSunday() {
        // Hijri 1448-08 starts on a Sunday and has 29 days.
        CalendarAdapterHijree hijri = new CalendarAdapterHijree(context,
                new DateTime(1448, 8, 1, 12, 0, IslamicChronology.getInstance()));
        // A Sunday start needs no leading blanks: 29 day cells plus six blanks make 35, five
        // weeks.
        assertEquals(35, hijri.days.length);
        assertEquals("1", hijri.days[0]);
        assertEquals("29", hijri.days[28]);
        assertTrue(Arrays.stream(hijri.days, 29, 35).allMatch(String::isEmpty));

        // February 2026 fills four weeks exactly.
        CalendarAdapterGorgiean february = new CalendarAdapterGorgiean(context, new DateTime(2026, 2, 10, 12, 0));
        // February 2026 starts on a Sunday and has 28 days, so it needs no padding at either end.
        // Only the month of the given date matters, not its 10th day.
        assertEquals(28, february.days.length);
        assertEquals("1", february.days[0]);

        // May 2026 starts on a Friday: five blanks before, six after its 31 days.
        CalendarAdapterGorgiean may = new CalendarAdapterGorgiean(context, new DateTime(2026, 5, 10, 12, 0));
        // Friday is index 5 counting from Sunday, so five blanks come first. 5 + 31 = 36 cells,
        // and six blanks fill up to 42, six weeks. Day 31 sits at index 35.
        assertEquals(42, may.days.length);
        assertArrayEquals(new String[] {"", "", "", "", "", "1"}, Arrays.copyOfRange(may.days, 0, 6));
        assertEquals("31", may.days[35]);
        assertTrue(Arrays.stream(may.days, 36, 42).allMatch(String::isEmpty));
    }

    @Test
    public void bothDateHelpersGiveTodaysWeekday() {
        String weekday = LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        // Both helpers, one per package, must return today's full weekday name in English.
        assertEquals(weekday, GlobleCurentDate.getCurretWeekDay());
        assertEquals(weekday, com.dordemex.hijri.islamic.calendar.widget.GlobleCurentDate.getCurretWeekDay());
    }
}
