/*
 * Drives the counter screen by typing a target into its text field and clicking its buttons.
 * Results are read from the ArcProgress bar's progress and bottom text, from toasts and from the
 * latest alert dialog. One test counts to the target through the completion dialog and restarts.
 * The other covers an empty or zero target, the floor at zero, reset, and targets with a trailing
 * space or a fraction.
 */
package com.dordemex.hijri.islamic.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.github.lzyzsd.circleprogress.ArcProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The tasbih counter, opened from MainFragment's start button. */
@RunWith(RobolectricTestRunner.class)
public class TosbihTest {

    /**
     * Built directly rather than from the main screen's intent. The target is typed before any
     * click, so every later click reads this text.
     */
    private static TosbihActivity open(String target) {
        TosbihActivity activity = Robolectric.buildActivity(TosbihActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.setMaxValue)).setText(target);
        return activity;
    }

    private static ArcProgress arc(TosbihActivity activity) {
        return activity.findViewById(R.id.circular_progress);
    }

    /**
     * Idling after the click runs posted work, such as a toast or dialog, before the assertions
     * look for it.
     */
    private static void click(TosbihActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a button of the newest dialog, as a person would, then lets its handler run.
     */
    private static void answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countsToTheTargetThenStartsAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.startCount).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        TosbihActivity activity = Robolectric.buildActivity(TosbihActivity.class, intent).setup().get();
        // With no target typed, start shows a toast asking for one and the arc stays at 0.
        assertEquals("Please set counter value first", ShadowToast.getTextOfLatestToast());
        assertEquals(0, arc(activity).getProgress());

        ((EditText) activity.findViewById(R.id.setMaxValue)).setText("3");
        // btnTosbih and clickProgress each add one, so three clicks in any mix reach 3 / 3.
        click(activity, R.id.btnTosbih);
        click(activity, R.id.clickProgress);
        click(activity, R.id.btnTosbih);
        assertEquals(3, arc(activity).getProgress());
        assertEquals("3 / 3", arc(activity).getBottomText());

        // A click at the target does not go past it: the count stays 3 and the completion dialog
        // opens.
        click(activity, R.id.btnTosbih);
        assertEquals("Congratulation! You have completed tasbeeh target",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(3, activity.count);
        // Accepting the dialog sets the count to 0 and keeps the target 3, so the next click gives
        // 1 / 3.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, arc(activity).getProgress());
        assertEquals("0 / 3", arc(activity).getBottomText());
        click(activity, R.id.btnTosbih);
        assertEquals("1 / 3", arc(activity).getBottomText());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusalsAndLimits() {
        TosbihActivity empty = open("");
        // With no target, every counting button, minus included, gives the same toast and leaves
        // the count at 0. This toast says "count", unlike the start toast's "counter".
        for (int button : new int[] {R.id.btnTosbih, R.id.btnMinus, R.id.clickProgress}) {
            click(empty, button);
            assertEquals("Please set count value first", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, empty.count);

        // A zero target is refused with its own message before anything is counted.
        TosbihActivity zero = open("0");
        click(zero, R.id.btnTosbih);
        assertEquals("Max value should not be zero", ShadowToast.getTextOfLatestToast());
        assertEquals(0, zero.count);

        TosbihActivity counter = open("5");
        // Minus at 0 is refused with a toast. Two ups and then one down leave 1 of 5.
        click(counter, R.id.btnMinus);
        assertEquals("Counter value reached to minimum!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, counter.count);
        click(counter, R.id.btnTosbih);
        click(counter, R.id.btnTosbih);
        click(counter, R.id.btnMinus);
        assertEquals(1, arc(counter).getProgress());
        assertEquals("1 / 5", arc(counter).getBottomText());

        // Reset asks first; only the positive answer sets the count to 0, and the target 5 is
        // kept.
        click(counter, R.id.btnReload);
        assertEquals("Reset! You really want to reset?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, arc(counter).getProgress());
        assertEquals("0 / 5", arc(counter).getBottomText());

        // A trailing space or a fraction in the target is read as the number it shows.
        TosbihActivity spaced = open("2 ");
        // Two counts and one down leave 1; had the spaced target been refused, the count would
        // stay 0.
        click(spaced, R.id.clickProgress);
        click(spaced, R.id.btnTosbih);
        click(spaced, R.id.btnMinus);
        assertEquals(1, arc(spaced).getProgress());
        TosbihActivity fraction = open("1.5");
        // Two clicks give 2, so the second click was not stopped, as it would have been with a
        // target of 1.
        click(fraction, R.id.btnTosbih);
        click(fraction, R.id.btnTosbih);
        assertEquals(2, arc(fraction).getProgress());
    }
}
