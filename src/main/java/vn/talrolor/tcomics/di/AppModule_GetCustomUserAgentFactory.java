/*
 * Dagger factory for CustomUserAgent. get pulls a Context from its provider and hands it to
 * AppModule.getCustomUserAgent, so each call builds through the module again.
 */
package vn.talrolor.tcomics.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.talrolor.tcomics.server.CustomUserAgent;

public final class AppModule_GetCustomUserAgentFactory implements Factory<CustomUserAgent> {
  private final Provider<Context> contextProvider;

  public AppModule_GetCustomUserAgentFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomUserAgent get() {
    return getCustomUserAgent(contextProvider.get());
  }

  public static AppModule_GetCustomUserAgentFactory create(Provider<Context> contextProvider) {
    return new AppModule_GetCustomUserAgentFactory(contextProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so
   * callers never receive null.
   */
  public static CustomUserAgent getCustomUserAgent(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getCustomUserAgent(context));
  }
}
