/*
 * Serves the ItemAnimeDAO binding: get() resolves the database through the AppDb provider and
 * passes it to the module's provideItemAnimeDao, whose null result is turned into a
 * NullPointerException.
 */
package vn.talrolor.tcomics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.talrolor.tcomics.db.AppDb;
import vn.talrolor.tcomics.db.ItemAnimeDAO;

public final class AppModule_ProvideItemAnimeDaoFactory implements Factory<ItemAnimeDAO> {
  private final Provider<AppDb> dbProvider;

  public AppModule_ProvideItemAnimeDaoFactory(Provider<AppDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ItemAnimeDAO get() {
    // The provider is asked on every call, so this factory stores no DAO itself.
    return provideItemAnimeDao(dbProvider.get());
  }

  public static AppModule_ProvideItemAnimeDaoFactory create(Provider<AppDb> dbProvider) {
    return new AppModule_ProvideItemAnimeDaoFactory(dbProvider);
  }

  public static ItemAnimeDAO provideItemAnimeDao(AppDb db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideItemAnimeDao(db));
  }
}
