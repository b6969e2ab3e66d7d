/*
 * Exposes the views of a layout with a Toolbar, two RecyclerViews, a SwipeRefreshLayout, a
 * FrameLayout and a TextView. A subclass constructor supplies each reference, already resolved
 * from the inflated tree, and final non-null fields keep them for callers that need direct access.
 */
package vn.talrolor.tcomics.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityNovelBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar myToolbar;
    @NonNull
    public final RecyclerView recyclerViewNovel;
    @NonNull
    public final SwipeRefreshLayout refreshHomeNovel;
    @NonNull
    public final FrameLayout rlContainerSearchNovel;
    @NonNull
    public final RecyclerView rvTypeNovel;
    @NonNull
    public final TextView tvStatusHomeNovel;
    /**
     * The arguments are positional. Two of them share the RecyclerView type, so a subclass that
     * swapped them would still compile but wire the wrong list.
     */
    protected ActivityNovelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Toolbar myToolbar, RecyclerView recyclerViewNovel, SwipeRefreshLayout refreshHomeNovel,
            FrameLayout rlContainerSearchNovel, RecyclerView rvTypeNovel, TextView tvStatusHomeNovel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myToolbar = myToolbar;
        this.recyclerViewNovel = recyclerViewNovel;
        this.refreshHomeNovel = refreshHomeNovel;
        this.rlContainerSearchNovel = rlContainerSearchNovel;
        this.rvTypeNovel = rvTypeNovel;
        this.tvStatusHomeNovel = tvStatusHomeNovel;
    }
}
