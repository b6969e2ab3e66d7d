/*
 * Injector interface that Hilt_SplashActivity casts its component to inside inject().
 */
package vn.talrolor.tcomics.activity;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
