/*
 * Fills this binding from one tree walk and keeps it in step with its two included layouts. The
 * constructor maps views into an 11-slot array, casts each into its inherited field, and links
 * both includes as contained bindings. Three dirty bits cover the layout and each include.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to both
 * includes, so callers deal only with this outer object.
 */
package vn.talrolor.tcomics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import vn.talrolor.tcomics.BR;
import vn.talrolor.tcomics.R;

public class ActivityDetailsEnglishBindingImpl extends ActivityDetailsEnglishBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The LinearLayout at index 1 hosts both includes, whose bindings go to slots 2 and 3.
        // With the root at 0 and seven ID-mapped views at 4 to 10, that makes 11 slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"item_details_header", "item_details_title_chapter"},
            new int[] {2, 3},
            new int[] {vn.talrolor.tcomics.R.layout.item_details_header,
                vn.talrolor.tcomics.R.layout.item_details_title_chapter});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backdrop, 4);
        sViewsWithIds.put(R.id.edSearch, 5);
        sViewsWithIds.put(R.id.iv_clear_search, 6);
        sViewsWithIds.put(R.id.ivFollow, 7);
        sViewsWithIds.put(R.id.download_all, 8);
        // The extra view takes slot 9, which pushes the RecyclerView to slot 10.
        sViewsWithIds.put(R.id.share_anime, 9);
        sViewsWithIds.put(R.id.recycler_view_details, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityDetailsEnglishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDetailsEnglishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sizes the local observer slots for the two ids handled in onFieldChange. The last
        // two casts read slot 10 and then slot 9 because the parent takes the RecyclerView before
        // the extra ImageView.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (vn.talrolor.tcomics.databinding.ItemDetailsHeaderBinding) bindings[2]
            , (vn.talrolor.tcomics.databinding.ItemDetailsTitleChapterBinding) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            );
        // Clearing these tags removes the markers that mapBindings used to find the root and the
        // include host.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Once linked, a rebind request from either include is scheduled through this binding
        // instead of on its own.
        setContainedBinding(this.itemDetailsHeaderToolbar);
        setContainedBinding(this.itemDetailsTitleChapter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 wipes any include bits, and both includes are invalidated
                // themselves, so the next pass refreshes all three.
                mDirtyFlags = 0x4L;
        }
        itemDetailsHeaderToolbar.invalidateAll();
        itemDetailsTitleChapter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include makes this binding report pending work even with its own bits at 0.
        if (itemDetailsHeaderToolbar.hasPendingBindings()) {
            return true;
        }
        if (itemDetailsTitleChapter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, nothing is stored and any variableId returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner, so their deferral and data observation follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemDetailsHeaderToolbar.setLifecycleOwner(lifecycleOwner);
        itemDetailsTitleChapter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown ids return false without touching the bits.
        switch (localFieldId) {
            case 0 :
                return onChangeItemDetailsHeaderToolbar((vn.talrolor.tcomics.databinding.ItemDetailsHeaderBinding) object, fieldId);
            case 1 :
                return onChangeItemDetailsTitleChapter((vn.talrolor.tcomics.databinding.ItemDetailsTitleChapterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDetailsHeaderToolbar(vn.talrolor.tcomics.databinding.ItemDetailsHeaderBinding ItemDetailsHeaderToolbar, int fieldId) {
        // Only BR._all marks the header dirty: 0x4 becomes 0x5. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailsTitleChapter(vn.talrolor.tcomics.databinding.ItemDetailsTitleChapterBinding ItemDetailsTitleChapter, int fieldId) {
        // BR._all ORs in 0x2, so 0x5 becomes 0x7 when both includes have changed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are reset without being read, so every pass runs both includes in a fixed
            // order.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemDetailsHeaderToolbar);
        executeBindingsOn(itemDetailsTitleChapter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ItemDetailsHeaderToolbar
        flag 1 (0x2L): ItemDetailsTitleChapter
        flag 2 (0x4L): null
    flag mapping end*/
}
