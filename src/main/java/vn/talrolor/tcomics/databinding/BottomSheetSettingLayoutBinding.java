/*
 * Abstract binding for the settings bottom sheet, exposing its LinearLayout root, two color-picker
 * views and two RecyclerViews as final public fields. A subclass resolves these views from the
 * inflated tree and passes them to the constructor, which stores them after the ViewDataBinding
 * setup.
 */
package vn.talrolor.tcomics.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomSheetSettingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomSheetSetting;
    /**
     * Both picker fields are typed as plain View, so callers can use only View methods on them,
     * such as setting click listeners.
     */
    @NonNull
    public final View btPickBackgroudColor;
    @NonNull
    public final View btPickTextColor;
    @NonNull
    public final RecyclerView rvFontDisplay;
    @NonNull
    public final RecyclerView rvSizeDisplay;
    protected BottomSheetSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomSheetSetting, View btPickBackgroudColor, View btPickTextColor,
            RecyclerView rvFontDisplay, RecyclerView rvSizeDisplay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetSetting = bottomSheetSetting;
        this.btPickBackgroudColor = btPickBackgroudColor;
        this.btPickTextColor = btPickTextColor;
        this.rvFontDisplay = rvFontDisplay;
        this.rvSizeDisplay = rvSizeDisplay;
    }
}
