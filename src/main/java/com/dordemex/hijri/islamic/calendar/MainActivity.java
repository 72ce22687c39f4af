/*
 * Keeps one fragment in a container under a row of buttons: each button's listener commits a
 * transaction that swaps in a new instance of its fragment class, so one screen shows at a time.
 * The first fragment is added only on a fresh start, because after recreation the fragment manager
 * restores the last one itself.
 */
package com.dordemex.hijri.islamic.calendar;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Main screen that LoadingData opens: a row of buttons over a container, each button replacing the
 * container's fragment. MainFragment is shown first.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            show(MainFragment.class);
        }
        showOnClick(R.id.show_tasbih, MainFragment.class);
        showOnClick(R.id.show_hijri_calendar, CalendarViewHijri.class);
        showOnClick(R.id.show_gregorian_calendar, CalendarViewGorgian.class);
        showOnClick(R.id.show_age, HijriAge_Fragment.class);
    }

    private void showOnClick(int button, final Class<? extends Fragment> fragment) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(fragment);
            }
        });
    }

    private void show(Class<? extends Fragment> fragment) {
        // replace removes the current fragment and adds one built from the class with no
        // arguments. Nothing goes on the back stack, so Back leaves the activity instead of
        // returning to the previous screen.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, null)
                .commit();
    }
}
