/*
 * Dagger factory for CustomUserAgentNovel. get pulls a Context from its provider and passes it to
 * AppModule.getCustomUserAgentNovel, and nothing is cached between calls.
 */
package vn.talrolor.tcomics.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.talrolor.tcomics.server.CustomUserAgentNovel;

public final class AppModule_GetCustomUserAgentNovelFactory implements Factory<CustomUserAgentNovel> {
  private final Provider<Context> contextProvider;

  public AppModule_GetCustomUserAgentNovelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomUserAgentNovel get() {
    return getCustomUserAgentNovel(contextProvider.get());
  }

  public static AppModule_GetCustomUserAgentNovelFactory create(Provider<Context> contextProvider) {
    return new AppModule_GetCustomUserAgentNovelFactory(contextProvider);
  }

  /**
   * A null result from the module method raises NullPointerException here instead of being handed
   * to the injection site.
   */
  public static CustomUserAgentNovel getCustomUserAgentNovel(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getCustomUserAgentNovel(context));
  }
}
