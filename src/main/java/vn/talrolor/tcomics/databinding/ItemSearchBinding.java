/*
 * Exposes the five child views of the item_search layout as final public fields and offers static
 * inflate and bind factories. Every overload ends in inflateInternal or bind with
 * R.layout.item_search. Where the caller passes no component, DataBindingUtil's default component
 * is filled in. The subclass ItemSearchBindingImpl supplies the view instances through the
 * protected constructor, so callers only ever use the factories.
 */
package vn.talrolor.tcomics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.talrolor.tcomics.R;

public abstract class ItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView chapter;

  @NonNull
  public final AppCompatImageView ivHomeItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView tvHost;

  @NonNull
  public final AppCompatTextView tvTimeUpdateServer;

  /**
   * Each view field is assigned once here. _localFieldCount is the number of observable fields the
   * subclass tracks; ItemSearchBindingImpl passes 0.
   */
  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chapter, AppCompatImageView ivHomeItem, TextView title, AppCompatTextView tvHost,
      AppCompatTextView tvTimeUpdateServer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapter = chapter;
    this.ivHomeItem = ivHomeItem;
    this.title = title;
    this.tvHost = tvHost;
    this.tvTimeUpdateServer = tvTimeUpdateServer;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the returned root has no layout parameters from a parent
    // until it is added somewhere.
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, null, false, component);
  }

  public static ItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only if the view came from
    // item_search.
    return (ItemSearchBinding)bind(component, view, R.layout.item_search);
  }
}
