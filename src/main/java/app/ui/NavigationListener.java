/*
 * Routes drawer menu selections on HomeActivity. Each known item either opens another screen,
 * opens an address in a viewer app, or sends a share intent; the home item does nothing but close
 * the drawer. Every branch that leaves the activity first clears HomeActivity.finishOnPause, and
 * every branch closes the drawers after starting its intent.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import app.util.StringHelper;

import com.torvaza.iglocker.Activity.ChangePasswordActivity;
import com.torvaza.iglocker.Activity.HelpActivity;
import com.torvaza.iglocker.Activity.HomeActivity;
import com.torvaza.iglocker.Activity.IntroScreenActivity;
import com.torvaza.iglocker.R;
import com.google.android.material.navigation.NavigationView;

public class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final HomeActivity activity;

    public NavigationListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        Intent intent;

        switch (id) {
            case R.id.nav_changepass:
                // Cleared before startActivity because launching another activity pauses this one,
                // and that pause should already see false.
                this.activity.finishOnPause = false;
                intent = new Intent(activity, ChangePasswordActivity.class);
                this.activity.startActivity(intent);
                this.activity.drawerLayout.closeDrawers();
                break;
            case R.id.nav_how_it_word:
                this.activity.finishOnPause = false;
                intent = new Intent(activity, IntroScreenActivity.class);
                this.activity.startActivity(intent);
                this.activity.drawerLayout.closeDrawers();
                break;
            case R.id.nav_help:

                this.activity.finishOnPause = false;
                intent = new Intent(activity, HelpActivity.class);
                this.activity.startActivity(intent);
                this.activity.drawerLayout.closeDrawers();
                break;
            // Home leaves finishOnPause as it was, since nothing new is started.
            case R.id.nav_home:
                this.activity.drawerLayout.closeDrawers();

                break;
            case R.id.privacypolicy:
                this.activity.finishOnPause = false;
                Uri parse = Uri.parse("https://www.privacypolicygenerator.info/live.php?token=YOUR_POLICY_TOKEN");
                intent = new Intent(Intent.ACTION_VIEW, parse);
                this.activity.startActivity(intent);
                this.activity.drawerLayout.closeDrawers();
                break;
            case R.id.rateapp:
                this.activity.finishOnPause = false;
                // The store address is the fixed details prefix with the package name appended as
                // the id value.
                Uri parse2 = Uri.parse(StringHelper.newBuilderFrom("https://play.google.com/store/apps/details?id=").append(this.activity.getPackageName()).toString());
                intent = new Intent(Intent.ACTION_VIEW, parse2);
                this.activity.startActivity(intent);
                this.activity.drawerLayout.closeDrawers();
                break;

            case R.id.shareapp:
                this.activity.finishOnPause = false;
                // The shared text is built in three parts: the message passed with a blank-line
                // separator to StringHelper.newBuilderPair, then the app_name string, then a new
                // line and the store address ending in the package name.
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                StringBuilder sb = new StringBuilder();
                sb.append(StringHelper.newBuilderPair("Hey!\n\nDo you want your personal conversations to be safe and private?\n\nNow Lock your private chats or Group chats using Chat Lock For IG Locker!\n\nTry it out!", "\n\n"));
                sb.append(this.activity.getResources().getString(R.string.app_name));
                sb.append("\nhttps://play.google.com/store/apps/details?id=");
                sb.append(this.activity.getPackageName());
                intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                this.activity.startActivity(intent);
                this.activity.drawerLayout.closeDrawers();
                break;

        }

        // Returning true for any id, unmatched ones included, tells NavigationView to show the
        // item as selected.
        return true;
    }
}
