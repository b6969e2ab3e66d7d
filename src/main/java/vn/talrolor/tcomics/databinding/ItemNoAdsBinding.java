/*
 * Gives R.layout.item_no_ads a binding type that has no view fields, so callers reach only the
 * root through getRoot. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which call inflateInternal or the base bind with
 * this layout's id.
 */
package vn.talrolor.tcomics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.talrolor.tcomics.R;

public abstract class ItemNoAdsBinding extends ViewDataBinding {
  /**
   * There are no view arguments; only the component, the root and the count of observed fields
   * reach the base class.
   */
  protected ItemNoAdsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemNoAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true; root still supplies the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemNoAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNoAdsBinding>inflateInternal(inflater, R.layout.item_no_ads, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemNoAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view without parent layout
    // parameters.
    return ViewDataBinding.<ItemNoAdsBinding>inflateInternal(inflater, R.layout.item_no_ads, null, false, component);
  }

  public static ItemNoAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ItemNoAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding of an already inflated view of R.layout.item_no_ads, cast to this type.
    return (ItemNoAdsBinding)bind(component, view, R.layout.item_no_ads);
  }
}
