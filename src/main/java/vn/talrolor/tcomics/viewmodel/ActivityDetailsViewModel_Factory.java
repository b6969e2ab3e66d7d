/*
 * Creates ActivityDetailsViewModel instances from a TasksDataSourceRemote and a Context. create
 * stores the two providers. get reads them on each call and passes the values through newInstance
 * to the constructor.
 */
package vn.talrolor.tcomics.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.talrolor.tcomics.server.TasksDataSourceRemote;

public final class ActivityDetailsViewModel_Factory implements Factory<ActivityDetailsViewModel> {
  private final Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider;

  /**
   * The Context is read from its provider each time get runs.
   */
  private final Provider<Context> contextProvider;

  public ActivityDetailsViewModel_Factory(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider,
      Provider<Context> contextProvider) {
    this.tasksRemoteDataSourceProvider = tasksRemoteDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityDetailsViewModel get() {
    // Because each call reads the providers afresh, the data source sharing between view models
    // depends on how the provider is bound.
    return newInstance(tasksRemoteDataSourceProvider.get(), contextProvider.get());
  }

  public static ActivityDetailsViewModel_Factory create(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider,
      Provider<Context> contextProvider) {
    return new ActivityDetailsViewModel_Factory(tasksRemoteDataSourceProvider, contextProvider);
  }

  /**
   * Takes the dependencies directly, skipping the providers.
   */
  public static ActivityDetailsViewModel newInstance(
      TasksDataSourceRemote tasksRemoteDataSource, Context context) {
    return new ActivityDetailsViewModel(tasksRemoteDataSource, context);
  }
}
