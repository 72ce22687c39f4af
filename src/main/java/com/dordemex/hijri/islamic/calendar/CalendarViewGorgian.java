/*
 * Shows a month grid in a GridView backed by CalendarAdapterGorgiean, starting at the current
 * month and titled with the month name and year. The displayed month lives in dtISO; the previous
 * and next buttons and vertical swipes on the grid shift it by one month, install a fresh adapter
 * built for that month and rewrite the title. All setup happens in onActivityCreated, which finds
 * views through the activity and posts calendarUpdater once to hand a list of day strings to the
 * adapter.
 */
package com.dordemex.hijri.islamic.calendar;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.joda.time.DateTime;

public class CalendarViewGorgian extends Fragment {


    /**
     * Calendar instance
     */
    public Calendar month;
    public CalendarAdapterGorgiean adapter_gorg;
    public Handler handler;
    /**
     * Filled by calendarUpdater and passed to the adapter, which pads its one-digit entries in
     * place.
     */
    public ArrayList<String> items; // container to store calendar items
    DateTime dtgorg;

    /**
     * The month shown: a noon DateTime in the default chronology, moved only in whole months by
     * the navigation handlers.
     */
    DateTime dtISO;
    private GridView gridview;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.calendar_gorg, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Calendar rightNow = Calendar.getInstance();
        String[] month_names = getResources().getStringArray(R.array.month_names_gorg);

        // Calendar months are 0-based and Joda's are 1-based, hence the +1; e.g. Calendar.MONTH 0
        // is January and becomes 1.
        dtISO = new DateTime(rightNow.get(Calendar.YEAR), rightNow.get(Calendar.MONTH) + 1, rightNow.get(Calendar.DAY_OF_MONTH), 12, 0, 0, 0);
        month = Calendar.getInstance();

        // Month shifts keep the day of month, clamped to the month's end, so Jan 31 plus one month
        // is Feb 28 or 29. The adapter marks today from the clock, not from that day.
        adapter_gorg = new CalendarAdapterGorgiean(getActivity(), dtISO);

        // Views are looked up through the activity, so this fragment's layout must already be
        // attached, as it is by the time onActivityCreated runs.
        gridview = getActivity().findViewById(R.id.gorg_gridview);
        gridview.setAdapter(adapter_gorg);

        items = new ArrayList<String>();
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "final.ttf");
        // The seven weekday headings, Sunday first, line up with the adapter's columns, where
        // column 0 is Sunday.
        TextView tv = getActivity().findViewById(R.id.gorg_sun);
        tv.setTypeface(typeface);
        tv = getActivity().findViewById(R.id.gorg_mon);
        tv.setTypeface(typeface);
        tv = getActivity().findViewById(R.id.gorg_tue);
        tv.setTypeface(typeface);
        tv = getActivity().findViewById(R.id.gorg_wed);
        tv.setTypeface(typeface);
        tv = getActivity().findViewById(R.id.gorg_thu);
        tv.setTypeface(typeface);
        tv = getActivity().findViewById(R.id.gorg_fri);
        tv.setTypeface(typeface);
        tv = getActivity().findViewById(R.id.gorg_sat);
        tv.setTypeface(typeface);

        // The Handler binds to the calling thread's looper, so the posted updater runs once after
        // this method returns, against whichever adapter adapter_gorg holds then.
        handler = new Handler();
        handler.post(calendarUpdater);

        TextView title = getActivity().findViewById(R.id.gorg_title);
        // month_names is indexed by the 1-based month minus one, so it needs twelve entries; e.g.
        // month 3 reads index 2.
        title.setText(month_names[dtISO.getMonthOfYear() - 1] + " " + dtISO.getYear());

        Typeface title_typeface = Typeface.createFromAsset(getActivity().getAssets(), "final.ttf");

        title.setTypeface(title_typeface, Typeface.BOLD);

        ImageView previous = getActivity().findViewById(R.id.gorg_previous);

        previous.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {


                String[] month_names = getResources().getStringArray(R.array.month_names_gorg);
                // The adapter is built from the shifted month before dtISO is reassigned; both
                // compute the same value, so the grid and the title agree.
                adapter_gorg = new CalendarAdapterGorgiean(getActivity(), dtISO.minusMonths(1));
                dtISO = dtISO.minusMonths(1);
                gridview.setAdapter(adapter_gorg);

                title.setText(month_names[dtISO.getMonthOfYear() - 1] + " " + dtISO.getYear());


            }
        });

        // Only vertical swipes navigate: top advances a month like the next button, bottom goes
        // back like previous, and left and right do nothing.
        gridview.setOnTouchListener(new OnSwipeTouchListener(getContext()) {
            @Override
            public void onSwipeTop() {
                String[] month_names = getResources().getStringArray(R.array.month_names_gorg);
                adapter_gorg = new CalendarAdapterGorgiean(getActivity(), dtISO.plusMonths(1));
                dtISO = dtISO.plusMonths(1);
                gridview.setAdapter(adapter_gorg);

                title.setText(month_names[dtISO.getMonthOfYear() - 1] + " " + dtISO.getYear());
            }

            @Override
            public void onSwipeRight() {
            }

            @Override
            public void onSwipeLeft() {
            }

            @Override
            public void onSwipeBottom() {
                String[] month_names = getResources().getStringArray(R.array.month_names_gorg);
                adapter_gorg = new CalendarAdapterGorgiean(getActivity(), dtISO.minusMonths(1));
                dtISO = dtISO.minusMonths(1);
                gridview.setAdapter(adapter_gorg);

                title.setText(month_names[dtISO.getMonthOfYear() - 1] + " " + dtISO.getYear());
            }

        });

        ImageView next = getActivity().findViewById(R.id.gorg_next);
        next.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                String[] month_names = getResources().getStringArray(R.array.month_names_gorg);
                adapter_gorg = new CalendarAdapterGorgiean(getActivity(), dtISO.plusMonths(1));
                dtISO = dtISO.plusMonths(1);
                gridview.setAdapter(adapter_gorg);
                title.setText(month_names[dtISO.getMonthOfYear() - 1] + " " + dtISO.getYear());

            }
        });


    }

    public Runnable calendarUpdater = new Runnable() {

        @Override
        public void run() {
            // Clears the fragment's list, which the adapter may already hold from an earlier
            // setItems, before refilling it.
            items.clear();

            Random r = new Random();

            // Adds each index 0 to 30 when nextInt(10) returns 7, 8 or 9, three chances in ten,
            // then hands the list to the adapter and redraws.
            for (int i = 0; i < 31; i++) {
                if (r.nextInt(10) > 6) {
                    items.add(Integer.toString(i));
                }
            }
            adapter_gorg.setItems(items);
            adapter_gorg.notifyDataSetChanged();
        }
    };
}
