/*
 * Injector interface that Hilt_ReadNewHorizontalActivity casts its component to inside inject().
 */
package vn.talrolor.tcomics.activity;

public interface ReadNewHorizontalActivity_GeneratedInjector {
  void injectReadNewHorizontalActivity(ReadNewHorizontalActivity readNewHorizontalActivity);
}
