/*
 * Serves the ChapterAnimeDAO binding: get() takes the database from the AppDb provider and passes
 * it to the module's provideChapterAnimeDao, and the static helper turns a null result into a
 * NullPointerException.
 */
package vn.talrolor.tcomics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.talrolor.tcomics.db.AppDb;
import vn.talrolor.tcomics.db.ChapterAnimeDAO;

public final class AppModule_ProvideChapterAnimeDaoFactory implements Factory<ChapterAnimeDAO> {
  /**
   * Held as a Provider, so the database is resolved on each get() rather than at construction.
   */
  private final Provider<AppDb> dbProvider;

  public AppModule_ProvideChapterAnimeDaoFactory(Provider<AppDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ChapterAnimeDAO get() {
    return provideChapterAnimeDao(dbProvider.get());
  }

  public static AppModule_ProvideChapterAnimeDaoFactory create(Provider<AppDb> dbProvider) {
    return new AppModule_ProvideChapterAnimeDaoFactory(dbProvider);
  }

  public static ChapterAnimeDAO provideChapterAnimeDao(AppDb db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideChapterAnimeDao(db));
  }
}
