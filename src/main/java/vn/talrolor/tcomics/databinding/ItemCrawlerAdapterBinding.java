/*
 * Exposes four views of the item_crawler_adapter layout, an image view and three TextViews, as
 * final fields. Inflation runs through ViewDataBinding.inflateInternal with
 * R.layout.item_crawler_adapter, and binding of an existing view runs through
 * ViewDataBinding.bind. Every overload without a component substitutes
 * DataBindingUtil.getDefaultComponent() and then forwards to its deprecated counterpart.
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

public abstract class ItemCrawlerAdapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView chapterTxt;

  @NonNull
  public final TextView delete;

  @NonNull
  public final AppCompatImageView ivHomeItem;

  @NonNull
  public final TextView title;

  /**
   * Three parameters share the type TextView. A subclass that passes them in the wrong order still
   * compiles but wires chapterTxt, delete and title to the wrong views.
   */
  protected ItemCrawlerAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chapterTxt, TextView delete, AppCompatImageView ivHomeItem, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterTxt = chapterTxt;
    this.delete = delete;
    this.ivHomeItem = ivHomeItem;
    this.title = title;
  }

  @NonNull
  public static ItemCrawlerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemCrawlerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCrawlerAdapterBinding>inflateInternal(inflater, R.layout.item_crawler_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCrawlerAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemCrawlerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new tree is neither attached nor given layout parameters by a container.
    return ViewDataBinding.<ItemCrawlerAdapterBinding>inflateInternal(inflater, R.layout.item_crawler_adapter, null, false, component);
  }

  public static ItemCrawlerAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ItemCrawlerAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from item_crawler_adapter.
    return (ItemCrawlerAdapterBinding)bind(component, view, R.layout.item_crawler_adapter);
  }
}
