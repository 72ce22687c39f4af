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
            show(new MainFragment());
        }
        findViewById(R.id.show_tasbih).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new MainFragment());
            }
        });
        findViewById(R.id.show_hijri_calendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new CalendarViewHijri());
            }
        });
        findViewById(R.id.show_gregorian_calendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new CalendarViewGorgian());
            }
        });
        findViewById(R.id.show_age).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new HijriAge_Fragment());
            }
        });
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
