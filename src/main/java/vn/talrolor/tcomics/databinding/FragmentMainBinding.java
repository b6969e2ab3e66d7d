/*
 * Abstract binding for the main screen, exposing an ImageCarousel, an image, two RecyclerViews, a
 * SwipeRefreshLayout and a status TextView as public fields. The inflate overloads supply the
 * default DataBindingComponent when omitted and delegate to inflateInternal with the fragment_main
 * layout. The bind overloads attach to a view that is already inflated. In both cases a concrete
 * subclass resolves the six fields from the view tree.
 */
package vn.talrolor.tcomics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aemerse.slider.ImageCarousel;

import vn.talrolor.tcomics.R;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageCarousel carouselTest;

  @NonNull
  public final ImageView imNovel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshHome;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvStatusHome;

  /**
   * The subclass must pass views in this parameter order; recyclerView and rvType share a type, so
   * swapping them would compile yet bind the wrong list.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageCarousel carouselTest, ImageView imNovel, RecyclerView recyclerView,
      SwipeRefreshLayout refreshHome, RecyclerView rvType, TextView tvStatusHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselTest = carouselTest;
    this.imNovel = imNovel;
    this.recyclerView = recyclerView;
    this.refreshHome = refreshHome;
    this.rvType = rvType;
    this.tvStatusHome = tvStatusHome;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_main into root, attaching only when attachToRoot is true, and returns the
    // binding for that layout.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited ViewDataBinding.bind with the fragment_main id and casts the result, so
    // the view should come from that layout.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
