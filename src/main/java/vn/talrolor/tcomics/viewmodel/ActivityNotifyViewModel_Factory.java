/*
 * Creates ActivityNotifyViewModel for Dagger from three providers: the remote task data source, a
 * SavedStateHandle and a CoroutineDispatcher. get() resolves each provider and forwards the values
 * to newInstance, which calls the constructor; create() is the static way to build the factory.
 */
package vn.talrolor.tcomics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import vn.talrolor.tcomics.server.TasksDataSourceRemote;

public final class ActivityNotifyViewModel_Factory implements Factory<ActivityNotifyViewModel> {
  private final Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider;

  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ActivityNotifyViewModel_Factory(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider,
      Provider<SavedStateHandle> stateProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.tasksRemoteDataSourceProvider = tasksRemoteDataSourceProvider;
    this.stateProvider = stateProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ActivityNotifyViewModel get() {
    // All three providers are read on each call, so whether a dependency is shared depends on the
    // provider passed in.
    return newInstance(tasksRemoteDataSourceProvider.get(), stateProvider.get(), ioDispatcherProvider.get());
  }

  public static ActivityNotifyViewModel_Factory create(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider,
      Provider<SavedStateHandle> stateProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ActivityNotifyViewModel_Factory(tasksRemoteDataSourceProvider, stateProvider, ioDispatcherProvider);
  }

  /**
   * Static so code holding concrete dependencies can build the ViewModel without providers;
   * argument order mirrors the constructor.
   */
  public static ActivityNotifyViewModel newInstance(TasksDataSourceRemote tasksRemoteDataSource,
      SavedStateHandle state, CoroutineDispatcher ioDispatcher) {
    return new ActivityNotifyViewModel(tasksRemoteDataSource, state, ioDispatcher);
  }
}
