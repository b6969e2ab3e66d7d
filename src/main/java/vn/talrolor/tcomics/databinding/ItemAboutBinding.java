/*
 * Exposes the single TextView of the item_about layout as the field tvRate. The inflate overloads
 * call ViewDataBinding.inflateInternal with R.layout.item_about, and the bind overloads call
 * ViewDataBinding.bind on a view that already exists. Versions without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package vn.talrolor.tcomics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.talrolor.tcomics.R;

public abstract class ItemAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRate;

  /**
   * tvRate is final and non-null, so it must be the TextView the subclass found in this same view
   * tree.
   */
  protected ItemAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRate = tvRate;
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root is used only to build layout parameters
    // for the inflated view.
    return ViewDataBinding.<ItemAboutBinding>inflateInternal(inflater, R.layout.item_about, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAboutBinding>inflateInternal(inflater, R.layout.item_about, null, false, component);
  }

  /**
   * Use this when the view was inflated elsewhere; the cast in the overload below expects a view
   * from item_about.
   */
  public static ItemAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ItemAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAboutBinding)bind(component, view, R.layout.item_about);
  }
}
