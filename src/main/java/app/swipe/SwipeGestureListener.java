package app.swipe;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baoyz.swipemenulistview.SwipeMenuLayout;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final SwipeMenuLayout layout;

    public SwipeGestureListener(SwipeMenuLayout layout) {
        super();

        this.layout = layout;
    }

    /**
     * Clears layout.h at the start of every touch and reports the down event as handled.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        layout.h = false;
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
            float velocityX, float velocityY) {
        // Sets layout.h only when horizontal travel exceeds layout.i and velocityX is below
        // layout.j. Only onDown resets it.
        if (Math.abs(e1.getX() - e2.getX()) > layout.i
                && velocityX < layout.j) {
            layout.h = true;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
