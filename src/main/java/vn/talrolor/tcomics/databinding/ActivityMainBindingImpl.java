/*
 * Builds the main binding from one tree walk and keeps its included toolbar binding in step with
 * it. The constructor maps 8 slots, casts them into the inherited fields, and links the toolbar as
 * a contained binding. Two dirty bits track the toolbar and the layout as a whole. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings forward to the toolbar, so callers
 * only drive this object.
 */
package vn.talrolor.tcomics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import vn.talrolor.tcomics.BR;
import vn.talrolor.tcomics.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include hangs directly off the root (index 0), and its binding lands in slot 1. The
        // root plus the six ID-mapped views at 2 to 7 make 8 slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_toolbar"},
            new int[] {1},
            new int[] {vn.talrolor.tcomics.R.layout.item_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTileAnimeViewed, 2);
        sViewsWithIds.put(R.id.tvViewMore, 3);
        sViewsWithIds.put(R.id.crawlerBt, 4);
        sViewsWithIds.put(R.id.recycler_view_readed, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observer slots, matching the single id 0 that onFieldChange
        // switches on.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (vn.talrolor.tcomics.databinding.ItemToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Linking the toolbar binding to this one makes its rebind requests go through this outer
        // object.
        setContainedBinding(this.itemToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is assigned, not OR-ed, so an earlier toolbar bit is dropped; the
                // toolbar is then invalidated on its own.
                mDirtyFlags = 0x2L;
        }
        itemToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar counts as pending here even when this object's bits are 0.
        if (itemToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables; nothing is stored and any variableId returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same owner, so its deferral and data observation follow this
        // layout's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemToolbar((vn.talrolor.tcomics.databinding.ItemToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemToolbar(vn.talrolor.tcomics.databinding.ItemToolbarBinding ItemToolbar, int fieldId) {
        // Only a BR._all change marks the toolbar dirty: from a clean 0 it gives 0x1. Other field
        // ids set nothing and return false.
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
        // No bit is tested after the reset, so every pass runs the toolbar's bindings whatever
        // caused it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ItemToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
