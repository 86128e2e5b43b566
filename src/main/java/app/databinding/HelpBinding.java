/*
 * Data binding for the help screen layout. The public constructor walks the root view once to
 * collect 25 views, and the private one casts each array entry and hands it to the
 * ActivityHelpBinding constructor before tagging the root and requesting the first rebind.
 * mDirtyFlags is the only mutable state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvaza.iglocker.R;
import com.quaritec.lockscreen.util.CustomFontTextView;

public class HelpBinding extends ActivityHelpBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Starts at -1L, but the constructor's invalidateAll overwrites it with 0x1L before the
     * binding is used.
     */
    public long mDirtyFlags = -1L;

    static {

        // Maps each layout id to its slot in the array returned by mapBindings; slot 0 is kept for
        // the root, so ids run from 1 to 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.adlayout, 3);
        sViewsWithIds.put(R.id.cn_common_instruction, 4);
        sViewsWithIds.put(R.id.textViewHeader, 5);
        sViewsWithIds.put(R.id.dividerHeader, 6);
        sViewsWithIds.put(R.id.textViewXiaomi, 7);
        sViewsWithIds.put(R.id.textViewXiaomiHint, 8);
        sViewsWithIds.put(R.id.dividerXiaomi, 9);
        sViewsWithIds.put(R.id.textViewOppo, 10);
        sViewsWithIds.put(R.id.textViewOppoHint, 11);
        sViewsWithIds.put(R.id.dividerOppo, 12);
        sViewsWithIds.put(R.id.textViewAsus, 13);
        sViewsWithIds.put(R.id.textViewAsusHint, 14);
        sViewsWithIds.put(R.id.dividerAsus, 15);
        sViewsWithIds.put(R.id.textViewVivo, 16);
        sViewsWithIds.put(R.id.textViewVivoHint, 17);
        sViewsWithIds.put(R.id.dividerVivo, 18);
        sViewsWithIds.put(R.id.rl_contact_permission, 19);
        sViewsWithIds.put(R.id.ll_contact_1, 20);
        sViewsWithIds.put(R.id.ll_contact_2, 21);
        sViewsWithIds.put(R.id.ll_contact_3, 22);
        sViewsWithIds.put(R.id.ll_contact_4, 23);
        sViewsWithIds.put(R.id.txt_grant, 24);
    }

    public HelpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover the root at index 0 plus the 24 ids above; a view missing from the layout
        // leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private HelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // R.id.img_back maps to 2, so bindings[2] is cast to ImageView and passed as the eighth
        // view. A cast that does not match the layout's view type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (View) bindings[15]
                , (View) bindings[6]
                , (View) bindings[12]
                , (View) bindings[18]
                , (View) bindings[9]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[23]
                , (RelativeLayout) bindings[19]
                , (RelativeLayout) bindings[1]
                , (CustomFontTextView) bindings[13]
                , (CustomFontTextView) bindings[14]
                , (CustomFontTextView) bindings[5]
                , (CustomFontTextView) bindings[10]
                , (CustomFontTextView) bindings[11]
                , (CustomFontTextView) bindings[16]
                , (CustomFontTextView) bindings[17]
                , (CustomFontTextView) bindings[7]
                , (CustomFontTextView) bindings[8]
                , (CustomFontTextView) bindings[24]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the tag data binding uses to find the root while mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so executing only clears the flag, which makes
        // hasPendingBindings return false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
