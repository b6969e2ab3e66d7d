/*
 * Creates ReadTextNovelViewModel instances for Dagger from a single TasksDataSourceRemote
 * provider. get reads the provider on each call and hands the result to newInstance. newInstance
 * calls the constructor directly, so each get yields a new view model.
 */
package vn.talrolor.tcomics.novel.pulltonextlayout;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.talrolor.tcomics.server.TasksDataSourceRemote;

public final class ReadTextNovelViewModel_Factory implements Factory<ReadTextNovelViewModel> {
  private final Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider;

  public ReadTextNovelViewModel_Factory(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider) {
    this.tasksRemoteDataSourceProvider = tasksRemoteDataSourceProvider;
  }

  @Override
  public ReadTextNovelViewModel get() {
    return newInstance(tasksRemoteDataSourceProvider.get());
  }

  public static ReadTextNovelViewModel_Factory create(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider) {
    return new ReadTextNovelViewModel_Factory(tasksRemoteDataSourceProvider);
  }

  /**
   * Static, so code that already holds a data source can build the view model without a provider.
   */
  public static ReadTextNovelViewModel newInstance(TasksDataSourceRemote tasksRemoteDataSource) {
    return new ReadTextNovelViewModel(tasksRemoteDataSource);
  }
}
