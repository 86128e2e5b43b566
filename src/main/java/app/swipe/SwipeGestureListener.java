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
     * Clears layout.isFling at the start of every touch and reports the down event as handled.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        layout.isFling = false;
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
            float velocityX, float velocityY) {
        // Sets layout.isFling only when horizontal travel exceeds layout.minFling and velocityX
        // is below layout.maxVelocityX. Only onDown resets it.
        if (Math.abs(e1.getX() - e2.getX()) > layout.minFling
                && velocityX < layout.maxVelocityX) {
            layout.isFling = true;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
