/*
 * Creates FragmentSearchViewModelNovel instances for Dagger from a single TasksDataSourceRemote
 * provider. get reads the provider on every call and passes the result to newInstance, which
 * invokes the constructor. Each call therefore produces a new view model.
 */
package vn.talrolor.tcomics.novel.pulltonextlayout.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.talrolor.tcomics.server.TasksDataSourceRemote;

public final class FragmentSearchViewModelNovel_Factory implements Factory<FragmentSearchViewModelNovel> {
  private final Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider;

  public FragmentSearchViewModelNovel_Factory(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider) {
    this.tasksRemoteDataSourceProvider = tasksRemoteDataSourceProvider;
  }

  @Override
  public FragmentSearchViewModelNovel get() {
    return newInstance(tasksRemoteDataSourceProvider.get());
  }

  /**
   * create only stores the provider without reading it, so no data source is obtained until get is
   * called.
   */
  public static FragmentSearchViewModelNovel_Factory create(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider) {
    return new FragmentSearchViewModelNovel_Factory(tasksRemoteDataSourceProvider);
  }

  public static FragmentSearchViewModelNovel newInstance(
      TasksDataSourceRemote tasksRemoteDataSource) {
    return new FragmentSearchViewModelNovel(tasksRemoteDataSource);
  }
}
