/*
 * Holds a Context and a menu entry list that starts empty, for a creator to fill.
 */
package app.swipe;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenuConfig {
    public Context context;

    public List<SwipeMenuEntry> menuItems;

    public SwipeMenuConfig(Context context) {
        this.context = context;
        menuItems = new ArrayList<>();
    }
}
