/*
 * Gives typed access to the single AppCompatImageView named fab in the item_float_follow_button
 * layout. The inflate overloads create the view tree, and the bind overloads wrap an existing one.
 * Both routes go through the data binding library, which builds the concrete subclass and passes
 * in the view it found.
 */
package vn.talrolor.tcomics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.talrolor.tcomics.R;

public abstract class ItemFloatFollowButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView fab;

  /**
   * Only subclasses call this; fab is set once here from the view found in the tree.
   */
  protected ItemFloatFollowButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView fab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
  }

  @NonNull
  public static ItemFloatFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only provides layout params and
    // the tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemFloatFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_float_follow_button and returns the binding created
    // for its root.
    return ViewDataBinding.<ItemFloatFollowButtonBinding>inflateInternal(inflater, R.layout.item_float_follow_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFloatFollowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemFloatFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the tree stays detached and the root's XML layout params are not resolved
    // against a parent.
    return ViewDataBinding.<ItemFloatFollowButtonBinding>inflateInternal(inflater, R.layout.item_float_follow_button, null, false, component);
  }

  public static ItemFloatFollowButtonBinding bind(@NonNull View view) {
    // The view should be the root of an item_float_follow_button tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ItemFloatFollowButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.item_float_follow_button and its ViewDataBinding result is
    // cast to this type.
    return (ItemFloatFollowButtonBinding)bind(component, view, R.layout.item_float_follow_button);
  }
}
