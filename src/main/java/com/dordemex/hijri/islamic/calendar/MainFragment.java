/*
 * Inflates the main layout, turns today's date into an Islamic calendar date for a
 * CalendarAdapterHijree, and wires a button that opens TosbihActivity. The date and the adapter
 * are built in onActivityCreated, after the view exists.
 */
package com.dordemex.hijri.islamic.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;

public class MainFragment extends Fragment {


    public CalendarAdapterHijree adapterHijree;
    DateTime dtISO, dtIslamic;
    public ArrayList<String> items;
    public Calendar month;
    private Button startCount;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        month = Calendar.getInstance();
        getResources().getStringArray(R.array.month_names);
        // Calendar months count from 0 and Joda months from 1, hence the +1, and the fixed noon
        // time keeps the date on today's local day.
        dtISO = new DateTime(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, month.get(Calendar.DATE), 12, 0, 0, 0);
        // withChronology keeps the same instant and only reads it in the Islamic calendar, giving
        // today's Islamic year, month and day.
        dtIslamic = dtISO.withChronology(IslamicChronology.getInstance());

        month = Calendar.getInstance();
        adapterHijree = new CalendarAdapterHijree(getActivity(), dtIslamic);
        items = new ArrayList<String>();



        // The button is looked up through the activity's view tree, where this fragment's view is
        // already attached when onActivityCreated runs.
        startCount=getActivity().findViewById(R.id.startCount);
        startCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent s=new Intent(getActivity(),TosbihActivity.class);
                startActivity(s);
            }
        });

    }
}
