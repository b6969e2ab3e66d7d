/*
 * Holds two views from an inflated layout that outside code needs by reference: a FrameLayout and
 * a RelativeLayout. A subclass constructor passes both in after they are found in the view tree,
 * and final fields keep them fixed from then on.
 */
package vn.talrolor.tcomics.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flToastExit;
    @NonNull
    public final RelativeLayout rlBaseContainer;
    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flToastExit, RelativeLayout rlBaseContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flToastExit = flToastExit;
        this.rlBaseContainer = rlBaseContainer;
    }
}
