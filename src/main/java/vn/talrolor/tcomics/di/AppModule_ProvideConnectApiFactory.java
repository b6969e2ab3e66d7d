/*
 * Dagger factory for ConnectToApi. get fetches an OkHttpClient, a RefreshToken and a Context from
 * their providers, in that order, and passes them to AppModule.provideConnectApi.
 */
package vn.talrolor.tcomics.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import vn.talrolor.tcomics.server.ConnectToApi;
import vn.talrolor.tcomics.server.vn.RefreshToken;

public final class AppModule_ProvideConnectApiFactory implements Factory<ConnectToApi> {
  /**
   * Each provider is queried on every get call, so whether these dependencies are shared depends
   * on how the providers were scoped, not on this class.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<RefreshToken> refreshTokenProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideConnectApiFactory(Provider<OkHttpClient> httpClientProvider,
      Provider<RefreshToken> refreshTokenProvider, Provider<Context> contextProvider) {
    this.httpClientProvider = httpClientProvider;
    this.refreshTokenProvider = refreshTokenProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectToApi get() {
    return provideConnectApi(httpClientProvider.get(), refreshTokenProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideConnectApiFactory create(
      Provider<OkHttpClient> httpClientProvider, Provider<RefreshToken> refreshTokenProvider,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideConnectApiFactory(httpClientProvider, refreshTokenProvider, contextProvider);
  }

  /**
   * Static path for callers that already hold the three values. A null result from the module
   * throws NullPointerException instead of being returned.
   */
  public static ConnectToApi provideConnectApi(OkHttpClient httpClient,
      RefreshToken refreshToken, Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConnectApi(httpClient, refreshToken, context));
  }
}
