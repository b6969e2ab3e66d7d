/*
 * Dagger factory for ConnectToApiNovel. get fetches an OkHttpClient, a RefreshToken and a Context
 * from their providers, in that order, and passes them to AppModule.provideConnectNovelApi.
 */
package vn.talrolor.tcomics.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import vn.talrolor.tcomics.server.ConnectToApiNovel;
import vn.talrolor.tcomics.server.vn.RefreshToken;

public final class AppModule_ProvideConnectNovelApiFactory implements Factory<ConnectToApiNovel> {
  /**
   * The providers are asked anew on each get call, so this class decides nothing about whether the
   * client or token is shared between calls.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<RefreshToken> refreshTokenProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideConnectNovelApiFactory(Provider<OkHttpClient> httpClientProvider,
      Provider<RefreshToken> refreshTokenProvider, Provider<Context> contextProvider) {
    this.httpClientProvider = httpClientProvider;
    this.refreshTokenProvider = refreshTokenProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectToApiNovel get() {
    return provideConnectNovelApi(httpClientProvider.get(), refreshTokenProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideConnectNovelApiFactory create(
      Provider<OkHttpClient> httpClientProvider, Provider<RefreshToken> refreshTokenProvider,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideConnectNovelApiFactory(httpClientProvider, refreshTokenProvider, contextProvider);
  }

  /**
   * Static path for callers that already hold the three values. checkNotNullFromProvides turns a
   * null result from the module into a NullPointerException.
   */
  public static ConnectToApiNovel provideConnectNovelApi(OkHttpClient httpClient,
      RefreshToken refreshToken, Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConnectNovelApi(httpClient, refreshToken, context));
  }
}
