/*
 * Watches a ColorDialog's exit animation and closes the dialog once it ends, completing the
 * animated dismiss that ColorDialog.dismiss starts.
 */
package app.ads;

import android.view.animation.Animation;

public class DialogAnimationListener implements Animation.AnimationListener {
    public final ColorDialog dialog;

    public DialogAnimationListener(ColorDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onAnimationStart(Animation animation) {}

    /**
     * Posting to contentView runs the dismissal on a later pass of the UI thread, after this
     * animation callback returns.
     */
    @Override public void onAnimationEnd(Animation animation) {
        // The exit animation has finished, so dismiss the dialog without animating again.
        dialog.contentView.post(new Runnable() {
            @Override public void run() {
                ColorDialog.dismissWithoutAnimation(dialog);
            }
        });
    }

    @Override public void onAnimationRepeat(Animation animation) {}
}
