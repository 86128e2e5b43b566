/*
 * Click handler for one row's lock icon. It flips the entry's leading digit, rewrites that entry
 * in the list stored under "name", then updates the adapter item and rebinds. Clicks from all rows
 * share the adapter's clickCount, and every second one shows an interstitial first.
 */
package app.ui;

import android.view.View;

import app.ads.AdHelper;
import app.lock.store.PasswordStore;
import app.util.StringHelper;
import d.g.b.b.e.a.wn1;

public class ToggleLockListener implements View.OnClickListener {
    /**
     * The state, position and name are captured at bind time and stay fixed for this listener; a
     * rebind makes a new one.
     */
    public final int lockState;
    public final int position;
    public final String suffix;
    public final HomeAdapter adapter;

    public ToggleLockListener(HomeAdapter adapter, int position, int lockState, String suffix) {
        this.adapter = adapter;
        this.position = position;
        this.lockState = lockState;
        this.suffix = suffix;
    }

    @Override
    public void onClick(View v) {
        adapter.clickCount++;
        // Reaching 2 resets the count, so the ad shows on clicks 2, 4, 6 and so on.
        if (adapter.clickCount >= 2) {
            adapter.clickCount = 0;
            adapter.homeActivity.finishOnPause = false;
            AdHelper.showInterstitial(adapter.activity);
        }
        adapter.homeActivity.finishOnPause = false;
        String oldName = adapter.items.get(position);
        // Any state other than 0 becomes 0: "0Chat" turns into "1Chat", and "1Chat" into "0Chat".
        String newName = ((lockState == 0) ? "1" : "0") + suffix;

        // Only this row's whole entry is rewritten: a leading separator lets the first entry match
        // between separators like the others, and is cut off again.
        PasswordStore.putString(adapter.activity, "name",
                StringHelper.newBuilderFrom("").append(("------" + PasswordStore.getString(adapter.activity, "name")).replace("------" + oldName + "------", "------" + newName + "------").substring(6)).toString());

        PasswordStore.getString(adapter.activity, "name");

        // Locking leaves a pending message and type on AdHelper, while unlocking passes its
        // message to wn1.v right away.
        if (lockState == 0) {
            AdHelper.pendingMessage = "Locked Successfully";
            AdHelper.pendingType = 2;
        } else {
            wn1.v(adapter.activity, "Unlocked Successfully", 0, 3);
        }

        // Keeps the in-memory list the same as the store; notifyDataSetChanged then rebinds, so
        // new listeners get the new state.
        adapter.items.set(position, newName);
        adapter.notifyDataSetChanged();
    }
}
