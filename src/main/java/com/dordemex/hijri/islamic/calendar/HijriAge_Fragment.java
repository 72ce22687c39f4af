/*
 * Computes a person's age in both Gregorian and Hijri terms from a birth date chosen in a
 * DatePicker. The picker's listener turns each chosen date into two fields: dtIslamic, midnight of
 * that day in the Islamic chronology, and birthdate, a LocalDate. The button reads both fields to
 * compute each age as a year-month-day period up to now, and shows the Hijri birth date with its
 * weekday and month name. calculateIslamicDate repeats the button's work with different separators
 * and shorter weekday strings. Both fields are null until the listener has run, so a result needs
 * a date change first.
 */
package com.dordemex.hijri.islamic.calendar;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.chrono.IslamicChronology;

public class HijriAge_Fragment extends Fragment {

    /**
     * Today's date, used to initialise the picker; month stays zero-based, as both Calendar and
     * DatePicker.init use it.
     */
    private int year, month, day;
    private DatePicker datePicker;
    private TextView islamicAgeText, dateView,currentAge,islamicDateView;
    private Calendar calendar;
    /**
     * Set by the picker listener and read by the button and calculateIslamicDate; null until the
     * first date change.
     */
    DateTime dtIslamic;
    LocalDate birthdate;
    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        View view=inflater.inflate(R.layout.hijri_age_fragment, container, false);
        islamicAgeText=view.findViewById(R.id.islamic_age_text);
        islamicDateView=view.findViewById(R.id.islamic_date_text);
        currentAge=view.findViewById(R.id.d_current_age_text);
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        datePicker = view.findViewById(R.id.datePicker);
        // Capping the picker at the present keeps the birth date at or before today, so the
        // periods below come out non-negative.
        datePicker.setMaxDate(new Date().getTime());
        // The listener only updates the two fields; nothing is computed or shown until the button
        // is pressed.
        datePicker.init(year,month,day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                try {
                    // The picker's month is zero-based, hence + 1; the five-argument constructor
                    // sets the time to 00:00 in the default zone, and if it throws, the catch
                    // leaves the previous field values in place.
                    DateTime dtISO = new DateTime (year, monthOfYear+1, dayOfMonth,0,0);
                    dtIslamic = dtISO.withChronology(IslamicChronology.getInstance());
                     birthdate =new LocalDate(year, monthOfYear+1,dayOfMonth);
                }

                catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        Button button=view.findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Placeholders are written first, so they stay visible if anything below
                    // throws, for example on a null dtIslamic when no date has been picked yet.
                    currentAge.setText("-");
                    islamicDateView.setText(getString(R.string.saterday)+getString(R.string.hijri_date));
                    islamicAgeText.setText(R.string.hijri_age);
                    int hYear = dtIslamic.getYear();
                    int hMonth = dtIslamic.getMonthOfYear();
                    int hDay = dtIslamic.getDayOfMonth();
                    int dayOfWeek=dtIslamic.getDayOfWeek();
                    // The numbers are joined without separators, so 1421, 9 and 5 log as 142195.
                    Log.d("datevalues",""+hYear+hMonth+hDay);
                    String weekDay=null;
                    // Joda numbers the days from Monday 1 to Sunday 7, and all seven have a case,
                    // so weekDay is set whenever this switch runs.
                    switch (dayOfWeek){
                        case DateTimeConstants.MONDAY:
                            weekDay=getString(R.string.monday);
                            break;
                        case DateTimeConstants.TUESDAY:
                            weekDay=getString(R.string.tusday);
                            break;
                        case DateTimeConstants.WEDNESDAY:
                            weekDay=getString(R.string.wednisday);
                            break;
                        case DateTimeConstants.THURSDAY:
                            weekDay=getString(R.string.thursday);
                            break;
                        case DateTimeConstants.FRIDAY:
                            weekDay=getString(R.string.friday);
                            break;
                        case DateTimeConstants.SATURDAY:
                            weekDay=getString(R.string.saterday);
                            break;
                        case DateTimeConstants.SUNDAY:
                            weekDay=getString(R.string.sunday);
                            break;
                    }

                    DateTime dtISO = new DateTime();

                    // The current instant in the Islamic chronology, the end point of the Hijri
                    // age.
                    DateTime dtNowIslamic=dtISO.withChronology(IslamicChronology.getInstance());
                    int cuYear = dtNowIslamic.getYear();
                    int cuMonth = dtNowIslamic.getMonthOfYear();
                    int cuDay = dtNowIslamic.getDayOfMonth();
                    LocalDate today = new LocalDate();
                    // yearMonthDay leaves out weeks, so the remainder shows as days; for example,
                    // 15 Jan 2000 to 10 Mar 2000 gives 0 years, 1 month and 24 days, shown as
                    // 0years,1months,24days.
                    Period ageg = new Period(birthdate, today, PeriodType.yearMonthDay());
                    Log.d("datevalues",String.valueOf(ageg.getYears()));
                    Log.d("datevalues",String.valueOf(ageg.getMonths()));
                    Log.d("datevalues",String.valueOf(ageg.getDays()));
                    currentAge.setText(ageg.getYears()+"years,"+ageg.getMonths()+ "months,"+ageg.getDays()+"days");
                    // Joda takes the fields from the start instant's chronology, so this period
                    // counts Islamic years and months, from midnight of the birth date to the
                    // present time.
                    Period age=new Period(dtIslamic,dtNowIslamic, PeriodType.yearMonthDay());
                    String hijriAge=age.getYears()+"Hijri years,"+age.getMonths()+"months,"+age.getDays()+"days";
                    Log.d("islamicage",hijriAge);
                    islamicAgeText.setText(hijriAge);
                    // Islamic months run from 1 to 12 and each has a case; the 5th of month 9 of
                    // 1421 shows as the weekday, " , 5", the ramadan resource text, then "(9) ,
                    // 1421".
                    switch (hMonth){
                        case 1:
                            islamicDateView.setText( weekDay+" , "+hDay+ getString(R.string.muharram)+ "("+hMonth+") , "+hYear);
                            break;
                        case 2:
                            islamicDateView.setText( weekDay+" , "+hDay+ getString(R.string.safar)+ "("+hMonth+") , "+hYear);
                            break;
                        case 3:
                            islamicDateView.setText( weekDay+" , "+hDay+ getString(R.string.rabi_al_awwal)+ "("+hMonth+") , "+hYear);
                            break;
                        case 4:
                            islamicDateView.setText( weekDay+" , "+hDay+getString(R.string.rabi_al_thani)+ "("+hMonth+") , "+hYear);
                            break;
                        case 5:
                            islamicDateView.setText(weekDay+" , "+hDay+getString(R.string.jummad_al_awwal)+ "("+hMonth+") , "+hYear);
                            break;
                        case 6:
                            islamicDateView.setText( weekDay+" , "+hDay+getString(R.string.jumad_al_thani)+ "("+hMonth+") , "+hYear);
                            break;
                        case 7:
                            islamicDateView.setText( weekDay+" , "+hDay+getString(R.string.rajab)+ "("+hMonth+") , "+hYear);
                            break;
                        case 8:
                            islamicDateView.setText( weekDay+" , "+hDay+getString(R.string.shaban)+ "("+hMonth+") , "+hYear);
                            break;
                        case 9:
                            islamicDateView.setText( weekDay+" , "+hDay+getString(R.string.ramadan)+ "("+hMonth+") , "+hYear);
                            break;
                        case 10:
                            islamicDateView.setText( weekDay+" , "+hDay+getString(R.string.shawwal)+ "("+hMonth+") , "+hYear);
                            break;
                        case 11:
                            islamicDateView.setText( weekDay+" , "+hDay+getString(R.string.zul_qaadah)+ "("+hMonth+") , "+hYear);
                            break;
                        case 12:
                            islamicDateView.setText(weekDay+" , "+hDay+getString(R.string.zul_hijjah)+ "("+hMonth+") , "+hYear);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        return view;
    }
    /**
     * Same computation as the button handler, but with short weekday strings and commas without
     * spaces; it reads the same dtIslamic and birthdate fields, so it also needs a picked date.
     */
    public void calculateIslamicDate(){
        try {
            // These three texts stay on screen only if the work below throws; otherwise each is
            // overwritten.
            currentAge.setText("49 Years, 4 Months, 11 Days");
            islamicDateView.setText(getString(R.string.thursday)+getString(R.string.hijri_date));
            islamicAgeText.setText(R.string.hijri_age);
            int hYear = dtIslamic.getYear();
            int hMonth = dtIslamic.getMonthOfYear();
            int hDay = dtIslamic.getDayOfMonth();
            int dayOfWeek=dtIslamic.getDayOfWeek();
            Log.d("datevalues",""+hYear+hMonth+hDay);
            String weekDay=null;
            // Short weekday resources are used here, except for Sunday, which uses the full sunday
            // string.
            switch (dayOfWeek){
                case DateTimeConstants.MONDAY:
                    weekDay=getString(R.string.mon);
                    break;
                case DateTimeConstants.TUESDAY:
                    weekDay=getString(R.string.tus);
                    break;
                case DateTimeConstants.WEDNESDAY:
                    weekDay=getString(R.string.wed);
                    break;
                case DateTimeConstants.THURSDAY:
                    weekDay=getString(R.string.thur);
                    break;
                case DateTimeConstants.FRIDAY:
                    weekDay=getString(R.string.fri);
                    break;
                case DateTimeConstants.SATURDAY:
                    weekDay=getString(R.string.sat);
                    break;
                case DateTimeConstants.SUNDAY:
                    weekDay=getString(R.string.sunday);
                    break;
            }

            DateTime dtISO = new DateTime();


            DateTime dtNowIslamic=dtISO.withChronology(IslamicChronology.getInstance());
            int cuYear = dtNowIslamic.getYear();
            int cuMonth = dtNowIslamic.getMonthOfYear();
            int cuDay = dtNowIslamic.getDayOfMonth();
            LocalDate today = new LocalDate();
            // Gregorian age from the birth date to today's local date.
            Period ageg = new Period(birthdate, today, PeriodType.yearMonthDay());
            Log.d("datevalues",String.valueOf(ageg.getYears()));
            Log.d("datevalues",String.valueOf(ageg.getMonths()));
            Log.d("datevalues",String.valueOf(ageg.getDays()));
            // The labels here are spaced, giving for example 0 Years, 1 Months, 24 Days.
            currentAge.setText(ageg.getYears()+" Years, "+ageg.getMonths()+ " Months, "+ageg.getDays()+" Days");
            Period age=new Period(dtIslamic,dtNowIslamic, PeriodType.yearMonthDay());
            String hijriAge=age.getYears()+" Hijri Years, "+age.getMonths()+" Months, "+age.getDays()+" Days";
            Log.d("islamicage",hijriAge);
            islamicAgeText.setText(hijriAge);
            // The output differs from the button's only in its separators: the weekday, ",5", the
            // month text, then "(9),1421".
            switch (hMonth){
                case 1:
                    islamicDateView.setText( weekDay+","+hDay+ getString(R.string.muharram)+ "("+hMonth+"),"+hYear);
                    break;
                case 2:
                    islamicDateView.setText( weekDay+","+hDay+ getString(R.string.safar)+ "("+hMonth+"),"+hYear);
                    break;
                case 3:
                    islamicDateView.setText( weekDay+","+hDay+ getString(R.string.rabi_al_awwal)+ "("+hMonth+"),"+hYear);
                    break;
                case 4:
                    islamicDateView.setText( weekDay+","+hDay+getString(R.string.rabi_al_thani)+ "("+hMonth+"),"+hYear);
                    break;
                case 5:
                    islamicDateView.setText(weekDay+","+hDay+getString(R.string.jummad_al_awwal)+ "("+hMonth+"),"+hYear);
                    break;
                case 6:
                    islamicDateView.setText( weekDay+","+hDay+getString(R.string.jumad_al_thani)+ "("+hMonth+"),"+hYear);
                    break;
                case 7:
                    islamicDateView.setText( weekDay+","+hDay+getString(R.string.rajab)+ "("+hMonth+"),"+hYear);
                    break;
                case 8:
                    islamicDateView.setText( weekDay+","+hDay+getString(R.string.shaban)+ "("+hMonth+"),"+hYear);
                    break;
                case 9:
                    islamicDateView.setText( weekDay+","+hDay+getString(R.string.ramadan)+ "("+hMonth+"),"+hYear);
                    break;
                case 10:
                    islamicDateView.setText( weekDay+","+hDay+getString(R.string.shawwal)+ "("+hMonth+"),"+hYear);
                    break;
                case 11:
                    islamicDateView.setText( weekDay+","+hDay+getString(R.string.zul_qaadah)+ "("+hMonth+"),"+hYear);
                    break;
                case 12:
                    islamicDateView.setText(weekDay+","+hDay+getString(R.string.zul_hijjah)+ "("+hMonth+"),"+hYear);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }




    }
}
