/*
 * Builds TaskLocalDataSourceIml for Dagger from five providers: three DAOs, a coroutine dispatcher
 * and an Android Context. get asks each provider for a value at call time and passes the values,
 * in constructor order, to newInstance. This factory caches nothing, so every get call builds a
 * new data source.
 */
package vn.talrolor.tcomics.db;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TaskLocalDataSourceIml_Factory implements Factory<TaskLocalDataSourceIml> {
  /**
   * The providers are held rather than their values, so each dependency is resolved only when get
   * runs.
   */
  private final Provider<ItemAnimeDAO> itemAnimeDaoProvider;

  private final Provider<ChapterAnimeDAO> chapterUpdateDaoProvider;

  private final Provider<ImageUrlChapterDAO> imageChapterDaoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Context> contextProvider;

  public TaskLocalDataSourceIml_Factory(Provider<ItemAnimeDAO> itemAnimeDaoProvider,
      Provider<ChapterAnimeDAO> chapterUpdateDaoProvider,
      Provider<ImageUrlChapterDAO> imageChapterDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    this.itemAnimeDaoProvider = itemAnimeDaoProvider;
    this.chapterUpdateDaoProvider = chapterUpdateDaoProvider;
    this.imageChapterDaoProvider = imageChapterDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskLocalDataSourceIml get() {
    return newInstance(itemAnimeDaoProvider.get(), chapterUpdateDaoProvider.get(), imageChapterDaoProvider.get(), ioDispatcherProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers and resolves none of them.
   */
  public static TaskLocalDataSourceIml_Factory create(
      Provider<ItemAnimeDAO> itemAnimeDaoProvider,
      Provider<ChapterAnimeDAO> chapterUpdateDaoProvider,
      Provider<ImageUrlChapterDAO> imageChapterDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    return new TaskLocalDataSourceIml_Factory(itemAnimeDaoProvider, chapterUpdateDaoProvider, imageChapterDaoProvider, ioDispatcherProvider, contextProvider);
  }

  /**
   * Can also be called directly to build the data source from values already in hand, without
   * going through the providers.
   */
  public static TaskLocalDataSourceIml newInstance(ItemAnimeDAO itemAnimeDao,
      ChapterAnimeDAO chapterUpdateDao, ImageUrlChapterDAO imageChapterDao,
      CoroutineDispatcher ioDispatcher, Context context) {
    return new TaskLocalDataSourceIml(itemAnimeDao, chapterUpdateDao, imageChapterDao, ioDispatcher, context);
  }
}
