/*
 * Abstract binding for the search screen, exposing a ProgressBar, a results RecyclerView and a
 * status TextView as public fields. The inflate overloads default the DataBindingComponent and
 * delegate to inflateInternal with the fragment_search layout. The bind overloads attach to a view
 * already inflated from that layout. A concrete subclass resolves the three fields and passes them
 * to the protected constructor.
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

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBarView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final TextView tvStatusLoading;

  /**
   * Parameters come in ProgressBar, RecyclerView, TextView order, which the subclass follows even
   * though its slot numbers differ.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBarView, RecyclerView recyclerViewSearch, TextView tvStatusLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarView = progressBarView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.tvStatusLoading = tvStatusLoading;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_search into root, adding it only when attachToRoot is true, and returns
    // the typed binding.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited ViewDataBinding.bind with the fragment_search id and casts, so the view
    // should be that layout's root.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
