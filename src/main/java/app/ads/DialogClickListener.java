/*
 * Forwards a button click to the dialog's callback, read at click time; with no callback set the
 * click does nothing.
 */
package app.ads;

import android.view.View;

public class DialogClickListener implements View.OnClickListener {
    public final ColorDialog dialog;

    public DialogClickListener(ColorDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        ColorDialog.ButtonCallback c = dialog.callback;
        if (c != null) c.onButtonClick(dialog);
    }
}
