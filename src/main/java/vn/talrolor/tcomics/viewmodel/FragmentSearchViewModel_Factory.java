/*
 * Builds FragmentSearchViewModel objects for Dagger from an injected Provider of the remote data
 * source. Both get and callers that already hold a data source go through newInstance, so
 * construction stays in one place.
 */
package vn.talrolor.tcomics.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.talrolor.tcomics.server.TasksDataSourceRemote;

public final class FragmentSearchViewModel_Factory implements Factory<FragmentSearchViewModel> {
  private final Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider;

  public FragmentSearchViewModel_Factory(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider) {
    this.tasksRemoteDataSourceProvider = tasksRemoteDataSourceProvider;
  }

  @Override
  public FragmentSearchViewModel get() {
    // A fresh provider lookup happens on every call, so whether each ViewModel shares one data
    // source depends on how that provider is scoped.
    return newInstance(tasksRemoteDataSourceProvider.get());
  }

  public static FragmentSearchViewModel_Factory create(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider) {
    return new FragmentSearchViewModel_Factory(tasksRemoteDataSourceProvider);
  }

  public static FragmentSearchViewModel newInstance(
      TasksDataSourceRemote tasksRemoteDataSource) {
    return new FragmentSearchViewModel(tasksRemoteDataSource);
  }
}
