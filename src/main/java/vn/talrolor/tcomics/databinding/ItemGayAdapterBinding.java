/*
 * Gives typed access to the views of the item_gay_adapter layout: chapter and title text, a delete
 * control, the tvHost label, and the cover inside an AspectRatioView. The inflate overloads build
 * the view tree and the bind overloads wrap one that already exists. In both cases the data
 * binding library creates the concrete subclass, which passes the found views to the protected
 * constructor. Overloads without a component forward DataBindingUtil's default.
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
import vn.talrolor.tcomics.customview.AspectRatioView;

public abstract class ItemGayAdapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView chapterTxt;

  @NonNull
  public final TextView delete;

  @NonNull
  public final AspectRatioView imageView;

  @NonNull
  public final AppCompatImageView ivHomeItem;

  @NonNull
  public final TextView title;

  /**
   * Unlike the plain TextView fields, this one is typed as AppCompatTextView to match the view
   * declared in the layout.
   */
  @NonNull
  public final AppCompatTextView tvHost;

  /**
   * Only subclasses call this, with views found in the tree; every field is final and set only
   * here.
   */
  protected ItemGayAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chapterTxt, TextView delete, AspectRatioView imageView, AppCompatImageView ivHomeItem,
      TextView title, AppCompatTextView tvHost) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterTxt = chapterTxt;
    this.delete = delete;
    this.imageView = imageView;
    this.ivHomeItem = ivHomeItem;
    this.title = title;
    this.tvHost = tvHost;
  }

  @NonNull
  public static ItemGayAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the new tree and does not
    // receive it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemGayAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_gay_adapter and returns the binding the library
    // builds for its root.
    return ViewDataBinding.<ItemGayAdapterBinding>inflateInternal(inflater, R.layout.item_gay_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGayAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemGayAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree stays detached and the root's XML layout params are not
    // resolved against a parent.
    return ViewDataBinding.<ItemGayAdapterBinding>inflateInternal(inflater, R.layout.item_gay_adapter, null, false, component);
  }

  public static ItemGayAdapterBinding bind(@NonNull View view) {
    // The view should be the root of an item_gay_adapter tree, since the lookup is keyed by that
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ItemGayAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding returned for the layout id is cast to this type.
    return (ItemGayAdapterBinding)bind(component, view, R.layout.item_gay_adapter);
  }
}
