/*
 * Creates ActivityReadiedViewModel for Dagger from one provider of the remote task data source:
 * get() resolves it and passes the value to newInstance, which calls the constructor.
 */
package vn.talrolor.tcomics.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.talrolor.tcomics.server.TasksDataSourceRemote;

public final class ActivityReadiedViewModel_Factory implements Factory<ActivityReadiedViewModel> {
  private final Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider;

  public ActivityReadiedViewModel_Factory(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider) {
    this.tasksRemoteDataSourceProvider = tasksRemoteDataSourceProvider;
  }

  @Override
  public ActivityReadiedViewModel get() {
    // Each call resolves the provider anew and returns a new ViewModel; create() and the
    // constructor only store the provider.
    return newInstance(tasksRemoteDataSourceProvider.get());
  }

  public static ActivityReadiedViewModel_Factory create(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider) {
    return new ActivityReadiedViewModel_Factory(tasksRemoteDataSourceProvider);
  }

  public static ActivityReadiedViewModel newInstance(TasksDataSourceRemote tasksRemoteDataSource) {
    return new ActivityReadiedViewModel(tasksRemoteDataSource);
  }
}
