/*
 * Abstract binding that keeps one non-null CardView reference next to the root view, binding
 * component and local field count held by ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    public CardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

}
