/*
 * Serves the qualified TaskLocalDataSourceIf binding. It holds one provider for each of the module
 * method's five inputs: the three DAOs, the dispatcher and the context. get() resolves all of them
 * and calls the module's provideLocalTasksDataSource through the static helper, which turns a null
 * result into a NullPointerException. The factory caches nothing, so each get() yields whatever
 * the module returns for fresh inputs.
 */
package vn.talrolor.tcomics.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import vn.talrolor.tcomics.db.ChapterAnimeDAO;
import vn.talrolor.tcomics.db.ImageUrlChapterDAO;
import vn.talrolor.tcomics.db.ItemAnimeDAO;
import vn.talrolor.tcomics.db.TaskLocalDataSourceIf;

public final class AppModule_ProvideLocalTasksDataSourceFactory implements Factory<TaskLocalDataSourceIf> {
  /**
   * The providers are stored in the same order as the module method's parameters, and get() passes
   * them on in that order.
   */
  private final Provider<ItemAnimeDAO> itemAnimeDaoProvider;

  private final Provider<ChapterAnimeDAO> chapterAnimeDaoProvider;

  private final Provider<ImageUrlChapterDAO> imageUrlChapterDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideLocalTasksDataSourceFactory(
      Provider<ItemAnimeDAO> itemAnimeDaoProvider,
      Provider<ChapterAnimeDAO> chapterAnimeDaoProvider,
      Provider<ImageUrlChapterDAO> imageUrlChapterDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider) {
    this.itemAnimeDaoProvider = itemAnimeDaoProvider;
    this.chapterAnimeDaoProvider = chapterAnimeDaoProvider;
    this.imageUrlChapterDaoProvider = imageUrlChapterDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskLocalDataSourceIf get() {
    // All five providers are resolved on each call; because the module method is unscoped, every
    // call builds a new TaskLocalDataSourceIml.
    return provideLocalTasksDataSource(itemAnimeDaoProvider.get(), chapterAnimeDaoProvider.get(), imageUrlChapterDaoProvider.get(), dispatcherProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideLocalTasksDataSourceFactory create(
      Provider<ItemAnimeDAO> itemAnimeDaoProvider,
      Provider<ChapterAnimeDAO> chapterAnimeDaoProvider,
      Provider<ImageUrlChapterDAO> imageUrlChapterDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideLocalTasksDataSourceFactory(itemAnimeDaoProvider, chapterAnimeDaoProvider, imageUrlChapterDaoProvider, dispatcherProvider, contextProvider);
  }

  /**
   * Callers pass ready values here instead of providers; the module is called once per use and its
   * result is checked for null.
   */
  public static TaskLocalDataSourceIf provideLocalTasksDataSource(
      ItemAnimeDAO itemAnimeDao, ChapterAnimeDAO chapterAnimeDao,
      ImageUrlChapterDAO imageUrlChapterDao, CoroutineDispatcher dispatcher, Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocalTasksDataSource(itemAnimeDao, chapterAnimeDao, imageUrlChapterDao, dispatcher, context));
  }
}
