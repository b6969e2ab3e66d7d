/*
 * Concrete binding for the horizontal reader layout, whose FrameLayout root includes the
 * chapter-title layout. The static block describes that include in slot 1 and the ids for slots 2
 * to 7, so mapBindings fills an eight-slot array. The child binding is then registered as local
 * field 0 and watched for changes. Invalidation, pending checks, the lifecycle owner and binding
 * execution all pass through to the child, so the two bindings refresh together.
 */
package vn.talrolor.tcomics.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import vn.talrolor.tcomics.R;

public class ActivityReadNewHorizontalBindingImpl extends ActivityReadNewHorizontalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: the root in 0, the include in 1, and six id-mapped views in 2 to 7. setIncludes
    // ties the item_details_title_chapter layout under root slot 0 to the binding stored in slot
    // 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"item_details_title_chapter"},
        new int[] {1},
        new int[] {vn.talrolor.tcomics.R.layout.item_details_title_chapter});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.ln_server, 3);
    sViewsWithIds.put(R.id.server1, 4);
    sViewsWithIds.put(R.id.server2, 5);
    sViewsWithIds.put(R.id.server3, 6);
    sViewsWithIds.put(R.id.server4, 7);
  }

  @NonNull
  private final FrameLayout mboundView0;

  public ActivityReadNewHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityReadNewHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, index 0, which is the included binding; its change events arrive in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (Button) bindings[4]
        , (Button) bindings[5]
        , (Button) bindings[6]
        , (Button) bindings[7]
        , (vn.talrolor.tcomics.databinding.ItemDetailsTitleChapterBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the child binding so that its changes reach this binding as local field 0.
    setContainedBinding(this.titleChapterReader);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks this layout's own state; the 0x1 bit for the child is set only by
        // onChangeTitleChapterReader.
        mDirtyFlags = 0x2L;
    }
    titleChapterReader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A child with pending work counts as pending here even when this binding's own flags are
    // zero.
    if (titleChapterReader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the child follows the same lifecycle.
    titleChapterReader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleChapterReader((vn.talrolor.tcomics.databinding.ItemDetailsTitleChapterBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleChapterReader(ItemDetailsTitleChapterBinding TitleChapterReader, int fieldId) {
    switch (fieldId) {
      // 0 means every property of the included binding changed
      case 0: {
        synchronized(this) {
            // For example, flags of 0x0 become 0x1 and a rebind becomes pending; executeBindings
            // later resets them to zero.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the child's pending bindings after this binding's own flags are cleared.
    executeBindingsOn(titleChapterReader);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): TitleChapterReader
      flag 1 (0x2L): null
  flag mapping end*/
}
