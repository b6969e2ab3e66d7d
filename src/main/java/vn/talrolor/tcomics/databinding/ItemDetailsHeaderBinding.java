/*
 * Gives typed access to every view of the item_details_header layout, so callers can reach the
 * chapter buttons, cover, title and status rows directly. New trees come from the inflate
 * overloads and existing trees from bind. Both routes end in the data binding library, which makes
 * the concrete subclass and passes the views it found to the protected constructor. Overloads
 * without a component forward the default component from DataBindingUtil.
 */
package vn.talrolor.tcomics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.talrolor.tcomics.R;
import vn.talrolor.tcomics.customview.ExpandableTextView;

public abstract class ItemDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Button btNextChapter;

  @NonNull
  public final Button btPreChapter;

  @NonNull
  public final CardView imageView;

  @NonNull
  public final AppCompatImageView ivHomeItem;

  /**
   * Root view of the layout; the implementing subclass takes it from slot 0 of its view array.
   */
  @NonNull
  public final RelativeLayout rlContainerDetailsHeader;

  @NonNull
  public final ExpandableTextView status;

  @NonNull
  public final LinearLayoutCompat statusComicsLn;

  @NonNull
  public final TextView statusTextview;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayoutCompat viewLn;

  @NonNull
  public final TextView viewTextview;

  /**
   * Only subclasses call this, with views already looked up in the tree; each field is set once
   * here and never reassigned.
   */
  protected ItemDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btNextChapter, Button btPreChapter, CardView imageView, AppCompatImageView ivHomeItem,
      RelativeLayout rlContainerDetailsHeader, ExpandableTextView status,
      LinearLayoutCompat statusComicsLn, TextView statusTextview, TextView title,
      LinearLayoutCompat viewLn, TextView viewTextview) {
    // _localFieldCount sizes the base class's table of observed fields; the implementation passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btNextChapter = btNextChapter;
    this.btPreChapter = btPreChapter;
    this.imageView = imageView;
    this.ivHomeItem = ivHomeItem;
    this.rlContainerDetailsHeader = rlContainerDetailsHeader;
    this.status = status;
    this.statusComicsLn = statusComicsLn;
    this.statusTextview = statusTextview;
    this.title = title;
    this.viewLn = viewLn;
    this.viewTextview = viewTextview;
  }

  @NonNull
  public static ItemDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to build the root view's layout params and the
    // new tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_details_header and returns the binding the library
    // builds for its root.
    return ViewDataBinding.<ItemDetailsHeaderBinding>inflateInternal(inflater, R.layout.item_details_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ItemDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new tree stays detached and its root's XML layout params have no
    // parent to be resolved against.
    return ViewDataBinding.<ItemDetailsHeaderBinding>inflateInternal(inflater, R.layout.item_details_header, null, false, component);
  }

  public static ItemDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ItemDetailsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The library matches the view against R.layout.item_details_header and returns a
    // ViewDataBinding, hence the cast.
    return (ItemDetailsHeaderBinding)bind(component, view, R.layout.item_details_header);
  }
}
