/*
 * Creates ActivityDetailsEnglishViewModel instances from a TasksDataSourceRemote and an Android
 * Context. The graph calls create once to keep both providers. Each get then reads them and hands
 * the values to newInstance, which calls the constructor.
 */
package vn.talrolor.tcomics.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.talrolor.tcomics.server.TasksDataSourceRemote;

public final class ActivityDetailsEnglishViewModel_Factory implements Factory<ActivityDetailsEnglishViewModel> {
  private final Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider;

  /**
   * A Context provider is shared in shape with the Details and Home factories.
   */
  private final Provider<Context> contextProvider;

  public ActivityDetailsEnglishViewModel_Factory(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider,
      Provider<Context> contextProvider) {
    this.tasksRemoteDataSourceProvider = tasksRemoteDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityDetailsEnglishViewModel get() {
    // Both providers are read on every call, so whether view models share a data source depends on
    // the provider.
    return newInstance(tasksRemoteDataSourceProvider.get(), contextProvider.get());
  }

  public static ActivityDetailsEnglishViewModel_Factory create(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider,
      Provider<Context> contextProvider) {
    return new ActivityDetailsEnglishViewModel_Factory(tasksRemoteDataSourceProvider, contextProvider);
  }

  /**
   * Static path for callers that already have both values, bypassing the providers.
   */
  public static ActivityDetailsEnglishViewModel newInstance(
      TasksDataSourceRemote tasksRemoteDataSource, Context context) {
    return new ActivityDetailsEnglishViewModel(tasksRemoteDataSource, context);
  }
}
