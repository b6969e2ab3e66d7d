/*
 * Creates ActivityReadsNewPageViewModel for Dagger from a remote task data source provider and a
 * SavedStateHandle provider; get() resolves both and hands them to newInstance, which runs the
 * constructor.
 */
package vn.talrolor.tcomics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.talrolor.tcomics.server.TasksDataSourceRemote;

public final class ActivityReadsNewPageViewModel_Factory implements Factory<ActivityReadsNewPageViewModel> {
  /**
   * Kept as a provider so the value is fetched only when get() runs.
   */
  private final Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public ActivityReadsNewPageViewModel_Factory(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.tasksRemoteDataSourceProvider = tasksRemoteDataSourceProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public ActivityReadsNewPageViewModel get() {
    // A fresh ViewModel results from every call; arguments follow constructor order.
    return newInstance(tasksRemoteDataSourceProvider.get(), stateProvider.get());
  }

  public static ActivityReadsNewPageViewModel_Factory create(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new ActivityReadsNewPageViewModel_Factory(tasksRemoteDataSourceProvider, stateProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand.
   */
  public static ActivityReadsNewPageViewModel newInstance(
      TasksDataSourceRemote tasksRemoteDataSource, SavedStateHandle state) {
    return new ActivityReadsNewPageViewModel(tasksRemoteDataSource, state);
  }
}
