/*
 * Gives typed access to four views of the item_anime_readed layout: an image view, two TextViews
 * and an AppCompatTextView. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view through
 * ViewDataBinding.bind. Any overload called without a component fills in
 * DataBindingUtil.getDefaultComponent(). The class is abstract with a protected constructor, so
 * instances are subclass instances that receive their views at construction.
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

public abstract class ItemAnimeReadedBinding extends ViewDataBinding {
  @NonNull
  public final TextView chaperRead;

  @NonNull
  public final AppCompatImageView ivHomeItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView tvHost;

  /**
   * Parameters follow field-name order, not the view order in the layout. Two of them are plain
   * TextViews, so a subclass that swaps them still compiles and wires chaperRead and title to the
   * wrong views.
   */
  protected ItemAnimeReadedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chaperRead, AppCompatImageView ivHomeItem, TextView title, AppCompatTextView tvHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chaperRead = chaperRead;
    this.ivHomeItem = ivHomeItem;
    this.title = title;
    this.tvHost = tvHost;
  }

  @NonNull
  public static ItemAnimeReadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot decides whether the
    // new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemAnimeReadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAnimeReadedBinding>inflateInternal(inflater, R.layout.item_anime_readed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnimeReadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemAnimeReadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false leaves the inflated tree detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemAnimeReadedBinding>inflateInternal(inflater, R.layout.item_anime_readed, null, false, component);
  }

  public static ItemAnimeReadedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ItemAnimeReadedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAnimeReadedBinding)bind(component, view, R.layout.item_anime_readed);
  }
}
