/*
 * Injector interface that Hilt_ReadLargeImageActivity casts its component to inside inject().
 */
package vn.talrolor.tcomics.activity;

public interface ReadLargeImageActivity_GeneratedInjector {
  void injectReadLargeImageActivity(ReadLargeImageActivity readLargeImageActivity);
}
