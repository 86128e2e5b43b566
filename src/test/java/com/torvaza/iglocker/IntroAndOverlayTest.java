/*
 * Tests two small screens: the intro, whose close card appears only after a delayed post, and the
 * transparent overlay opened after the accessibility settings, which closes on a tap and moves its
 * task back on the Home key.
 */
package com.torvaza.iglocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import com.torvaza.iglocker.Activity.IntroScreenActivity;
import com.torvaza.iglocker.Activity.ShowViewTransparent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroAndOverlayTest {

    @Before
    public void setUp() {
        Host.reset();
    }

    @Test
    public void theIntroCloseCardShowsAfterNineSecondsAndCloses() {
        IntroScreenActivity intro = Robolectric.buildActivity(IntroScreenActivity.class).setup().get();
        View card = intro.findViewById(R.id.card_close);
        // At 8900 ms the card is still hidden and at 9000 ms it is visible, so the reveal is
        // posted for nine seconds.
        Host.idle(8900);
        assertEquals(View.INVISIBLE, card.getVisibility());
        Host.idle(100);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void theOverlayClosesOnATapAndHomeMovesItsTaskBack() {
        ShowViewTransparent overlay = Robolectric.buildActivity(ShowViewTransparent.class).setup().get();
        KeyEvent home = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME);
        // Returning true means the key was consumed; the shadow records the moveTaskToBack call.
        assertTrue(overlay.onKeyDown(KeyEvent.KEYCODE_HOME, home));
        assertTrue(shadowOf(overlay).isTaskMovedToBack());
        overlay.findViewById(R.id.layout).performClick();
        assertTrue(overlay.isFinishing());
    }
}
