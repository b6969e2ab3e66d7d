/*
 * Gives typed access to two views of the item_details_chapter layout: an image view and a
 * TextView. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.item_details_chapter, and each bind overload reaches ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is supplied whenever the caller gives no component.
 */
package vn.talrolor.tcomics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.talrolor.tcomics.R;

public abstract class ItemDetailsChapterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imDownload;

  @NonNull
  public final TextView status;

  /**
   * The two views have different types, so a subclass cannot swap them without a compile error.
   * Both must still come from the same inflated tree.
   */
  protected ItemDetailsChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imDownload, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imDownload = imDownload;
    this.status = status;
  }

  @NonNull
  public static ItemDetailsChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when root is given and attachToRoot is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemDetailsChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailsChapterBinding>inflateInternal(inflater, R.layout.item_details_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemDetailsChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDetailsChapterBinding>inflateInternal(inflater, R.layout.item_details_chapter, null, false, component);
  }

  public static ItemDetailsChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ItemDetailsChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_details_chapter.
    return (ItemDetailsChapterBinding)bind(component, view, R.layout.item_details_chapter);
  }
}
