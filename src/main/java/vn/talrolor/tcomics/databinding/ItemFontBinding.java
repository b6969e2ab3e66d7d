/*
 * Gives typed access to the two views of the item_font layout: the btType TextView and the
 * CardView around it. The inflate overloads build a new tree from R.layout.item_font, and the bind
 * overloads wrap an existing one. Both routes end in the data binding library, which creates the
 * concrete subclass with the views already found.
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

public abstract class ItemFontBinding extends ViewDataBinding {
  @NonNull
  public final TextView btType;

  @NonNull
  public final CardView cardFont;

  /**
   * Only subclasses call this; both fields are final and assigned here from views found in the
   * tree.
   */
  protected ItemFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btType, CardView cardFont) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btType = btType;
    this.cardFont = cardFont;
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the tree is added to root
    // or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_font and returns the binding the library makes for
    // its root view.
    return ViewDataBinding.<ItemFontBinding>inflateInternal(inflater, R.layout.item_font, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree is detached and its root's XML layout params have no parent
    // to be resolved against.
    return ViewDataBinding.<ItemFontBinding>inflateInternal(inflater, R.layout.item_font, null, false, component);
  }

  public static ItemFontBinding bind(@NonNull View view) {
    // The view should be the root of an item_font tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ItemFontBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding by layout id and returns ViewDataBinding, hence the cast.
    return (ItemFontBinding)bind(component, view, R.layout.item_font);
  }
}
