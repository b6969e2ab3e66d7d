/*
 * Hilt_ActivityCrawRecycleView casts its component to this type and calls this method once.
 */
package vn.talrolor.tcomics.activity;

public interface ActivityCrawRecycleView_GeneratedInjector {
  void injectActivityCrawRecycleView(ActivityCrawRecycleView activityCrawRecycleView);
}
