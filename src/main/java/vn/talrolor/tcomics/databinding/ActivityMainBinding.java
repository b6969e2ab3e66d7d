/*
 * Exposes the parts of a layout with a Button, two TextViews, a RecyclerView, a TabLayout, a
 * ViewPager and an included toolbar layout. Each is resolved before construction and held in a
 * final, non-null field.
 */
package vn.talrolor.tcomics.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final Button crawlerBt;
    /**
     * A binding of the included toolbar layout rather than a view; its own fields reach the views
     * inside that include.
     */
    @NonNull
    public final ItemToolbarBinding itemToolbar;
    @NonNull
    public final RecyclerView recyclerViewReaded;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvTileAnimeViewed;
    @NonNull
    public final TextView tvViewMore;
    @NonNull
    public final ViewPager viewpager;
    /**
     * A subclass passes every reference by position in this order.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button crawlerBt, ItemToolbarBinding itemToolbar, RecyclerView recyclerViewReaded,
            TabLayout tabLayout, TextView tvTileAnimeViewed, TextView tvViewMore,
            ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crawlerBt = crawlerBt;
        this.itemToolbar = itemToolbar;
        this.recyclerViewReaded = recyclerViewReaded;
        this.tabLayout = tabLayout;
        this.tvTileAnimeViewed = tvTileAnimeViewed;
        this.tvViewMore = tvViewMore;
        this.viewpager = viewpager;
    }
}
