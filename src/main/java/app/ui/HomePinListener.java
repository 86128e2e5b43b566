package app.ui;

import com.torvaza.iglocker.Activity.HomeActivity;

public class HomePinListener implements e.a.a.f_2 {
    public final HomeActivity homeActivity;

    public HomePinListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void a(int i) {
        // True only when i is -1. Any other value leaves finishOnPause unchanged.
        if (Integer.toString(i).equals("-1")) {
            this.homeActivity.finishOnPause = false;
        }
    }
}
