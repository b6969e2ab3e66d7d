/*
 * Supplies the AppDb built by AppModule.provideDataBase from a Context. This factory caches
 * nothing, so each get call asks the module again.
 */
package vn.talrolor.tcomics.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.talrolor.tcomics.db.AppDb;

public final class AppModule_ProvideDataBaseFactory implements Factory<AppDb> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDb get() {
    return provideDataBase(contextProvider.get());
  }

  public static AppModule_ProvideDataBaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDataBaseFactory(contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns no database, so injection fails here rather
   * than at first use.
   */
  public static AppDb provideDataBase(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataBase(context));
  }
}
