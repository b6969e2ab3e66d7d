/*
 * Concrete binding for the main reader layout. mapBindings fills a twelve-slot array, with slot 0
 * for the root and slots 1 to 11 for the ids in sViewsWithIds, and the base constructor receives
 * them in its own parameter order. The root has no separate field here because it is passed as
 * viewFlContainer. With no variables or observed fields, all state is a single dirty bit that
 * invalidateAll sets and executeBindings clears.
 */
package vn.talrolor.tcomics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.talrolor.tcomics.R;

public class ActivityReadsNewBindingImpl extends ActivityReadsNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webViewFrame, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.ln_server, 3);
        sViewsWithIds.put(R.id.server1, 4);
        sViewsWithIds.put(R.id.server2, 5);
        sViewsWithIds.put(R.id.server3, 6);
        sViewsWithIds.put(R.id.server4, 7);
        sViewsWithIds.put(R.id.rl_auto_scroll, 8);
        sViewsWithIds.put(R.id.seekValue, 9);
        sViewsWithIds.put(R.id.fab_start, 10);
        // Slot 11 goes to colorOverlay, the first base argument, so slot numbers and argument
        // positions differ.
        sViewsWithIds.put(R.id.color_overlay, 11);
    }

    public ActivityReadsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityReadsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (vn.talrolor.tcomics.customview.ReaderNavigationOverlayView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (vn.talrolor.tcomics.customview.WebToonRecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (vn.talrolor.tcomics.customview.WebToonFrame) bindings[1]
            );
        // Clears the root's tag through viewFlContainer, since that field holds slot 0, before
        // setRootTag attaches this binding to the root.
        this.viewFlContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the all-ones initial value becomes 0x1 once the
                // constructor calls this.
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
        // Nothing is observed, so no change event can mark this binding dirty.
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
