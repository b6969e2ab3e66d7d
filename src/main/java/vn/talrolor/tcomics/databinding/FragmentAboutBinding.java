/*
 * Abstract binding for the about screen, exposing three SwitchCompat controls, an image, an
 * orientation Spinner, a RecyclerView and a clear-cache TextView as public fields. Static inflate
 * overloads fill in the default DataBindingComponent and delegate to inflateInternal with the
 * fragment_about layout. The bind overloads attach to an already inflated view instead. Either
 * path yields a concrete subclass that resolves these fields from the view tree.
 */
package vn.talrolor.tcomics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.talrolor.tcomics.R;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat autoSpinner;

  @NonNull
  public final SwitchCompat autoSwitch;

  @NonNull
  public final ImageView imgAbout;

  @NonNull
  public final Spinner orientationSpinner;

  @NonNull
  public final RecyclerView rvAbout;

  @NonNull
  public final SwitchCompat savePosSwitch;

  @NonNull
  public final TextView tvClearDataCache;

  /**
   * Fields are assigned in parameter order, which the subclass must follow when casting its mapped
   * views; swapping two SwitchCompat arguments would silently swap the controls.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat autoSpinner, SwitchCompat autoSwitch, ImageView imgAbout,
      Spinner orientationSpinner, RecyclerView rvAbout, SwitchCompat savePosSwitch,
      TextView tvClearDataCache) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoSpinner = autoSpinner;
    this.autoSwitch = autoSwitch;
    this.imgAbout = imgAbout;
    this.orientationSpinner = orientationSpinner;
    this.rvAbout = rvAbout;
    this.savePosSwitch = savePosSwitch;
    this.tvClearDataCache = tvClearDataCache;
  }

  /**
   * Supplies DataBindingUtil's default component so callers need not pass one, then uses the
   * four-argument overload.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_about into root, attaching the result only when
    // attachToRoot is true, and returns the binding tied to that layout.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached; the caller must add it to
    // a parent itself.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited ViewDataBinding.bind with the fragment_about layout id and casts the
    // result to this type, so the view passed in should come from that layout.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
