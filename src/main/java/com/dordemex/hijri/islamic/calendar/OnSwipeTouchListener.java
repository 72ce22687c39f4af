/*
 * Turns touches on a view into four swipe callbacks. onTouch passes each event to a
 * GestureDetector, whose listener compares the fling's first and last points and calls one of the
 * overridable methods. Subclasses override only the directions they use.
 */
package com.dordemex.hijri.islamic.calendar;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hands touches to a GestureDetector and, on a fling, calls the method for its main direction:
 * upward is top, downward is bottom. The four methods do nothing unless overridden.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true makes onTouch report the down event as consumed, so the view
                // keeps sending this listener the rest of the gesture; without it no fling would
                // be seen.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The start event can be null when the detector missed the down. No direction can
                // be worked out then, so the fling is left unhandled.
                if (e1 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // Direction comes from distance, not velocity, and the larger axis wins: dx 120
                // with dy -40 is a right swipe. Ties go to the vertical branch. Screen y grows
                // downward, so a positive dy is a bottom swipe.
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (dx > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                } else if (dy > 0) {
                    onSwipeBottom();
                } else {
                    onSwipeTop();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }
}
