/*
 * Builds ActivityHomeViewModel instances from a TasksDataSourceRemote and an Android Context. The
 * graph calls create once with the two providers. Each get reads both providers and forwards the
 * values through newInstance to the constructor.
 */
package vn.talrolor.tcomics.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.talrolor.tcomics.server.TasksDataSourceRemote;

public final class ActivityHomeViewModel_Factory implements Factory<ActivityHomeViewModel> {
  private final Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider;

  /**
   * The Context provider is read again on every call to get.
   */
  private final Provider<Context> contextProvider;

  public ActivityHomeViewModel_Factory(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider,
      Provider<Context> contextProvider) {
    this.tasksRemoteDataSourceProvider = tasksRemoteDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityHomeViewModel get() {
    // Fresh provider reads per call mean each view model gets whatever the providers currently
    // supply.
    return newInstance(tasksRemoteDataSourceProvider.get(), contextProvider.get());
  }

  public static ActivityHomeViewModel_Factory create(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider,
      Provider<Context> contextProvider) {
    return new ActivityHomeViewModel_Factory(tasksRemoteDataSourceProvider, contextProvider);
  }

  /**
   * Static constructor call for code that already holds both dependencies.
   */
  public static ActivityHomeViewModel newInstance(TasksDataSourceRemote tasksRemoteDataSource,
      Context context) {
    return new ActivityHomeViewModel(tasksRemoteDataSource, context);
  }
}
