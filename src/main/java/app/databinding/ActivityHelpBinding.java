/*
 * Holds the help screen's views for its data binding. The subclass passes every view of the layout
 * to the constructor, which forwards the component, root and local field count to ViewDataBinding
 * and keeps five of those views under new names. Code that drives the help screen reads only these
 * five fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quaritec.lockscreen.util.CustomFontTextView;

/**
 * Base for the help layout's binding. Only the views the help screen uses are kept as fields.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout bannerContainer;
    @NonNull
    public final ConstraintLayout defaultLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RelativeLayout autoStartLayout;
    @NonNull
    public final CustomFontTextView autoStartButton;

    /**
     * The calling subclass depends on this parameter order, so adding, removing or reordering a
     * parameter breaks that call even though most of the parameters are dropped.
     */
    public ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout adlayout, ConstraintLayout cnCommonInstruction, View dividerAsus
            , View dividerHeader, View dividerOppo, View dividerVivo, View dividerXiaomi
            , ImageView imgBack, LinearLayout llContact1, LinearLayout llContact2
            , LinearLayout llContact3, LinearLayout llContact4, RelativeLayout rlContactPermission
            , RelativeLayout rlTitle, CustomFontTextView textViewAsus
            , CustomFontTextView textViewAsusHint, CustomFontTextView textViewHeader
            , CustomFontTextView textViewOppo, CustomFontTextView textViewOppoHint
            , CustomFontTextView textViewVivo, CustomFontTextView textViewVivoHint
            , CustomFontTextView textViewXiaomi, CustomFontTextView textViewXiaomiHint
            , CustomFontTextView txtGrant) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only adlayout, cnCommonInstruction, imgBack, rlContactPermission and txtGrant are kept;
        // the other views cannot be reached through this binding.
        this.bannerContainer = adlayout;
        this.defaultLayout = cnCommonInstruction;
        this.backButton = imgBack;
        this.autoStartLayout = rlContactPermission;
        this.autoStartButton = txtGrant;
    }

}
