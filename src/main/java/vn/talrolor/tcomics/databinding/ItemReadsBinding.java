/*
 * Declares the four views of R.layout.item_reads as public final fields: a retry button, an
 * AppCompatImageView, a SubsamplingScaleImageView and a progress bar. It also declares the static
 * factories that produce a binding for that layout. Each inflate or bind overload without a
 * component forwards DataBindingUtil's default component to a deprecated overload that takes it.
 * Those overloads call inflateInternal, or the base bind for an existing view, with the item_reads
 * layout id. A subclass passes the views in through the protected constructor.
 */
package vn.talrolor.tcomics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import vn.talrolor.tcomics.R;

public abstract class ItemReadsBinding extends ViewDataBinding {
  @NonNull
  public final Button btRetry;

  @NonNull
  public final AppCompatImageView ivHomeItem;

  /**
   * A zoomable view from the subsampling-scale-image-view library, which decodes large images in
   * tiles; here it sits alongside the plain ivHomeItem view.
   */
  @NonNull
  public final SubsamplingScaleImageView ivLargeItem;

  @NonNull
  public final ProgressBar pgIvView;

  protected ItemReadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btRetry, AppCompatImageView ivHomeItem, SubsamplingScaleImageView ivLargeItem,
      ProgressBar pgIvView) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // ItemReadsBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btRetry = btRetry;
    this.ivHomeItem = ivHomeItem;
    this.ivLargeItem = ivLargeItem;
    this.pgIvView = pgIvView;
  }

  @NonNull
  public static ItemReadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters; the view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemReadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReadsBinding>inflateInternal(inflater, R.layout.item_reads, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemReadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<ItemReadsBinding>inflateInternal(inflater, R.layout.item_reads, null, false, component);
  }

  public static ItemReadsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ItemReadsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view under R.layout.item_reads, cast to this type.
    return (ItemReadsBinding)bind(component, view, R.layout.item_reads);
  }
}
