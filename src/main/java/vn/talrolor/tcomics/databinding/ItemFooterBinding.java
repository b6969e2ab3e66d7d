/*
 * Declares the three views of R.layout.item_footer (a retry button, a progress bar and an error
 * TextView) as public fields, along with the static ways to get a binding for that layout. Each
 * inflate or bind overload without a component passes DataBindingUtil's default component to its
 * deprecated twin. For inflate, that twin calls inflateInternal with the layout id; for bind, it
 * calls the base bind for a view that is already inflated. A subclass supplies the views through
 * the protected constructor.
 */
package vn.talrolor.tcomics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.talrolor.tcomics.R;

public abstract class ItemFooterBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewError;

  protected ItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonRetry, ProgressBar progressBar, TextView textViewError) {
    // _localFieldCount is how many observable fields the subclass tracks; ItemFooterBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRetry = buttonRetry;
    this.progressBar = progressBar;
    this.textViewError = textViewError;
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and the view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFooterBinding>inflateInternal(inflater, R.layout.item_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is created detached and without parent
    // layout parameters.
    return ViewDataBinding.<ItemFooterBinding>inflateInternal(inflater, R.layout.item_footer, null, false, component);
  }

  public static ItemFooterBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ItemFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view under R.layout.item_footer, cast to this type.
    return (ItemFooterBinding)bind(component, view, R.layout.item_footer);
  }
}
