/*
 * Injector interface that Hilt_ReadsNewActivity casts its component to inside inject().
 */
package vn.talrolor.tcomics.activity;

public interface ReadsNewActivity_GeneratedInjector {
  void injectReadsNewActivity(ReadsNewActivity readsNewActivity);
}
