/*
 * Holds typed references to three views of the item_ads_banner layout: a Button, a FrameLayout and
 * the RelativeLayout rlAdsBanner. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.item_ads_banner, and binding to an existing view goes through ViewDataBinding.bind.
 * Each overload that lacks a component uses DataBindingUtil.getDefaultComponent() and forwards to
 * the overload that takes one.
 */
package vn.talrolor.tcomics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.talrolor.tcomics.R;

public abstract class ItemAdsBannerBinding extends ViewDataBinding {
  @NonNull
  public final Button btRewarded;

  @NonNull
  public final FrameLayout flAdsView;

  @NonNull
  public final RelativeLayout rlAdsBanner;

  /**
   * The constructor only stores the views it is given and does not check them, so a subclass must
   * pass views from the same inflated tree.
   */
  protected ItemAdsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btRewarded, FrameLayout flAdsView, RelativeLayout rlAdsBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRewarded = btRewarded;
    this.flAdsView = flAdsView;
    this.rlAdsBanner = rlAdsBanner;
  }

  @NonNull
  public static ItemAdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemAdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the new view tree; when attachToRoot is true, that tree has already
    // been added to root.
    return ViewDataBinding.<ItemAdsBannerBinding>inflateInternal(inflater, R.layout.item_ads_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemAdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the new tree has no parent.
    return ViewDataBinding.<ItemAdsBannerBinding>inflateInternal(inflater, R.layout.item_ads_banner, null, false, component);
  }

  public static ItemAdsBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ItemAdsBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_ads_banner.
    return (ItemAdsBannerBinding)bind(component, view, R.layout.item_ads_banner);
  }
}
