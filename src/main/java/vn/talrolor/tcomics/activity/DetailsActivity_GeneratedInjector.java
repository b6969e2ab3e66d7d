/*
 * Hilt_DetailsActivity casts its component to this and calls it once with itself.
 */
package vn.talrolor.tcomics.activity;

public interface DetailsActivity_GeneratedInjector {
  void injectDetailsActivity(DetailsActivity detailsActivity);
}
