/*
 * Builds HomePageActivityViewModel instances for Dagger from two providers, one for a Context and
 * one for TasksDataSourceRemote. Each get call asks both providers again and passes their results
 * to the constructor through newInstance. Whether instances are shared therefore depends on how
 * those providers are scoped, not on this factory.
 */
package vn.talrolor.tcomics.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.talrolor.tcomics.server.TasksDataSourceRemote;

public final class HomePageActivityViewModel_Factory implements Factory<HomePageActivityViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider;

  public HomePageActivityViewModel_Factory(Provider<Context> contextProvider,
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.tasksRemoteDataSourceProvider = tasksRemoteDataSourceProvider;
  }

  @Override
  public HomePageActivityViewModel get() {
    // The context provider is read before the data-source provider, matching the constructor's
    // argument order.
    return newInstance(contextProvider.get(), tasksRemoteDataSourceProvider.get());
  }

  public static HomePageActivityViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider) {
    return new HomePageActivityViewModel_Factory(contextProvider, tasksRemoteDataSourceProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without any
   * provider.
   */
  public static HomePageActivityViewModel newInstance(Context context,
      TasksDataSourceRemote tasksRemoteDataSource) {
    return new HomePageActivityViewModel(context, tasksRemoteDataSource);
  }
}
