/*
 * Declares the typed view handles for the large-image reader layout and the static entry points
 * that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_read_large_image, and the non-deprecated ones only add
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view that was already inflated
 * from that layout. The six final fields are filled once, through the protected constructor, from
 * views the subclass supplies.
 */
package vn.talrolor.tcomics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.talrolor.tcomics.R;
import vn.talrolor.tcomics.customview.ReaderNavigationOverlayView;
import vn.talrolor.tcomics.customview.WebToonFrame;
import vn.talrolor.tcomics.customview.WebToonRecyclerView;

public abstract class ActivityReadLargeImageBinding extends ViewDataBinding {
    @NonNull
    public final ReaderNavigationOverlayView colorOverlay;
    @NonNull
    public final AppCompatImageButton fabStart;
    @NonNull
    public final WebToonRecyclerView recyclerViewLarge;
    @NonNull
    public final RelativeLayout rlAutoScroll;
    @NonNull
    public final AppCompatSeekBar seekValue;
    @NonNull
    public final WebToonFrame webViewFrame;
    /**
     * Stores the views in the order received; the subclass decides which mapped slot goes to each
     * parameter.
     */
    protected ActivityReadLargeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ReaderNavigationOverlayView colorOverlay, AppCompatImageButton fabStart,
            WebToonRecyclerView recyclerViewLarge, RelativeLayout rlAutoScroll, AppCompatSeekBar seekValue,
            WebToonFrame webViewFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorOverlay = colorOverlay;
        this.fabStart = fabStart;
        this.recyclerViewLarge = recyclerViewLarge;
        this.rlAutoScroll = rlAutoScroll;
        this.seekValue = seekValue;
        this.webViewFrame = webViewFrame;
    }
    @NonNull
    public static ActivityReadLargeImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true adds the inflated tree to root,
        // while false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReadLargeImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReadLargeImageBinding>inflateInternal(inflater, R.layout.activity_read_large_image, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityReadLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReadLargeImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityReadLargeImageBinding>inflateInternal(inflater, R.layout.activity_read_large_image, null, false, component);
    }
    public static ActivityReadLargeImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityReadLargeImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this view against the layout id and casts the result to this
        // type.
        return (ActivityReadLargeImageBinding)bind(component, view, R.layout.activity_read_large_image);
    }
}
