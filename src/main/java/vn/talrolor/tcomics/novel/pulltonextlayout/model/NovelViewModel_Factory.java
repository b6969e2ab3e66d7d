/*
 * Creates NovelViewModel instances for Dagger from one TasksDataSourceRemote provider. get reads
 * that provider on each call and passes the result to newInstance, which calls the constructor.
 * Each call therefore returns a new view model.
 */
package vn.talrolor.tcomics.novel.pulltonextlayout.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.talrolor.tcomics.server.TasksDataSourceRemote;

public final class NovelViewModel_Factory implements Factory<NovelViewModel> {
  private final Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider;

  public NovelViewModel_Factory(Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider) {
    this.tasksRemoteDataSourceProvider = tasksRemoteDataSourceProvider;
  }

  @Override
  public NovelViewModel get() {
    // The provider is read here rather than in the constructor, so every get may receive a
    // different data source.
    return newInstance(tasksRemoteDataSourceProvider.get());
  }

  public static NovelViewModel_Factory create(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider) {
    return new NovelViewModel_Factory(tasksRemoteDataSourceProvider);
  }

  public static NovelViewModel newInstance(TasksDataSourceRemote tasksRemoteDataSource) {
    return new NovelViewModel(tasksRemoteDataSource);
  }
}
