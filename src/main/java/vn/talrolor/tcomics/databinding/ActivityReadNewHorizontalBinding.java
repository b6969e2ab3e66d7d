/*
 * Holds the typed handles for the horizontal reader layout: a RecyclerView, a LinearLayout with
 * four server Buttons, and the nested binding of an included chapter-title layout. Each static
 * inflate overload reaches inflateInternal with R.layout.activity_read_new_horizontal; the
 * non-deprecated ones add only the default component. The bind overloads wrap an existing view of
 * that layout. The concrete subclass supplies every view through the protected constructor.
 */
package vn.talrolor.tcomics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.talrolor.tcomics.R;

public abstract class ActivityReadNewHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnServer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button server1;

  @NonNull
  public final Button server2;

  @NonNull
  public final Button server3;

  @NonNull
  public final Button server4;

  /**
   * This is a child binding rather than a View; its own views are reached through it, and the
   * subclass keeps it in step on invalidation and rebinding.
   */
  @NonNull
  public final ItemDetailsTitleChapterBinding titleChapterReader;

  protected ActivityReadNewHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lnServer, RecyclerView recyclerView, Button server1,
      Button server2, Button server3, Button server4,
      ItemDetailsTitleChapterBinding titleChapterReader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnServer = lnServer;
    this.recyclerView = recyclerView;
    this.server1 = server1;
    this.server2 = server2;
    this.server3 = server3;
    this.server4 = server4;
    this.titleChapterReader = titleChapterReader;
  }

  @NonNull
  public static ActivityReadNewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or whether root only shapes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadNewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReadNewHorizontalBinding>inflateInternal(inflater, R.layout.activity_read_new_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadNewHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadNewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityReadNewHorizontalBinding>inflateInternal(inflater, R.layout.activity_read_new_horizontal, null, false, component);
  }

  public static ActivityReadNewHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadNewHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against this layout id; the cast assumes view was inflated
    // from that layout.
    return (ActivityReadNewHorizontalBinding)bind(component, view, R.layout.activity_read_new_horizontal);
  }
}
