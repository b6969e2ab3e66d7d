/*
 * Exposes three views of a layout, a FrameLayout, a RecyclerView and a TextView. A subclass
 * constructor passes them in after the tree is walked, and final non-null fields keep them.
 */
package vn.talrolor.tcomics.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityNotifyBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAdsReated;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvStatusLoadingChina;
    /**
     * This argument order differs from the order of the array slots that the subclass reads from.
     */
    protected ActivityNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flAdsReated, RecyclerView recyclerView, TextView tvStatusLoadingChina) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAdsReated = flAdsReated;
        this.recyclerView = recyclerView;
        this.tvStatusLoadingChina = tvStatusLoadingChina;
    }
}
