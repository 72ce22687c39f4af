/*
 * A tasbeeh counter where the user types a target into a text field and taps to count toward it on
 * an arc progress view, steps back one, or resets. The single field count holds the tally and
 * every listener shares it. Each tap reads the target text again, so editing it between taps
 * changes the goal at once. Two tap areas run the same increment logic, the minus button mirrors
 * it downward, and the reload button resets after a confirmation.
 */
package com.dordemex.hijri.islamic.calendar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.lzyzsd.circleprogress.ArcProgress;

public class TosbihActivity extends AppCompatActivity {

    private ArcProgress circularProgress;
    private EditText setMaxValue;
    /**
     * Current tally, starting at 0. Increment taps stop once it reaches or passes the target,
     * minus stops it at 0, and the dialogs set it back to 0.
     */
    int count = 0;
    int sum = 0;
    ImageView btnMinus, btnTosbih, btnReload;
    private LinearLayout progressClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tosbih_activity_layout);


        btnMinus = findViewById(R.id.btnMinus);
        btnTosbih = findViewById(R.id.btnTosbih);
        btnReload = findViewById(R.id.btnReload);
        setMaxValue = findViewById(R.id.setMaxValue);
        progressClick = findViewById(R.id.clickProgress);
        circularProgress = findViewById(R.id.circular_progress);

        // Tapping the progress area counts up by one, with the same checks and steps as btnTosbih
        // below.
        progressClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                String countV = setMaxValue.getText().toString().trim();


                if (countV == null) {
                    Toast.makeText(TosbihActivity.this, "Please set count value first", Toast.LENGTH_SHORT).show();
                } else {
                    // An empty or all-whitespace field stops here with a prompt, before any
                    // parsing.
                    if (countV.isEmpty()) {
                        Toast.makeText(TosbihActivity.this, "Please set count value first", Toast.LENGTH_SHORT).show();
                    } else {
                        // Text that is not a number makes parseDouble throw NumberFormatException,
                        // which is not caught here.
                        Double d = Double.parseDouble(setMaxValue.getText().toString());

                        // A target of 0 is refused. A negative target passes this check, and
                        // because count starts at 0 the next check then fails at once and opens
                        // the completion dialog.
                        if (d == 0) {
                            Toast.makeText(TosbihActivity.this, "Max value should not be zero", Toast.LENGTH_SHORT).show();
                        } else {
                            // Counting goes on while count is below the target. With 33, taps one
                            // to 33 each add one and the 34th tap opens the completion dialog.
                            // With 2.5, count goes 1, 2, 3 and the next tap opens it.
                            if (count < Double.valueOf(countV)) {
                                count++;
                                // Max is set again on every tap before the progress, so a target
                                // edited between taps takes effect at once. It is the target rounded
                                // up, the last count that the rule above allows.
                                circularProgress.setMax((int) Math.ceil(d));
                                circularProgress.setProgress(count);

                                // Shows the tally against the target exactly as typed, for example
                                // "12 / 33".
                                circularProgress.setBottomText(count + " / " + setMaxValue.getText().toString());

                                circularProgress.animate();
                            } else {

                                // Reached only when the tally is at or above the target. Start
                                // Again zeroes count and the progress but leaves the max as last
                                // set. Cancel keeps the count, so further taps open this dialog
                                // again.
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TosbihActivity.this)
                                        .setTitle("Congratulation! You have completed tasbeeh target")
                                        .setPositiveButton("Start Again", new DialogInterface.OnClickListener() {

                                            public void onClick(DialogInterface dialog, int which) {
                                                count = 0;
                                                circularProgress.setProgress(count);
                                                circularProgress.setBottomText(count + " / " + setMaxValue.getText().toString());

                                            }
                                        })
                                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        });
                                alertDialogBuilder.show();
                            }
                        }

                    }
                }
            }
        });

        // Runs once at creation against the field's starting content, while the listeners read the
        // field again on each tap.
        if (setMaxValue.getText().toString().trim().isEmpty()) {

            Toast.makeText(this, "Please set counter value first", Toast.LENGTH_SHORT).show();
        } else {
            circularProgress.setMax(Integer.parseInt(setMaxValue.getText().toString()));
            circularProgress.setBottomText(count + " \n / " + setMaxValue.getText().toString());
            circularProgress.setMax(0);
        }
        // The arc starts empty whatever the field holds.
        circularProgress.setProgress(0);

        // Same path as the progress-area listener: check the target, then count up or open the
        // completion dialog.
        btnTosbih.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String countV = setMaxValue.getText().toString().trim();


                if (countV == null) {
                    Toast.makeText(TosbihActivity.this, "Please set count value first", Toast.LENGTH_SHORT).show();
                } else {
                    if (countV.isEmpty()) {
                        Toast.makeText(TosbihActivity.this, "Please set count value first", Toast.LENGTH_SHORT).show();
                    } else {
                        Double d = Double.parseDouble(setMaxValue.getText().toString());

                        if (d == 0) {
                            Toast.makeText(TosbihActivity.this, "Max value should not be zero", Toast.LENGTH_SHORT).show();
                        } else {
                            if (count < Double.valueOf(countV)) {
                                count++;
                                circularProgress.setMax((int) Math.ceil(d));
                                circularProgress.setProgress(count);

                                circularProgress.setBottomText(count + " / " + setMaxValue.getText().toString());

                                circularProgress.animate();
                            } else {

                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TosbihActivity.this)
                                        .setTitle("Congratulation! You have completed tasbeeh target")
                                        .setPositiveButton("Start Again", new DialogInterface.OnClickListener() {

                                            public void onClick(DialogInterface dialog, int which) {
                                                count = 0;
                                                circularProgress.setProgress(count);
                                                circularProgress.setBottomText(count + " / " + setMaxValue.getText().toString());

                                            }
                                        })
                                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        });
                                alertDialogBuilder.show();
                            }
                        }

                    }
                }


            }
        });

        // Steps the tally down by one, but still needs a valid, nonzero target first because it
        // sets the max again from the field.
        btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String countV = setMaxValue.getText().toString().trim();
                if (countV == null) {
                    Toast.makeText(TosbihActivity.this, "Please set count value first", Toast.LENGTH_SHORT).show();
                } else {
                    if (countV.isEmpty()) {
                        Toast.makeText(TosbihActivity.this, "Please set count value first", Toast.LENGTH_SHORT).show();
                    } else {
                        Double d = Double.parseDouble(setMaxValue.getText().toString());

                        if (d == 0) {
                            Toast.makeText(TosbihActivity.this, "Max value should not be zero", Toast.LENGTH_SHORT).show();
                        } else {
                            // count never drops below 0, and at 0 a tap only shows a toast.
                            if (count > 0) {
                                count--;
                                circularProgress.setMax((int) Math.ceil(d));

                                circularProgress.setBottomText(count + " / " + setMaxValue.getText().toString());
                                circularProgress.setProgress(count);
                            } else {
                                Toast.makeText(TosbihActivity.this, "Counter value reached to minimum!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });

        // Resets without reading or checking the target. The max and the field stay as they are,
        // and only the tally, the arc and the bottom text change.
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TosbihActivity.this)
                        .setTitle("Reset! You really want to reset?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                count = 0;
                                circularProgress.setProgress(count);
                                circularProgress.setBottomText(count + " / " + setMaxValue.getText().toString());
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                alertDialogBuilder.show();
            }
        });


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.e("Onback", "Called");
        finish();
    }
}
