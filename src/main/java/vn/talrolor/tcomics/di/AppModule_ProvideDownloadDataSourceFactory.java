/*
 * Dagger factory for DownloadDataSource. get resolves a CoroutineDispatcher, a Context, a
 * TaskLocalDataSourceIf and a TasksDataSourceVN from its four providers and passes them, in that
 * order, to AppModule.provideDownloadDataSource. Nothing is cached here, so each get call builds
 * through the module again.
 */
package vn.talrolor.tcomics.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import vn.talrolor.tcomics.db.TaskLocalDataSourceIf;
import vn.talrolor.tcomics.server.en.DownloadDataSource;
import vn.talrolor.tcomics.server.vn.TasksDataSourceVN;

public final class AppModule_ProvideDownloadDataSourceFactory implements Factory<DownloadDataSource> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Provides the Context that is passed as the second argument to the module method.
   */
  private final Provider<Context> contentProvider;

  private final Provider<TaskLocalDataSourceIf> localTaskProvider;

  private final Provider<TasksDataSourceVN> tasksDataSourceVNProvider;

  public AppModule_ProvideDownloadDataSourceFactory(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contentProvider,
      Provider<TaskLocalDataSourceIf> localTaskProvider,
      Provider<TasksDataSourceVN> tasksDataSourceVNProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contentProvider = contentProvider;
    this.localTaskProvider = localTaskProvider;
    this.tasksDataSourceVNProvider = tasksDataSourceVNProvider;
  }

  @Override
  public DownloadDataSource get() {
    // Providers are asked in argument order, so if one of them throws, the later ones are never
    // called.
    return provideDownloadDataSource(dispatcherProvider.get(), contentProvider.get(), localTaskProvider.get(), tasksDataSourceVNProvider.get());
  }

  public static AppModule_ProvideDownloadDataSourceFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contentProvider,
      Provider<TaskLocalDataSourceIf> localTaskProvider,
      Provider<TasksDataSourceVN> tasksDataSourceVNProvider) {
    return new AppModule_ProvideDownloadDataSourceFactory(dispatcherProvider, contentProvider, localTaskProvider, tasksDataSourceVNProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so a missing data source fails at
   * construction rather than at first use.
   */
  public static DownloadDataSource provideDownloadDataSource(CoroutineDispatcher dispatcher,
      Context content, TaskLocalDataSourceIf localTask, TasksDataSourceVN tasksDataSourceVN) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDownloadDataSource(dispatcher, content, localTask, tasksDataSourceVN));
  }
}
