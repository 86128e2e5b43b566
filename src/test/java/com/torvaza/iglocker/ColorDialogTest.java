/*
 * Builds ColorDialog on a plain activity and checks how its type sets the icon, the header colour
 * and the button, how its texts and callback are wired, and that showing and dismissing run its
 * animations. It also checks the font fallback of CustomFontTextView.
 */
package com.torvaza.iglocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ShapeDrawable;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.ColorDialog;
import com.quaritec.lockscreen.util.CustomFontTextView;

/** The app's one-button dialog. */
@RunWith(RobolectricTestRunner.class)
public class ColorDialogTest {
    private Activity activity;

    @Before
    public void setUp() {
        Host.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void iconColourAndButtonFollowTheType() {
        // Each row is a type, followed by the icon drawable, colour and button background resource
        // that the type should pick.
        int[][] looks = {
                {ColorDialog.TYPE_INFO, R.drawable.ic_info, R.color.color_type_info, R.drawable.sel_btn},
                {ColorDialog.TYPE_HELP, R.drawable.ic_helpp, R.color.color_type_help, R.drawable.sel_btn_help},
                {ColorDialog.TYPE_WRONG, R.drawable.ic_wrong, R.color.color_type_wrong, R.drawable.sel_btn_wrong},
                {ColorDialog.TYPE_SUCCESS, R.drawable.ic_success, R.color.color_type_success, R.drawable.sel_btn_success},
                {ColorDialog.TYPE_WARNING, R.drawable.icon_warning, R.color.color_type_warning, R.drawable.sel_btn_warning}};
        for (int[] look : looks) {
            ColorDialog dialog = new ColorDialog(activity);
            dialog.type = look[0];
            dialog.show();
            int colour = activity.getColor(look[2]);
            // getCreatedFromResId ties each drawable to its resource, so only resource ids are
            // compared, not pixels.
            assertEquals(look[1], shadowOf(dialog.findViewById(R.id.logoIv).getBackground()).getCreatedFromResId());
            // The header strip's background is a ShapeDrawable whose paint carries the type
            // colour; the button text uses the same colour.
            assertEquals(colour, ((ShapeDrawable) dialog.findViewById(R.id.llTop).getBackground()).getPaint().getColor());
            assertEquals(colour, dialog.positiveButton.getCurrentTextColor());
            assertEquals(look[3], shadowOf(dialog.positiveButton.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void itsTextWithoutAFontNameTakesTheAppFont() {
        // The attribute set is empty, so the view has to fall back to a typeface on its own.
        assertNotNull(new CustomFontTextView(activity, Robolectric.buildAttributeSet().build()).getTypeface());
    }

    @Test
    public void itsButtonCallsBackAndShowAndDismissAnimate() {
        ColorDialog[] clicked = {null};
        ColorDialog dialog = new ColorDialog(activity);
        dialog.animate = true;
        dialog.titleText = "Title";
        dialog.messageText = "Message";
        dialog.buttonText = "Ok";
        // The callback dismisses the dialog itself, the same way AutoStartListener does.
        dialog.callback = d -> {
            clicked[0] = d;
            d.dismiss();
        };
        dialog.show();
        // show starts showAnimation on contentView because animate is set.
        assertSame(dialog.showAnimation, dialog.contentView.getAnimation());
        assertEquals("Title", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Message", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        assertEquals("Ok", ((TextView) dialog.findViewById(R.id.btnPositive)).getText().toString());

        dialog.findViewById(R.id.btnPositive).performClick();
        assertSame(dialog, clicked[0]);
        // Right after dismiss the dialog is still showing while dismissAnimation runs on
        // contentView; it closes only once the looper advances 300 ms.
        assertTrue(dialog.isShowing());
        assertSame(dialog.dismissAnimation, dialog.contentView.getAnimation());
        Host.idle(300);
        assertFalse(dialog.isShowing());
    }
}
