/*
 * Checks IndicatorDots in its two modes by reading each child dot's background resource. In the
 * default mode four dots stay in place and the first n are filled; with fill_with_animation a dot
 * is added or removed per digit. updateFilledDots takes the total number of digits entered, so
 * each call sets the whole state rather than a step.
 */
package com.torvaza.iglocker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.util.AttributeSet;

import com.quaritec.lockscreen.andrognito.pinlockview.IndicatorDots;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndicatorDotsTest {

    @Before
    public void setUp() {
        Host.reset();
    }

    /** The dots' backgrounds, f for filled and e for empty, e.g. "ffee". */
    private static String dots(IndicatorDots view) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < view.getChildCount(); i++) {
            int res = shadowOf(view.getChildAt(i).getBackground()).getCreatedFromResId();
            // Any other drawable shows as '?', so a wrong background appears in the failing
            // string.
            shown.append(res == R.drawable.dot_filled ? 'f' : res == R.drawable.dot_empty ? 'e' : '?');
        }
        return shown.toString();
    }

    @Test
    public void fixedDotsFillAndEmptyInPlace() {
        IndicatorDots view = new IndicatorDots(Host.app());
        assertEquals("eeee", dots(view));
        view.updateFilledDots(1);
        view.updateFilledDots(2);
        assertEquals("ffee", dots(view));
        view.updateFilledDots(1);
        assertEquals("feee", dots(view));
        // Jumping from 3 straight to 0 empties every dot, so counts need not change one at a time.
        view.updateFilledDots(3);
        view.updateFilledDots(0);
        assertEquals("eeee", dots(view));
    }

    @Test
    public void animatedDotsComeAndGoWithTheDigits() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.indicatorTypeNew, "fill_with_animation").build();
        IndicatorDots view = new IndicatorDots(Host.app(), attrs);
        // In the animated mode the view starts with no dots at all.
        assertEquals("", dots(view));
        view.updateFilledDots(1);
        view.updateFilledDots(2);
        assertEquals("ff", dots(view));
        view.updateFilledDots(1);
        assertEquals("f", dots(view));
        view.updateFilledDots(2);
        view.updateFilledDots(0);
        assertEquals("", dots(view));
    }
}
