/*
 * Runs the splash activity under Robolectric with the main looper paused, then moves its clock
 * forward so the splash's delayed start can run. One test follows the normal path to MainActivity
 * and on to the counter. The other checks that leaving the splash early starts nothing.
 */
package com.dordemex.hijri.islamic.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a person would: the splash, then the main screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensMainActivityWhoseStartButtonOpensTheCounter() {
        LoadingData splash = Robolectric.buildActivity(LoadingData.class).setup().get();
        // Eight seconds of looper time runs every task the splash posted with a shorter delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The main screen is built from the intent the splash actually fired, so whatever it
        // carries reaches MainActivity as it would in the app.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        main.findViewById(R.id.startCount).performClick();
        assertEquals(TosbihActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashBeforeItsTimeOpensNothing() {
        ActivityController<LoadingData> splash = Robolectric.buildActivity(LoadingData.class).setup();
        // Back and destruction come before the clock moves, so the splash's pending start must not
        // record any activity once the delay passes.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
