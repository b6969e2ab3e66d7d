/*
 * Exposes the item_type layout's CardView and its TextView as final public fields and offers
 * static inflate and bind factories. Every factory funnels into inflateInternal or bind with
 * R.layout.item_type, filling in the default DataBindingComponent when the caller gives none.
 * ItemTypeBindingImpl provides both views through the protected constructor.
 */
package vn.talrolor.tcomics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.talrolor.tcomics.R;

public abstract class ItemTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btType;

  @NonNull
  public final CardView cardType;

  /**
   * Both views are set once. _localFieldCount is 0 from ItemTypeBindingImpl, since it observes no
   * fields.
   */
  protected ItemTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btType, CardView cardType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btType = btType;
    this.cardType = cardType;
  }

  @NonNull
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated card to root. With false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTypeBinding>inflateInternal(inflater, R.layout.item_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attaching, the caller must add the returned card to a container.
    return ViewDataBinding.<ItemTypeBinding>inflateInternal(inflater, R.layout.item_type, null, false, component);
  }

  public static ItemTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ItemTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_type.
    return (ItemTypeBinding)bind(component, view, R.layout.item_type);
  }
}
