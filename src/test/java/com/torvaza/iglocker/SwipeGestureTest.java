/*
 * Exercises SwipeGestureListener against a SwipeMenuLayout row whose minFling and maxVelocityX set
 * the thresholds. isFling is set only when the fling travels leftward by more than minFling and
 * its velocityX is below the negative maxVelocityX, and onDown clears it.
 */
package com.torvaza.iglocker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.baoyz.swipemenulistview.SwipeMenuLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.swipe.SwipeGestureListener;

/** A fast enough leftward fling marks the row. */
@RunWith(RobolectricTestRunner.class)
public class SwipeGestureTest {

    @Before
    public void setUp() {
        Host.reset();
    }

    /**
     * Every event has time 0 and y 50, so only x differs between start and end.
     */
    private static MotionEvent at(float x) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 50, 0);
    }

    @Test
    public void onlyAFastLongEnoughLeftwardFlingMarksTheRowAndDownClearsIt() {
        SwipeMenuLayout row = new SwipeMenuLayout(Host.app());
        SwipeGestureListener listener = new SwipeGestureListener(row);
        // near travels exactly minFling and far travels one pixel more, so a fast fling to near
        // failing shows that the travel must exceed minFling.
        MotionEvent start = at(300), near = at(300 - row.minFling), far = at(300 - row.minFling - 1);
        listener.onFling(start, near, row.maxVelocityX - 1, 0);
        assertFalse(row.isFling);
        listener.onFling(start, far, row.maxVelocityX + 1, 0);
        assertFalse(row.isFling);
        listener.onFling(start, far, row.maxVelocityX - 1, 0);
        assertTrue(row.isFling);
        assertTrue(listener.onDown(start));
        assertFalse(row.isFling);
    }
}
