/*
 * Supplies the CacheInterceptor returned by AppModule.provideCacheNetwork and fails with
 * NullPointerException if that method returns null.
 */
package vn.talrolor.tcomics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import vn.talrolor.tcomics.server.vn.CacheInterceptor;

public final class AppModule_ProvideCacheNetworkFactory implements Factory<CacheInterceptor> {
  @Override
  public CacheInterceptor get() {
    return provideCacheNetwork();
  }

  public static AppModule_ProvideCacheNetworkFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CacheInterceptor provideCacheNetwork() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCacheNetwork());
  }

  /**
   * The factory holds no fields, so create hands every caller this one instance, built lazily when
   * the holder class is first loaded.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideCacheNetworkFactory INSTANCE = new AppModule_ProvideCacheNetworkFactory();
  }
}
