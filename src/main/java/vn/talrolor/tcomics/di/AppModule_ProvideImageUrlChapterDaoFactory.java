/*
 * Serves the ImageUrlChapterDAO binding: each get() resolves the database from its provider and
 * hands it to the module's provideImageUrlChapterDao, and the static helper rejects a null DAO
 * with a NullPointerException.
 */
package vn.talrolor.tcomics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.talrolor.tcomics.db.AppDb;
import vn.talrolor.tcomics.db.ImageUrlChapterDAO;

public final class AppModule_ProvideImageUrlChapterDaoFactory implements Factory<ImageUrlChapterDAO> {
  private final Provider<AppDb> dbProvider;

  public AppModule_ProvideImageUrlChapterDaoFactory(Provider<AppDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ImageUrlChapterDAO get() {
    // With a single AppDb, repeated calls read the same imageUrlAnimeDao property.
    return provideImageUrlChapterDao(dbProvider.get());
  }

  public static AppModule_ProvideImageUrlChapterDaoFactory create(Provider<AppDb> dbProvider) {
    return new AppModule_ProvideImageUrlChapterDaoFactory(dbProvider);
  }

  public static ImageUrlChapterDAO provideImageUrlChapterDao(AppDb db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideImageUrlChapterDao(db));
  }
}
