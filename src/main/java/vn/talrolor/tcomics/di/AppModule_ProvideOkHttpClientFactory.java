/*
 * Serves the OkHttpClient binding. Its providers supply the context, the cache interceptor and the
 * trust manager; get() resolves them and hands them to the module's provideOkHttpClient, and the
 * static helper rejects a null client with a NullPointerException.
 */
package vn.talrolor.tcomics.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import vn.talrolor.tcomics.server.vn.CacheInterceptor;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<CacheInterceptor> cacheInterceptorProvider;

  private final Provider<X509TrustManager> trustManagerProvider;

  public AppModule_ProvideOkHttpClientFactory(
      Provider<Context> contextProvider, Provider<CacheInterceptor> cacheInterceptorProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    this.contextProvider = contextProvider;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
    this.trustManagerProvider = trustManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // The factory itself keeps no client: each get() resolves the three inputs again and builds a
    // new one.
    return provideOkHttpClient(contextProvider.get(), cacheInterceptorProvider.get(), trustManagerProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(
      Provider<Context> contextProvider, Provider<CacheInterceptor> cacheInterceptorProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    return new AppModule_ProvideOkHttpClientFactory(contextProvider, cacheInterceptorProvider, trustManagerProvider);
  }

  /**
   * The arguments must match the module method's order: context, then cache interceptor, then
   * trust manager.
   */
  public static OkHttpClient provideOkHttpClient(
      Context context, CacheInterceptor cacheInterceptor, X509TrustManager trustManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient(context, cacheInterceptor, trustManager));
  }
}
