// Stand-in for the swipe-menu row layout of com.baoyz swipemenulistview (not served here): the
// fields SwipeGestureListener reads and sets.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeMenuLayout extends FrameLayout {
    /** Set by a fast leftward fling. */
    public boolean isFling;
    /** Minimum horizontal travel of a fling, in px (15dp). */
    public int minFling;
    /** A fling counts when its velocityX is below this, in px per second (-500dp). */
    public int maxVelocityX;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        minFling = Math.round(15 * density);
        maxVelocityX = -Math.round(500 * density);
    }
}
