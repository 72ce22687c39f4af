/*
 * Lays out one month of a DateTime as a seven-column grid of day labels for a GridView, with empty
 * strings before day 1 and after the last day so the cell count is a multiple of 7. The
 * constructor fixes the cell height from the screen and calls refreshDays, which must run before
 * getCount or getView because both read days. getView styles each cell: blank cells are made
 * inert, and the cell for the current date is coloured and bolded when the grid shows the current
 * month.
 */
package com.dordemex.hijri.islamic.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class CalendarAdapterGorgiean extends BaseAdapter {
    private Context mContext;
    int startPadding = 0;
    private DateTime month;
    private ArrayList<String> items;
    public String[] days;
    public String[] daysTemp;
    /**
     * Five sixths of the screen height in pixels, e.g. 1920 - 1920/6 = 1600; getView divides it by
     * 7 for each cell's minimum height, about 228.
     */
    private int height = 0;

    public CalendarAdapterGorgiean(Context c, DateTime monthh) {
        month = monthh;
        mContext = c;
        items = new ArrayList<String>();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        height = dm.heightPixels - dm.heightPixels/6;
        refreshDays();
    }

    /**
     * Prefixes each one-character entry with "0" inside the given list itself, so "7" becomes
     * "07", then keeps a reference to that same list.
     */
    public void setItems(ArrayList<String> items) {
        for (int i = 0; i != items.size(); i++) {
            if (items.get(i).length() == 1) {
                items.set(i, "0" + items.get(i));
            }
        }
        this.items = items;
    }

    public int getCount() {
        return days.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    // create a new view for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        TextView dayView;
        if (convertView == null) { // if it's not recycled, initialize some
            // attributes
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.calendar_item_gorg, null);
            v.setMinimumHeight(height/7);

        }

        v.setMinimumHeight(height/7);

        dayView = v.findViewById(R.id.gorg_date);
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "roboto.ttf");
        // Setting the plain typeface on every call also clears bold left on a recycled cell that
        // last showed today.
        dayView.setTypeface(typeface);
        // A recycled cell may still carry today's colour.
        dayView.setTextColor(mContext.getResources().getColor(R.color.dateTextColor));
        // The current instant in month's own chronology, so year, month and day are compared in
        // the same calendar as the grid.
        DateTime today = new DateTime(month.getChronology());

        if (days[position].equals("")) {
            dayView.setClickable(false);
            dayView.setFocusable(false);
            v.setBackgroundResource(R.color.itembackground);
        }


        else if(today.getYear() == month.getYear() && today.getMonthOfYear() == month.getMonthOfYear() && position == today.getDayOfMonth()+startPadding-1){
                // Day d sits at index startPadding + d - 1, so this styles today's cell, and only
                // when the grid shows today's month of today's year.
                dayView.setTextColor(mContext.getResources().getColor(R.color.currenDateColor));
                dayView.setTypeface(dayView.getTypeface(), Typeface.BOLD);}
        else {
            v.setBackgroundResource(R.color.itembackground);}

        dayView.setText(days[position]); // create date string for comparison
        String date = days[position];

        if (date.length() == 1) {
            date = "0" + date;
        }
        String monthStr = "" + (month.getMonthOfYear() + 1);
        if (monthStr.length() == 1) {
            monthStr = "0" + monthStr;
        }




        return v;
    }

    public void refreshDays() {
        // clear items
        items.clear();
        // weekday of the last day of the previous month gives the leading empty cells
        startPadding = month.minusDays(month.getDayOfMonth()).getDayOfWeek()+1;
        // Joda weekdays run Monday 1 to Sunday 7, so a previous month ending on Saturday gives 7,
        // wrapped to 0, and one ending on Sunday gives 1: column 0 is Sunday.
        if(startPadding >=7){startPadding -=7;}

        int daysInMonth = month.dayOfMonth().getMaximumValue();

        int currentWeekDay = startPadding;
        // Blanks that complete the last row, e.g. padding 3 and 31 days give 34 % 7 = 6, so 1
        // trailing cell and 35 in all; an exact multiple of 7 yields 7 here, reset to 0 below.
        int remainingDays = (startPadding + daysInMonth) % 7;
        remainingDays = 7 - remainingDays;


        if (remainingDays == 7)
            remainingDays = 0;

        days = new String[startPadding + daysInMonth + remainingDays];
        // Labels are taken from date_names by day index, so it needs at least as many entries as
        // the month has days.
        daysTemp = mContext.getResources().getStringArray(R.array.date_names);


        for (int i = 0; i < startPadding; i++) {
            days[i] = "";
        }

        for (int i = startPadding; i < days.length - remainingDays; i++) {
            days[i] = daysTemp[i - startPadding];
        }
        for (int i = days.length - remainingDays; i < days.length; i++) {
            days[i] = "";
        }
    }
}
