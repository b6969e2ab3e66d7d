/*
 * Gives typed access to the three views of the fragment_search_novel layout: a progress bar, a
 * RecyclerView and a status TextView. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout resource, and each bind overload ends in
 * ViewDataBinding.bind. Either way, the view fields of the returned instance are filled by a
 * subclass constructor. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and then forward to their deprecated counterpart.
 */
package vn.talrolor.tcomics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.talrolor.tcomics.R;

public abstract class FragmentSearchNovelBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBarView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final TextView tvStatusLoading;

  /**
   * Subclasses pass the views they found in the inflated tree. The fields are final, so these
   * references never change after construction and stay tied to that one view hierarchy.
   */
  protected FragmentSearchNovelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBarView, RecyclerView recyclerViewSearch, TextView tvStatusLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarView = progressBarView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.tvStatusLoading = tvStatusLoading;
  }

  @NonNull
  public static FragmentSearchNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater's rule: when true, the inflated tree is added to root;
    // when false, root only supplies layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentSearchNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchNovelBinding>inflateInternal(inflater, R.layout.fragment_search_novel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchNovelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new tree is not attached anywhere and gets no layout
    // parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentSearchNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchNovelBinding>inflateInternal(inflater, R.layout.fragment_search_novel, null, false, component);
  }

  public static FragmentSearchNovelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static FragmentSearchNovelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_search_novel.
    return (FragmentSearchNovelBinding)bind(component, view, R.layout.fragment_search_novel);
  }
}
