/*
 * Contract through which an activity component injects MainActivity's members.
 */
package vn.talrolor.tcomics.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
