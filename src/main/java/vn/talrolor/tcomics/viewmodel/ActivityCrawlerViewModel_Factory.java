/*
 * Creates ActivityCrawlerViewModel instances from a TasksDataSourceRemote and a SavedStateHandle.
 * create stores both providers. get reads each provider once per call and passes the values to
 * newInstance, which runs the constructor.
 */
package vn.talrolor.tcomics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.talrolor.tcomics.server.TasksDataSourceRemote;

public final class ActivityCrawlerViewModel_Factory implements Factory<ActivityCrawlerViewModel> {
  private final Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider;

  /**
   * This is the only view model factory shown here that takes a SavedStateHandle where the others
   * take a Context.
   */
  private final Provider<SavedStateHandle> stateProvider;

  public ActivityCrawlerViewModel_Factory(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.tasksRemoteDataSourceProvider = tasksRemoteDataSourceProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public ActivityCrawlerViewModel get() {
    // Both providers are read again for every view model built.
    return newInstance(tasksRemoteDataSourceProvider.get(), stateProvider.get());
  }

  public static ActivityCrawlerViewModel_Factory create(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new ActivityCrawlerViewModel_Factory(tasksRemoteDataSourceProvider, stateProvider);
  }

  public static ActivityCrawlerViewModel newInstance(TasksDataSourceRemote tasksRemoteDataSource,
      SavedStateHandle state) {
    return new ActivityCrawlerViewModel(tasksRemoteDataSource, state);
  }
}
