package vn.talrolor.tcomics.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAnimeReatedBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAdsContainer;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TextView tvStatusLoadingAnimeRead;
    protected ActivityAnimeReatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flAdsContainer, RecyclerView recyclerview, TextView tvStatusLoadingAnimeRead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAdsContainer = flAdsContainer;
        this.recyclerview = recyclerview;
        this.tvStatusLoadingAnimeRead = tvStatusLoadingAnimeRead;
    }
}
