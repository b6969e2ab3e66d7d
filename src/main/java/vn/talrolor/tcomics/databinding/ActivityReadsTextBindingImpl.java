/*
 * Builds this binding from one tree walk and keeps its included layout's binding in step with it.
 * The constructor maps 7 slots, casts them into the inherited fields, clears the CoordinatorLayout
 * root's tag, and links the include as a contained binding. Two dirty bits cover the include and
 * the whole layout. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * forward to the include.
 */
package vn.talrolor.tcomics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import vn.talrolor.tcomics.BR;
import vn.talrolor.tcomics.R;

public class ActivityReadsTextBindingImpl extends ActivityReadsTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits directly under the root at index 0, and its binding fills slot 1. The
        // five ID-mapped views take 2 to 6, so 7 slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_sheet_setting_layout"},
            new int[] {1},
            new int[] {vn.talrolor.tcomics.R.layout.bottom_sheet_setting_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webViewFrameNovel, 2);
        sViewsWithIds.put(R.id.pulltonextlayout, 3);
        sViewsWithIds.put(R.id.color_overlay, 4);
        sViewsWithIds.put(R.id.my_toolbar_read_text, 5);
        sViewsWithIds.put(R.id.progressBarText, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityReadsTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityReadsTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives one local observer slot, the id 0 handled in onFieldChange. The casts read
        // slots out of numeric order to match the parent's parameter order.
        super(bindingComponent, root, 1
            , (vn.talrolor.tcomics.databinding.BottomSheetSettingLayoutBinding) bindings[1]
            , (vn.talrolor.tcomics.customview.ReaderNavigationOverlayView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (vn.talrolor.tcomics.pulltonextlayout.PullToNextLayout) bindings[3]
            , (vn.talrolor.tcomics.customview.WebToonFrame) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Once linked, a rebind requested by the include is scheduled through this outer binding.
        setContainedBinding(this.bottomSheetSettingInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards a pending include bit; the include is invalidated
                // separately right after.
                mDirtyFlags = 0x2L;
        }
        bottomSheetSettingInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include makes this binding report pending as well.
        if (bottomSheetSettingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared; any variableId returns true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The include shares this binding's owner, so both defer and observe by one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bottomSheetSettingInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 returns false with no bit set.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheetSettingInclude((vn.talrolor.tcomics.databinding.BottomSheetSettingLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomSheetSettingInclude(vn.talrolor.tcomics.databinding.BottomSheetSettingLayoutBinding BottomSheetSettingInclude, int fieldId) {
        // Only BR._all marks the include dirty: 0x2 becomes 0x3. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // The bits are cleared without being read, so each pass runs the include's bindings
        // regardless of cause.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomSheetSettingInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BottomSheetSettingInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
