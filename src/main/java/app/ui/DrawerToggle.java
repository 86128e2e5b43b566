/*
 * Passes the activity, drawer, toolbar and the two content-description string resources straight
 * to ActionBarDrawerToggle, which puts the toggle icon on the toolbar and opens or closes the
 * drawer when the icon is tapped.
 */
package app.ui;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.torvaza.iglocker.Activity.HomeActivity;

/**
 * The home screen's drawer toggle on its toolbar.
 */
public class DrawerToggle extends ActionBarDrawerToggle {
    public DrawerToggle(HomeActivity homeActivity, Activity activity, DrawerLayout drawerLayout,
            Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }
}
