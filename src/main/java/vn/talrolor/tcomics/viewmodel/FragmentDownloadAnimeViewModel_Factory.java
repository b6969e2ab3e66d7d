/*
 * Creates FragmentDownloadAnimeViewModel for Dagger from three providers: the remote task data
 * source, a Context and a CoroutineDispatcher. get() resolves each and forwards them to
 * newInstance, which calls the constructor; create() is the static way to build the factory.
 */
package vn.talrolor.tcomics.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import vn.talrolor.tcomics.server.TasksDataSourceRemote;

public final class FragmentDownloadAnimeViewModel_Factory implements Factory<FragmentDownloadAnimeViewModel> {
  private final Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public FragmentDownloadAnimeViewModel_Factory(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.tasksRemoteDataSourceProvider = tasksRemoteDataSourceProvider;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FragmentDownloadAnimeViewModel get() {
    // All three providers are read on each call in constructor order, and each call returns a new
    // ViewModel.
    return newInstance(tasksRemoteDataSourceProvider.get(), contextProvider.get(), ioDispatcherProvider.get());
  }

  public static FragmentDownloadAnimeViewModel_Factory create(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FragmentDownloadAnimeViewModel_Factory(tasksRemoteDataSourceProvider, contextProvider, ioDispatcherProvider);
  }

  /**
   * Static so callers holding the concrete Context, data source and dispatcher can build the
   * ViewModel without providers.
   */
  public static FragmentDownloadAnimeViewModel newInstance(TasksDataSourceRemote tasksRemoteDataSource,
      Context context, CoroutineDispatcher ioDispatcher) {
    return new FragmentDownloadAnimeViewModel(tasksRemoteDataSource, context, ioDispatcher);
  }
}
