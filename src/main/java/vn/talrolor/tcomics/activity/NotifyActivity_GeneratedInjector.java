/*
 * Contract through which an activity component injects NotifyActivity's members.
 */
package vn.talrolor.tcomics.activity;

public interface NotifyActivity_GeneratedInjector {
  void injectNotifyActivity(NotifyActivity notifyActivity);
}
