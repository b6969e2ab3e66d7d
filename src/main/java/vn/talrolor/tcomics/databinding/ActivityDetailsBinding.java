/*
 * Exposes the parts of a layout that holds four ImageViews, an EditText, a RecyclerView and two
 * included layouts. A subclass constructor passes every reference in, already resolved from the
 * tree, and final non-null fields keep them.
 */
package vn.talrolor.tcomics.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backdrop;
    @NonNull
    public final ImageView downloadAll;
    @NonNull
    public final EditText edSearch;
    /**
     * These two are bindings of included layouts, not views; the views inside each include are
     * reached through the included binding's own fields.
     */
    @NonNull
    public final ItemDetailsHeaderBinding itemDetailsHeaderToolbar;
    @NonNull
    public final ItemDetailsTitleChapterBinding itemDetailsTitleChapter;
    @NonNull
    public final ImageView ivClearSearch;
    @NonNull
    public final ImageView ivFollow;
    @NonNull
    public final RecyclerView recyclerViewDetails;
    /**
     * References arrive by position in this order, and the subclass's casts must follow it.
     */
    protected ActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backdrop, ImageView downloadAll, EditText edSearch,
            ItemDetailsHeaderBinding itemDetailsHeaderToolbar,
            ItemDetailsTitleChapterBinding itemDetailsTitleChapter, ImageView ivClearSearch,
            ImageView ivFollow, RecyclerView recyclerViewDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backdrop = backdrop;
        this.downloadAll = downloadAll;
        this.edSearch = edSearch;
        this.itemDetailsHeaderToolbar = itemDetailsHeaderToolbar;
        this.itemDetailsTitleChapter = itemDetailsTitleChapter;
        this.ivClearSearch = ivClearSearch;
        this.ivFollow = ivFollow;
        this.recyclerViewDetails = recyclerViewDetails;
    }
}
