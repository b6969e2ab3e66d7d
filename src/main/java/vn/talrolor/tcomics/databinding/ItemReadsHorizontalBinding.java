/*
 * Declares the three views of R.layout.item_reads_horizontal as public final fields: a retry
 * button, a progress bar and a SubsamplingScaleImageView. In this layout, the ivHomeItem field is
 * the zoomable SubsamplingScaleImageView, not a plain image view. The static inflate and bind
 * overloads without a component forward DataBindingUtil's default component to deprecated
 * overloads. Those overloads call inflateInternal, or the base bind for an existing view, with
 * this layout's id.
 */
package vn.talrolor.tcomics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import vn.talrolor.tcomics.R;

public abstract class ItemReadsHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final Button btRetry;

  /**
   * Typed as SubsamplingScaleImageView, so code that handles this field must use that library's
   * image-source API rather than plain ImageView calls.
   */
  @NonNull
  public final SubsamplingScaleImageView ivHomeItem;

  @NonNull
  public final ProgressBar pgIvView;

  protected ItemReadsHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btRetry, SubsamplingScaleImageView ivHomeItem, ProgressBar pgIvView) {
    // _localFieldCount tells the base class how many observable fields the subclass watches;
    // ItemReadsHorizontalBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btRetry = btRetry;
    this.ivHomeItem = ivHomeItem;
    this.pgIvView = pgIvView;
  }

  @NonNull
  public static ItemReadsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; the view is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemReadsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReadsHorizontalBinding>inflateInternal(inflater, R.layout.item_reads_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReadsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemReadsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false create a detached view without parent layout
    // parameters.
    return ViewDataBinding.<ItemReadsHorizontalBinding>inflateInternal(inflater, R.layout.item_reads_horizontal, null, false, component);
  }

  public static ItemReadsHorizontalBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ItemReadsHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view under R.layout.item_reads_horizontal, cast to this type.
    return (ItemReadsHorizontalBinding)bind(component, view, R.layout.item_reads_horizontal);
  }
}
