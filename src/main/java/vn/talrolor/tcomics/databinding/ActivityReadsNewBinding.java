/*
 * Declares the handles for the main reader layout. These are a WebToonFrame, a
 * WebToonRecyclerView, a LinearLayout of four server Buttons, an auto-scroll RelativeLayout with
 * its seek bar and start button, a color overlay, and a FrameLayout exposed as viewFlContainer.
 * The static inflate overloads lead to inflateInternal with R.layout.activity_reads_new; the
 * non-deprecated ones pass DataBindingUtil.getDefaultComponent(). The bind overloads attach to an
 * existing view of that layout. The subclass fills all twelve final fields once, through the
 * protected constructor.
 */
package vn.talrolor.tcomics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public abstract class ActivityReadsNewBinding extends ViewDataBinding {
    @NonNull
    public final ReaderNavigationOverlayView colorOverlay;
    @NonNull
    public final AppCompatImageButton fabStart;
    @NonNull
    public final LinearLayout lnServer;
    @NonNull
    public final WebToonRecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlAutoScroll;
    @NonNull
    public final AppCompatSeekBar seekValue;
    @NonNull
    public final Button server1;
    @NonNull
    public final Button server2;
    @NonNull
    public final Button server3;
    @NonNull
    public final Button server4;
    /**
     * Unlike the other handles, this one is filled by the subclass from slot 0, the layout root.
     */
    @NonNull
    public final FrameLayout viewFlContainer;
    @NonNull
    public final WebToonFrame webViewFrame;
    /**
     * The parameter order is fixed here and the subclass's casts must match it exactly; swapping
     * any two of the four Buttons would still compile but would wire the wrong view.
     */
    protected ActivityReadsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ReaderNavigationOverlayView colorOverlay, AppCompatImageButton fabStart,
            LinearLayout lnServer, WebToonRecyclerView recyclerView, RelativeLayout rlAutoScroll,
            AppCompatSeekBar seekValue, Button server1, Button server2, Button server3,
            Button server4, FrameLayout viewFlContainer, WebToonFrame webViewFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorOverlay = colorOverlay;
        this.fabStart = fabStart;
        this.lnServer = lnServer;
        this.recyclerView = recyclerView;
        this.rlAutoScroll = rlAutoScroll;
        this.seekValue = seekValue;
        this.server1 = server1;
        this.server2 = server2;
        this.server3 = server3;
        this.server4 = server4;
        this.viewFlContainer = viewFlContainer;
        this.webViewFrame = webViewFrame;
    }
    @NonNull
    public static ActivityReadsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot chooses between adding the tree to root and using root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReadsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReadsNewBinding>inflateInternal(inflater, R.layout.activity_reads_new, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityReadsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReadsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller attaches the returned root itself.
        return ViewDataBinding.<ActivityReadsNewBinding>inflateInternal(inflater, R.layout.activity_reads_new, null, false, component);
    }
    public static ActivityReadsNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityReadsNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding of view against this layout id and casts it to this type.
        return (ActivityReadsNewBinding)bind(component, view, R.layout.activity_reads_new);
    }
}
