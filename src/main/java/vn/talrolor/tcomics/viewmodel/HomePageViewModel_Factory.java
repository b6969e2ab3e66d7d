/*
 * Creates HomePageViewModel for Dagger by pulling the remote data source from a Provider at
 * request time. The static newInstance holds the constructor call that get shares.
 */
package vn.talrolor.tcomics.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.talrolor.tcomics.server.TasksDataSourceRemote;

public final class HomePageViewModel_Factory implements Factory<HomePageViewModel> {
  private final Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider;

  public HomePageViewModel_Factory(Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider) {
    this.tasksRemoteDataSourceProvider = tasksRemoteDataSourceProvider;
  }

  @Override
  public HomePageViewModel get() {
    // The provider is queried on each get, so its scope decides whether ViewModels share a data
    // source.
    return newInstance(tasksRemoteDataSourceProvider.get());
  }

  public static HomePageViewModel_Factory create(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider) {
    return new HomePageViewModel_Factory(tasksRemoteDataSourceProvider);
  }

  /**
   * Lets code that already has a data source build the ViewModel without going through a Provider.
   */
  public static HomePageViewModel newInstance(TasksDataSourceRemote tasksRemoteDataSource) {
    return new HomePageViewModel(tasksRemoteDataSource);
  }
}
