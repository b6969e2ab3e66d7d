/*
 * Supplies the X509TrustManager returned by AppModule.getX509TrustManager and fails with
 * NullPointerException if that method returns null.
 */
package vn.talrolor.tcomics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.X509TrustManager;

public final class AppModule_GetX509TrustManagerFactory implements Factory<X509TrustManager> {
  @Override
  public X509TrustManager get() {
    return getX509TrustManager();
  }

  public static AppModule_GetX509TrustManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static X509TrustManager getX509TrustManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getX509TrustManager());
  }

  /**
   * The factory has no state, so one shared instance is enough. The holder class creates it lazily
   * on the first create call.
   */
  private static final class InstanceHolder {
    private static final AppModule_GetX509TrustManagerFactory INSTANCE = new AppModule_GetX509TrustManagerFactory();
  }
}
