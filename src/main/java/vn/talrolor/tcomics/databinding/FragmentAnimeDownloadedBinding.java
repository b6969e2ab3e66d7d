/*
 * Abstract binding for the downloaded-anime screen, exposing a RecyclerView and a status TextView
 * as public fields. The inflate overloads pick the default DataBindingComponent when none is given
 * and delegate to inflateInternal with the fragment_anime_downloaded layout. The bind overloads
 * wrap an already inflated view. A concrete subclass resolves both fields from the view tree and
 * passes them to the protected constructor.
 */
package vn.talrolor.tcomics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.talrolor.tcomics.R;

public abstract class FragmentAnimeDownloadedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewAnimeDownload;

  @NonNull
  public final TextView tvStatusAnimeRead;

  /**
   * Argument order matters: the subclass passes the RecyclerView first and the TextView second,
   * matching the assignments below.
   */
  protected FragmentAnimeDownloadedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewAnimeDownload, TextView tvStatusAnimeRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewAnimeDownload = recyclerViewAnimeDownload;
    this.tvStatusAnimeRead = tvStatusAnimeRead;
  }

  @NonNull
  public static FragmentAnimeDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentAnimeDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_anime_downloaded under root, adding it to root only when attachToRoot is
    // true, and returns the typed binding.
    return ViewDataBinding.<FragmentAnimeDownloadedBinding>inflateInternal(inflater, R.layout.fragment_anime_downloaded, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnimeDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentAnimeDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag inflate the view detached, so it carries no parent-derived
    // layout params until added somewhere.
    return ViewDataBinding.<FragmentAnimeDownloadedBinding>inflateInternal(inflater, R.layout.fragment_anime_downloaded, null, false, component);
  }

  public static FragmentAnimeDownloadedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static FragmentAnimeDownloadedBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts to this type, so the view
    // should be the root of fragment_anime_downloaded.
    return (FragmentAnimeDownloadedBinding)bind(component, view, R.layout.fragment_anime_downloaded);
  }
}
