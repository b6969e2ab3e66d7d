/*
 * Declares the four views of R.layout.item_reads_large_image as public final fields: a retry
 * button, a SubsamplingScaleImageView in ivHomeItem, a progress bar and an AppCompatImageView in
 * subImageView. It also declares the static factories that create a binding for that layout. Each
 * inflate or bind overload without a component forwards DataBindingUtil's default component to a
 * deprecated overload. That overload calls inflateInternal, or the base bind for an existing view,
 * with the item_reads_large_image id. A subclass supplies the four views through the protected
 * constructor, in the order of its parameters.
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

public abstract class ItemReadsLargeImageBinding extends ViewDataBinding {
  @NonNull
  public final Button btRetry;

  /**
   * The zoomable tiled image view from the subsampling-scale-image-view library; the plain image
   * view in this layout is subImageView.
   */
  @NonNull
  public final SubsamplingScaleImageView ivHomeItem;

  @NonNull
  public final ProgressBar pgIvView;

  /**
   * A plain AppCompatImageView that sits next to ivHomeItem in the same layout.
   */
  @NonNull
  public final AppCompatImageView subImageView;

  protected ItemReadsLargeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btRetry, SubsamplingScaleImageView ivHomeItem, ProgressBar pgIvView,
      AppCompatImageView subImageView) {
    // _localFieldCount is the number of observable fields the subclass watches; the views below
    // are stored after the base constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btRetry = btRetry;
    this.ivHomeItem = ivHomeItem;
    this.pgIvView = pgIvView;
    this.subImageView = subImageView;
  }

  @NonNull
  public static ItemReadsLargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and the view is attached to it only if attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemReadsLargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReadsLargeImageBinding>inflateInternal(inflater, R.layout.item_reads_large_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReadsLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemReadsLargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, giving a detached view without parent
    // layout parameters.
    return ViewDataBinding.<ItemReadsLargeImageBinding>inflateInternal(inflater, R.layout.item_reads_large_image, null, false, component);
  }

  public static ItemReadsLargeImageBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ItemReadsLargeImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view under R.layout.item_reads_large_image, cast to this type.
    return (ItemReadsLargeImageBinding)bind(component, view, R.layout.item_reads_large_image);
  }
}
