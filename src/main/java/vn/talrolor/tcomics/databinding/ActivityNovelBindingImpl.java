/*
 * Binds the novel screen's layout to typed view references: a RelativeLayout root plus a toolbar,
 * two RecyclerViews, a SwipeRefreshLayout, a FrameLayout and a TextView. The public constructor
 * has mapBindings walk the view tree into a seven-slot array, with slot 0 for the root and slots 1
 * to 6 for the views listed in sViewsWithIds. The private constructor hands those slots to the
 * base class and then marks everything dirty. This layout has no variables or observed fields, so
 * the dirty-flag methods only track whether a rebind has been requested since the last
 * executeBindings.
 */
package vn.talrolor.tcomics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.talrolor.tcomics.R;

public class ActivityNovelBindingImpl extends ActivityNovelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the bindings array; for example, R.id.rvTypeNovel lands
        // in slot 2, which the private constructor passes as the RecyclerView fifth in the base
        // argument list.
        sViewsWithIds.put(R.id.my_toolbar, 1);
        sViewsWithIds.put(R.id.rvTypeNovel, 2);
        sViewsWithIds.put(R.id.refresh_home_novel, 3);
        sViewsWithIds.put(R.id.recycler_view_novel, 4);
        sViewsWithIds.put(R.id.tvStatusHomeNovel, 5);
        sViewsWithIds.put(R.id.rlContainerSearchNovel, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityNovelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNovelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing in this layout is observed; the casts follow the base
        // constructor's parameter order, not the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag before setRootTag attaches this binding to the root view.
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
