/*
 * Opens HelpActivity under Robolectric's default build and under each maker in a table. It checks
 * which instruction block is visible, the order of the banner ads and the back image. It also
 * checks that the grant button leads through a ColorDialog to the maker's settings package.
 */
package com.torvaza.iglocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.view.View;
import android.view.ViewGroup;

import com.torvaza.iglocker.Activity.HelpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import app.ads.ColorDialog;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Before
    public void setUp() {
        Host.reset();
    }

    @Test
    public void showsTheInstructionsAndBannersAndItsBackImageCloses() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Under the default build the test expects the common instructions to show and the
        // auto-start block to stay hidden.
        assertEquals(View.VISIBLE, help.findViewById(R.id.cn_common_instruction).getVisibility());
        assertEquals(View.GONE, help.findViewById(R.id.rl_contact_permission).getVisibility());
        // The AdMob banner's failure is posted, so the Facebook banner comes after it.
        ViewGroup banner = help.findViewById(R.id.adlayout);
        assertEquals(2, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(banner.getChildAt(1) instanceof com.facebook.ads.AdView);
        help.findViewById(R.id.img_back).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void onAutoStartMakersTheGrantButtonOpensTheMakersAutoStartScreen() {
        // Each row holds the manufacturer, the brand and the package that the grant flow must
        // open; both build fields are set to the same value.
        String[][] makers = {
                {"OPPO", "OPPO", "com.coloros.safecenter"},
                {"vivo", "vivo", "com.vivo.permissionmanager"},
                {"Xiaomi", "Xiaomi", "com.miui.securitycenter"},
                {"Letv", "Letv", "com.letv.android.letvsafe"},
        };
        for (String[] maker : makers) {
            ShadowBuild.setManufacturer(maker[0]);
            ShadowBuild.setBrand(maker[1]);
            HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
            // On these makers the common block is hidden and the auto-start block is shown
            // instead.
            assertEquals(View.GONE, help.findViewById(R.id.cn_common_instruction).getVisibility());
            assertEquals(View.VISIBLE, help.findViewById(R.id.rl_contact_permission).getVisibility());

            help.findViewById(R.id.txt_grant).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The maker name is the failure message, so a broken row names itself.
            assertTrue(maker[0], dialog instanceof ColorDialog && dialog.isShowing());
            dialog.findViewById(R.id.btnPositive).performClick();
            // The dialog's button starts the maker's screen through help, so the started intent is
            // read from help's shadow.
            ComponentName screen = shadowOf(help).getNextStartedActivity().getComponent();
            assertEquals(maker[2], screen.getPackageName());
            // After a second of looper time, the dialog has closed.
            Host.idle(1000);
            assertFalse(maker[0], dialog.isShowing());
        }
    }
}
