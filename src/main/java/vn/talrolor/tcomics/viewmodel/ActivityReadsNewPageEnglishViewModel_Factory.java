/*
 * Creates ActivityReadsNewPageEnglishViewModel for Dagger from providers of the remote task data
 * source and a SavedStateHandle: get() resolves both and passes them to newInstance, which calls
 * the constructor.
 */
package vn.talrolor.tcomics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.talrolor.tcomics.server.TasksDataSourceRemote;

public final class ActivityReadsNewPageEnglishViewModel_Factory implements Factory<ActivityReadsNewPageEnglishViewModel> {
  /**
   * Stored unresolved; values are only fetched inside get().
   */
  private final Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public ActivityReadsNewPageEnglishViewModel_Factory(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.tasksRemoteDataSourceProvider = tasksRemoteDataSourceProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public ActivityReadsNewPageEnglishViewModel get() {
    // Providers are read on every call in constructor order, and each call returns a new
    // ViewModel.
    return newInstance(tasksRemoteDataSourceProvider.get(), stateProvider.get());
  }

  public static ActivityReadsNewPageEnglishViewModel_Factory create(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new ActivityReadsNewPageEnglishViewModel_Factory(tasksRemoteDataSourceProvider, stateProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and need no provider wrappers.
   */
  public static ActivityReadsNewPageEnglishViewModel newInstance(
      TasksDataSourceRemote tasksRemoteDataSource, SavedStateHandle state) {
    return new ActivityReadsNewPageEnglishViewModel(tasksRemoteDataSource, state);
  }
}
