/*
 * Drives HomeActivity under Robolectric with a chosen saved-chat value and checks the chat list,
 * the lock toggle with its ad pacing, swipe-to-delete, the double-back exit, the add button and
 * the drawer. Each test writes the "name" entry of PasswordStore through home() before the
 * activity is built, because Home reads it while starting. stored() reads the same entry back, so
 * every action is checked against what was persisted and not only against the screen. row() idles
 * the main looper before taking a view holder, so the list has rebound after each change.
 */
package com.torvaza.iglocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.torvaza.iglocker.Activity.ChangePasswordActivity;
import com.torvaza.iglocker.Activity.HelpActivity;
import com.torvaza.iglocker.Activity.HomeActivity;
import com.torvaza.iglocker.Activity.IntroScreenActivity;
import com.facebook.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.ads.AdHelper;
import app.ads.ColorDialog;
import app.lock.store.PasswordStore;
import app.ui.HomeAdapter;

/** The Home list, adding a chat and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class HomeListTest {

    @Before
    public void setUp() {
        Host.reset();
        // With the service reported as enabled, the add button can go straight to Instagram; the
        // test for the disabled path switches it off itself.
        Host.accessibility(true);
    }

    private static HomeActivity home(String names) {
        // Each chat is a lock digit, the name, and a "------" terminator, e.g.
        // "1Alice------0Bob------" holds two chats; setup() must come after this write.
        PasswordStore.putString(Host.app(), "name", names);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static String stored() {
        return PasswordStore.getString(Host.app(), "name");
    }

    /** The row at that position once the list has laid itself out again. */
    private static HomeAdapter.ItemViewHolder row(HomeActivity home, int position) {
        // Idling runs the pending layout passes; without them findViewHolderForAdapterPosition can
        // return null or a stale holder for a row just flipped or removed.
        Host.idle(100);
        return (HomeAdapter.ItemViewHolder) home.chatList.findViewHolderForAdapterPosition(position);
    }

    private static int lockIcon(HomeActivity home, int position) {
        // The shadow records which resource the drawable was inflated from, so the check compares
        // icon ids rather than pixels.
        return shadowOf(row(home, position).lockIcon.getDrawable()).getCreatedFromResId();
    }

    /** Hands the row to the swipe callback Home attached to its list, as a finished swipe does. */
    private static void swipe(HomeActivity home, int position) throws Exception {
        // ItemTouchHelper keeps its callback in the private field mCallback; reading it lets the
        // test call onSwiped directly instead of simulating a drag, and assumes the helper is the
        // list's first item decoration.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(home.chatList.getItemDecorationAt(0)))
                .onSwiped(row(home, position), ItemTouchHelper.LEFT);
    }

    @Test
    public void listsTheSavedChatsWithTheirLocks() {
        // A leading "1" marks a chat locked and "0" unlocked, so Alice must get ic_lockk and Bob
        // ic_lock_open.
        HomeActivity home = home("1Alice------0Bob------");
        assertEquals(View.VISIBLE, home.chatList.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.nochat).getVisibility());
        assertEquals(2, home.chatList.getAdapter().getItemCount());
        assertEquals("Alice", row(home, 0).title.getText().toString());
        assertEquals(R.drawable.ic_lockk, lockIcon(home, 0));
        assertEquals("Bob", row(home, 1).title.getText().toString());
        assertEquals(R.drawable.ic_lock_open, lockIcon(home, 1));
    }

    @Test
    public void aValueWithoutTheSeparatorShowsTheEmptyState() {
        // Without a "------" terminator no entry is complete, so Home hides the list and shows the
        // nochat view.
        HomeActivity home = home("1Alice");
        assertEquals(View.GONE, home.findViewById(R.id.list).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.nochat).getVisibility());
    }

    @Test
    public void theLockFlipsAndSavesLockWaitsForAnAdUnlockToastsAndEverySecondFlipShowsAnAd() {
        // A one-element array lets the anonymous subclass count show() calls; isLoaded always true
        // leaves only Home's own pacing to decide when an ad appears.
        int[] adsShown = {0};
        AdHelper.facebookInterstitial = new InterstitialAd(Host.app(), "") {
            @Override public boolean isAdLoaded() { return true; }
            @Override public void show() { adsShown[0]++; }
        };
        HomeActivity home = home("1Alice------0Bob------");

        row(home, 1).lockIcon.performClick();
        assertEquals("1Alice------1Bob------", stored());
        assertEquals(R.drawable.ic_lockk, lockIcon(home, 1));
        // After the first flip the lock message waits in AdHelper.pendingMessage instead of
        // becoming a toast, and no ad is shown yet.
        assertEquals("Locked Successfully", AdHelper.pendingMessage);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(0, adsShown[0]);

        // The second flip shows the ad and toasts its message at once; the third leaves the count
        // at 1, so ads come only on even-numbered flips.
        row(home, 0).lockIcon.performClick();
        assertEquals("0Alice------1Bob------", stored());
        assertEquals(R.drawable.ic_lock_open, lockIcon(home, 0));
        assertEquals("Unlocked Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, adsShown[0]);

        row(home, 1).lockIcon.performClick();
        assertEquals("0Alice------0Bob------", stored());
        assertEquals(1, adsShown[0]);
    }

    @Test
    public void aFlipChangesOnlyItsOwnEntry() {
        // "Bob" is a prefix of "Bobby", so flipping Bob must rewrite only its own entry and not
        // every entry that starts with the name.
        HomeActivity home = home("1Bob------1Bobby------");
        row(home, 0).lockIcon.performClick();
        assertEquals("0Bob------1Bobby------", stored());
    }

    @Test
    public void swipeDeletesTheRowAndSaves() throws Exception {
        // Removing the middle row shifts Cy to position 1; removing the first then leaves Cy
        // alone; removing the last leaves an empty stored value and the empty state.
        HomeActivity home = home("1Alice------0Bob------0Cy------");
        swipe(home, 1);
        assertEquals("1Alice------0Cy------", stored());
        assertEquals(2, home.chatList.getAdapter().getItemCount());
        assertEquals("Cy", row(home, 1).title.getText().toString());

        swipe(home, 0);
        assertEquals("0Cy------", stored());
        assertEquals(1, home.chatList.getAdapter().getItemCount());
        assertEquals("Cy", row(home, 0).title.getText().toString());

        swipe(home, 0);
        assertEquals("", stored());
        assertEquals(View.GONE, home.chatList.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.nochat).getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        // Back timing: the first press only toasts; 2001 ms later the window has passed, so the
        // second press counts as a new first press; 1900 ms after that the third press is inside
        // two seconds and finishes Home.
        HomeActivity home = home("");
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        Host.idle(2001);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        Host.idle(1900);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void addOpensInstagramAndArmsTheService() {
        // Registers a launcher activity for the Instagram package so Home can resolve a launch
        // intent for it.
        Host.install(Host.INSTAGRAM, Intent.CATEGORY_LAUNCHER);
        home("").findViewById(R.id.img_add).performClick();
        assertEquals(Host.INSTAGRAM, Host.nextStarted().getComponent().getPackageName());
        // openedInstagram is a static flag, which is why Host.reset clears it before every test.
        assertTrue(HomeActivity.openedInstagram);
    }

    @Test
    public void addWithoutInstagramOrWithTheServiceOffShowsADialog() {
        HomeActivity home = home("");
        home.findViewById(R.id.img_add).performClick();
        // With Instagram absent the dialog shows and nothing is started, even though the service
        // is on.
        assertEquals("Instagram Not Install", ((ColorDialog) ShadowDialog.getLatestDialog()).titleText);
        assertNull(Host.nextStarted());

        Host.install(Host.INSTAGRAM, Intent.CATEGORY_LAUNCHER);
        // Now Instagram is present but the service is off: the dialog's positive button opens
        // accessibility settings and Instagram is not launched.
        Host.accessibility(false);
        home.findViewById(R.id.img_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, Host.nextStarted().getAction());
        assertFalse(HomeActivity.openedInstagram);
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        HomeActivity home = home("");
        Menu menu = home.navigationView.getMenu();
        // Rate and share both point at the app's store page built from its package name; share
        // only needs to end with it.
        String store = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        menu.performIdentifierAction(R.id.nav_changepass, 0);
        assertEquals(ChangePasswordActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        menu.performIdentifierAction(R.id.nav_how_it_word, 0);
        assertEquals(IntroScreenActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        menu.performIdentifierAction(R.id.nav_help, 0);
        assertEquals(HelpActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        // Each nextStarted call removes the intent it returns, so every assert sees only what the
        // preceding action started; nav_home starts nothing.
        menu.performIdentifierAction(R.id.nav_home, 0);
        assertNull(Host.nextStarted());
        menu.performIdentifierAction(R.id.privacypolicy, 0);
        assertEquals("https", Host.nextStarted().getData().getScheme());
        menu.performIdentifierAction(R.id.rateapp, 0);
        assertEquals(store, Host.nextStarted().getDataString());
        menu.performIdentifierAction(R.id.shareapp, 0);
        Intent share = Host.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
    }
}
