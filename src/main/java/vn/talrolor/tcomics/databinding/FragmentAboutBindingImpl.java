/*
 * Builds the about screen binding from an inflated ScrollView tree. Seven view ids in a static
 * table map to slots 1 to 7, and mapBindings gathers eight objects. The private constructor casts
 * them into the superclass fields in constructor-parameter order rather than slot order. A dirty
 * flag records pending rebinds, and because the layout has no variables or observed fields,
 * executing bindings only resets it.
 */
package vn.talrolor.tcomics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.talrolor.tcomics.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot must match the cast in the private constructor: auto_spinner at 3 becomes the
        // first argument, autoSpinner, and rvAbout at 7 becomes the fifth, rvAbout.
        sViewsWithIds.put(R.id.img_about, 1);
        sViewsWithIds.put(R.id.orientation_spinner, 2);
        sViewsWithIds.put(R.id.auto_spinner, 3);
        sViewsWithIds.put(R.id.auto_switch, 4);
        sViewsWithIds.put(R.id.save_pos_switch, 5);
        sViewsWithIds.put(R.id.tv_clear_data_cache, 6);
        sViewsWithIds.put(R.id.rvAbout, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the ScrollView root at 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Spinner) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The root is kept privately as mboundView0 rather than exposed, and its layout tag is
        // cleared before this binding is set on it as the root tag.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, as the super call passes 0 local fields, so no
        // field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
