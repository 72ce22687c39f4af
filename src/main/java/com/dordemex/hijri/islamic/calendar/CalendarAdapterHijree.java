/*
 * Builds the same padded seven-column month grid as CalendarAdapterGorgiean, with month length and
 * the current date taken in the chronology of the DateTime it is given. refreshDays runs from the
 * constructor and fills days, which getCount and getView read. On each getView the adapter reads a
 * day-adjust value from the DateAdjust shared preferences and uses it to choose which of two
 * adjacent cells, today's or the one before it, gets the bold current-date colour and which gets
 * the secondary colour.
 */
package com.dordemex.hijri.islamic.calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class CalendarAdapterHijree extends BaseAdapter {
    private Context mContext;
    int startPadding=-1;
    /**
     * Re-read from preferences on every getView; 2 moves the current-date mark one cell back, and
     * any other value keeps it on today's cell.
     */
    int dateAdjust = 0;
    private DateTime month;
    private ArrayList<String> items;
    public String[] days;

    public String[] daysTemp;

    public CalendarAdapterHijree(Context c, DateTime monthh) {
        month = monthh;
        mContext = c;
        items = new ArrayList<String>();
        refreshDays();
    }

    /**
     * Pads one-character entries with a leading "0" inside the caller's list, then keeps that same
     * list.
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
            v = vi.inflate(R.layout.calendar_item, null);

        }

        Log.e("position cal", String.valueOf(month.getDayOfMonth()+startPadding-2));
        dayView = v.findViewById(R.id.date);

        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "roboto.ttf");
        dayView.setTypeface(typeface);
        // A recycled cell may still carry the colour of today's cell or of the one before it.
        dayView.setTextColor(mContext.getResources().getColor(R.color.dateTextColor));
        // Today in month's chronology; the year and month test below limits any marking to the
        // grid of the current month.
        DateTime today = new DateTime(month.getChronology());
        boolean showsTodaysMonth = today.getYear() == month.getYear() && today.getMonthOfYear() == month.getMonthOfYear();

        // The stored value is a string under key "position"; an empty or absent value means 0, and
        // a non-numeric one makes Integer.valueOf throw NumberFormatException.
        SharedPreferences prefs = mContext.getSharedPreferences("DateAdjust",Context.MODE_PRIVATE);
        String position_dateAdjust =  prefs.getString("position", "");
        if(!position_dateAdjust.equals("")){dateAdjust = Integer.valueOf(position_dateAdjust);} else {dateAdjust = 0;}

        // Padding cells only get the plain background; none of the marking below reaches them.
        if (days[position].equals("")) {
            dayView.setClickable(true);
            dayView.setFocusable(true);
            v.setBackgroundResource(R.color.itembackground);
        }


        else if(dateAdjust == 1) {
            if (showsTodaysMonth && position == today.getDayOfMonth()+startPadding-2) {
                dayView.setTextColor(mContext.getResources().getColor(R.color.gridTextColor));
                Log.e("pos 1 here", "here");
            }else {
                v.setBackgroundResource(R.color.itembackground);
            }

            // The two positions differ by one, so a cell passes at most one of the tests and picks
            // up the plain background from the other's else.
            if (showsTodaysMonth && position == today.getDayOfMonth()+startPadding-1) {
                dayView.setTextColor(mContext.getResources().getColor(R.color.currenDateColor));
                dayView.setTypeface(dayView.getTypeface(), Typeface.BOLD);
                Log.e("pos 2 here", "here");
            }else {
                v.setBackgroundResource(R.color.itembackground);
            }}

        else if(dateAdjust == 2) {
            if (showsTodaysMonth && position == today.getDayOfMonth()+startPadding-1) {
                dayView.setTextColor(mContext.getResources().getColor(R.color.gridTextColor));
                Log.e("pos 2 here", "here");
            }else {
                v.setBackgroundResource(R.color.itembackground);
            }

            if (showsTodaysMonth && position == today.getDayOfMonth()+startPadding-2) {
                dayView.setTextColor(mContext.getResources().getColor(R.color.currenDateColor));
                dayView.setTypeface(dayView.getTypeface(), Typeface.BOLD);
                Log.e("pos 1 here", "here");
            }else {
                v.setBackgroundResource(R.color.itembackground);
            }}

        else{
            // Taken for 0 and for any value other than 1 and 2.
            if(showsTodaysMonth && position == today.getDayOfMonth()+startPadding-2){
                dayView.setTextColor(mContext.getResources().getColor(R.color.gridTextColor));
                Log.e("pos 1 here", "here");
            }else {
                v.setBackgroundResource(R.color.itembackground);}

            if(showsTodaysMonth && position == today.getDayOfMonth()+startPadding-1){
                dayView.setTextColor(mContext.getResources().getColor(R.color.currenDateColor));
                dayView.setTypeface(dayView.getTypeface(), Typeface.BOLD);
                Log.e("pos 2 here", "here");
            }else {
                v.setBackgroundResource(R.color.itembackground);}}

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
        // Joda numbers weekdays Monday 1 to Sunday 7 in every chronology, so wrapping 7 to 0 puts
        // Sunday in column 0.
        if(startPadding >=7){startPadding -=7;}

        int daysInMonth = month.dayOfMonth().getMaximumValue();

        int currentWeekDay = startPadding;
        // Trailing blanks that complete the last row; a total already divisible by 7 gives 7,
        // reset to 0 below.
        int remainingDays = (startPadding + daysInMonth) % 7;
        remainingDays = 7 - remainingDays;


        if (remainingDays == 7)
            remainingDays = 0;

        days = new String[startPadding + daysInMonth + remainingDays];
        // Labels are looked up by day index in date_names, which must hold at least daysInMonth
        // entries.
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
