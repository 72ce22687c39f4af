/*
 * Shows a month grid of the Hijri calendar, starting from today's date converted to Joda's
 * IslamicChronology. onActivityCreated wires everything: it builds a CalendarAdapterHijree for the
 * current Islamic month, then lets the previous/next arrows and vertical swipes replace that
 * adapter with one for the month before or after, updating the title each time. The spinner's
 * chosen position is kept in the "DateAdjust" preferences under "position", written on selection
 * and on pause and read back on resume. The fields dtIslamic and adapterHijree are the shared
 * state that every handler reads and replaces.
 */
package com.dordemex.hijri.islamic.calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;

public class CalendarViewHijri extends Fragment {


    public Calendar month;
    public CalendarAdapterHijree adapterHijree;

    public Handler handler;

    /**
     * Today's Gregorian date at noon and the same instant seen in the Islamic chronology;
     * dtIslamic is the month currently shown and moves as the user navigates.
     */
    DateTime dtISO;
    DateTime dtIslamic;
    private GridView gridview;
    private Spinner dateAdjustment;
    /**
     * Shared list handed to the adapter by calendarUpdater; each run clears and refills this same
     * list rather than replacing it.
     */
    public ArrayList<String> items;


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.calendar, container, false);
    }




    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Calendar now = Calendar.getInstance();
        String[] iMonthNames=getResources().getStringArray(R.array.month_names);
        // Calendar months are zero-based and Joda's are one-based, hence the + 1; noon keeps the
        // instant away from midnight, which some zones skip on a daylight-saving change.
        dtISO = new DateTime (now.get(Calendar.YEAR),now.get(Calendar.MONTH) + 1,now.get(Calendar.DAY_OF_MONTH),12,0,0,0);
        // withChronology keeps the same instant and only re-reads its fields as an Islamic year,
        // month and day.
        dtIslamic = dtISO.withChronology(IslamicChronology.getInstance());
        month = Calendar.getInstance();
        // Each later navigation swaps in a new adapter built from the shifted date rather than
        // changing this one.
        adapterHijree = new CalendarAdapterHijree(getActivity(), dtIslamic);
        gridview = getActivity().findViewById(R.id.gridview);
        gridview.setAdapter(adapterHijree);
        items= new ArrayList<String>();
        dateAdjustment= getActivity().findViewById(R.id.dateAdjustment);

        dateAdjustment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the index as a string, the form onResume parses back; commit writes
                // synchronously before the redraw, and adapterHijree is read at call time, so
                // whichever adapter is current after navigation gets refreshed.
                SharedPreferences settings = getActivity().getSharedPreferences("DateAdjust", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("position", String.valueOf(i));
                editor.commit();
                adapterHijree.notifyDataSetChanged();


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        Typeface font = Typeface.createFromAsset(getActivity().getAssets(),"final.ttf");
        ((TextView) getActivity().findViewById(R.id.sun)).setTypeface(font);
        ((TextView) getActivity().findViewById(R.id.mon)).setTypeface(font);
        ((TextView) getActivity().findViewById(R.id.tue)).setTypeface(font);
        ((TextView) getActivity().findViewById(R.id.wed)).setTypeface(font);
        ((TextView) getActivity().findViewById(R.id.thu)).setTypeface(font);
        ((TextView) getActivity().findViewById(R.id.fri)).setTypeface(font);
        ((TextView) getActivity().findViewById(R.id.sat)).setTypeface(font);



        // Handler() binds to the looper of the calling thread, here the main thread, so
        // calendarUpdater runs once, after this method returns, against the adapter created above.
        handler = new Handler();
        handler.post(calendarUpdater);

        final TextView title = getActivity().findViewById(R.id.title);
        // Names come from the resource array, indexed by the one-based Islamic month minus one;
        // for example, month 9 uses entry 8, so the array needs at least twelve entries.
        title.setText(iMonthNames[dtIslamic.getMonthOfYear() - 1] + " " + dtIslamic.getYear());

        Typeface kalAthanyFontBold = Typeface.createFromAsset(getActivity().getAssets(), "final.ttf");
        title.setTypeface(kalAthanyFontBold,Typeface.BOLD);

        ImageView previous = getActivity().findViewById(R.id.previous);

        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] iMonthNames=getResources().getStringArray(R.array.month_names);
                // DateTime is immutable, so minusMonths returns a new value and gives the same
                // result both times; Joda clamps the day to the target month's length, so day 30
                // of a 30-day month becomes day 29 of a 29-day one.
                adapterHijree = new CalendarAdapterHijree(getActivity(), dtIslamic.minusMonths(1));
                dtIslamic = dtIslamic.minusMonths(1);
                gridview.setAdapter(adapterHijree);
                title.setText(iMonthNames[dtIslamic.getMonthOfYear() - 1] + " " + dtIslamic.getYear());
            }
        });
        final ImageView next = getActivity().findViewById(R.id.next);

        gridview.setOnTouchListener(new OnSwipeTouchListener(getContext()) {
            @Override
            public void onSwipeRight() {
            }

            @Override
            public void onSwipeLeft() {
            }

            // An upward swipe advances a month like the next arrow, and a downward swipe goes back
            // like the previous arrow.
            @Override
            public void onSwipeTop() {
                String[] iMonthNames=getResources().getStringArray(R.array.month_names);
                adapterHijree = new CalendarAdapterHijree(getActivity(), dtIslamic.plusMonths(1));
                dtIslamic = dtIslamic.plusMonths(1);
                gridview.setAdapter(adapterHijree);
                title.setText(iMonthNames[dtIslamic.getMonthOfYear() - 1] + " " + dtIslamic.getYear());
            }

            @Override
            public void onSwipeBottom() {
                String[] iMonthNames=getResources().getStringArray(R.array.month_names);
                adapterHijree = new CalendarAdapterHijree(getActivity(), dtIslamic.minusMonths(1));
                dtIslamic = dtIslamic.minusMonths(1);
                gridview.setAdapter(adapterHijree);
                title.setText(iMonthNames[dtIslamic.getMonthOfYear() - 1] + " " + dtIslamic.getYear());
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] iMonthNames=getResources().getStringArray(R.array.month_names);
                adapterHijree = new CalendarAdapterHijree(getActivity(), dtIslamic.plusMonths(1));
                dtIslamic = dtIslamic.plusMonths(1);
                gridview.setAdapter(adapterHijree);
                title.setText(iMonthNames[dtIslamic.getMonthOfYear() - 1] + " " + dtIslamic.getYear());

            }
        });


    }



    @Override
    public void onPause(){
        super.onPause();
        // Saves the spinner's current position so onResume can restore it when the fragment comes
        // back.
        SharedPreferences settings = getActivity().getSharedPreferences("DateAdjust", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("position",String.valueOf(dateAdjustment.getSelectedItemPosition()));
        editor.commit();

        adapterHijree.notifyDataSetChanged();
    }

    @Override
    public void onResume(){
        super.onResume();
        SharedPreferences prefs = getActivity().getSharedPreferences("DateAdjust", Context.MODE_PRIVATE);
        // An empty string means nothing has been saved yet, and then the first entry is chosen;
        // every stored value comes from String.valueOf of an int, so Integer.valueOf can parse it.
        String restoredText = prefs.getString("position", "");
        if (!restoredText.equals("")) {
            dateAdjustment.setSelection(Integer.valueOf(restoredText));
        }else {
            dateAdjustment.setSelection(0);

        }
    }
    /**
     * Posted once from onActivityCreated; it refills the shared items list, passes it to the
     * adapter current at that moment, and asks for a redraw.
     */
    public Runnable calendarUpdater = new Runnable() {

        @Override
        public void run() {
            items.clear();

            for (int i = 0; i < 31; i++) {
                Random rn = new Random();
                int rand_int1 = rn.nextInt(10);
                if (rand_int1 > 6) {
                    items.add(Integer.toString(i));
                }

            }
            adapterHijree.setItems(items);

            adapterHijree.notifyDataSetChanged();
        }
    };

    public Runnable calendarUpdaterHijree = new Runnable() {

        @Override
        public void run() {
            items.clear();

            for (int i = 0; i < 30; i++) {
                Random rn = new Random();
                int rand_int1 = rn.nextInt(10);
                if (rand_int1 > 6){
                    items.add(Integer.toString(i));
                }

            }
            adapterHijree.setItems(items);

            adapterHijree.notifyDataSetChanged();
        }
    };


}
