/*
 * Serves the ParseDataBase binding: get() resolves the context and calls the module's
 * provideParseData, which picks the parser by current language, and a null result becomes a
 * NullPointerException.
 */
package vn.talrolor.tcomics.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.talrolor.tcomics.server.vn.ParseDataBase;

public final class AppModule_ProvideParseDataFactory implements Factory<ParseDataBase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideParseDataFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ParseDataBase get() {
    // The language is read inside the module on every call, so later calls may return a parser for
    // another site.
    return provideParseData(contextProvider.get());
  }

  public static AppModule_ProvideParseDataFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideParseDataFactory(contextProvider);
  }

  public static ParseDataBase provideParseData(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideParseData(context));
  }
}
