/*
 * Concrete binding for the large-image reader layout, whose root is a FrameLayout. Construction
 * runs mapBindings over a seven-slot array, with slot 0 for the root and slots 1 to 6 for the ids
 * in sViewsWithIds. It then passes those views to the base constructor, clears the root's tag,
 * attaches itself to the root and requests a first rebind. With no variables or observed fields,
 * the dirty flag only records whether executeBindings has run since the last invalidateAll.
 */
package vn.talrolor.tcomics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.talrolor.tcomics.R;

public class ActivityReadLargeImageBindingImpl extends ActivityReadLargeImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webViewFrame, 1);
        sViewsWithIds.put(R.id.recycler_view_large, 2);
        sViewsWithIds.put(R.id.rl_auto_scroll, 3);
        sViewsWithIds.put(R.id.seekValue, 4);
        sViewsWithIds.put(R.id.fab_start, 5);
        sViewsWithIds.put(R.id.color_overlay, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityReadLargeImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityReadLargeImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts do not follow slot order: colorOverlay comes from slot 6 and webViewFrame from
        // slot 1, matching the base parameter list.
        super(bindingComponent, root, 0
            , (vn.talrolor.tcomics.customview.ReaderNavigationOverlayView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (vn.talrolor.tcomics.customview.WebToonRecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
            , (vn.talrolor.tcomics.customview.WebToonFrame) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for the whole layout; any nonzero value makes
                // hasPendingBindings report true until executeBindings resets it.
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
        return false;
    }


    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so binding amounts to clearing the flag under the
        // same lock that invalidateAll uses.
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
