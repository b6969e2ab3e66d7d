/*
 * Exposes the parts of a layout that holds a Toolbar, a ProgressBar, three project-defined views
 * and an included layout. A subclass constructor passes each reference in once the tree has been
 * walked, and final non-null fields keep them.
 */
package vn.talrolor.tcomics.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import vn.talrolor.tcomics.customview.ReaderNavigationOverlayView;
import vn.talrolor.tcomics.customview.WebToonFrame;
import vn.talrolor.tcomics.pulltonextlayout.PullToNextLayout;

public abstract class ActivityReadsTextBinding extends ViewDataBinding {
    /**
     * A binding of an included layout, not a view; the views inside it are reached through its own
     * fields.
     */
    @NonNull
    public final BottomSheetSettingLayoutBinding bottomSheetSettingInclude;
    @NonNull
    public final ReaderNavigationOverlayView colorOverlay;
    @NonNull
    public final Toolbar myToolbarReadText;
    @NonNull
    public final ProgressBar progressBarText;
    @NonNull
    public final PullToNextLayout pulltonextlayout;
    @NonNull
    public final WebToonFrame webViewFrameNovel;
    /**
     * The argument order is positional and matches the field order above.
     */
    protected ActivityReadsTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomSheetSettingLayoutBinding bottomSheetSettingInclude,
            ReaderNavigationOverlayView colorOverlay, Toolbar myToolbarReadText,
            ProgressBar progressBarText, PullToNextLayout pulltonextlayout,
            WebToonFrame webViewFrameNovel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetSettingInclude = bottomSheetSettingInclude;
        this.colorOverlay = colorOverlay;
        this.myToolbarReadText = myToolbarReadText;
        this.progressBarText = progressBarText;
        this.pulltonextlayout = pulltonextlayout;
        this.webViewFrameNovel = webViewFrameNovel;
    }
}
