/*
 * Supplies TasksDataSourceVN instances to a Dagger graph by calling its constructor with one value
 * from each of six providers. create wraps the providers once, and get then reads all six on every
 * call and forwards them to newInstance. Unlike the Thai factory, every parameter list here puts
 * the local task source before the Context. ParseDataBase belongs to this same package.
 */
package vn.talrolor.tcomics.server.vn;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import vn.talrolor.tcomics.db.TaskLocalDataSourceIf;
import vn.talrolor.tcomics.server.ConnectToApi;
import vn.talrolor.tcomics.server.ConnectToApiNovel;

public final class TasksDataSourceVN_Factory implements Factory<TasksDataSourceVN> {
  private final Provider<ConnectToApi> connectApiProvider;

  private final Provider<ConnectToApiNovel> connectToApiNovelProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TaskLocalDataSourceIf> localTaskProvider;

  private final Provider<Context> contextProvider;

  /**
   * ParseDataBase needs no import because it lives in this package; the Thai factory imports it
   * from here.
   */
  private final Provider<ParseDataBase> parseDataProvider;

  public TasksDataSourceVN_Factory(Provider<ConnectToApi> connectApiProvider,
      Provider<ConnectToApiNovel> connectToApiNovelProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TaskLocalDataSourceIf> localTaskProvider, Provider<Context> contextProvider,
      Provider<ParseDataBase> parseDataProvider) {
    this.connectApiProvider = connectApiProvider;
    this.connectToApiNovelProvider = connectToApiNovelProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.localTaskProvider = localTaskProvider;
    this.contextProvider = contextProvider;
    this.parseDataProvider = parseDataProvider;
  }

  @Override
  public TasksDataSourceVN get() {
    // Each call asks every provider again, so any provider that hands out new objects gives each
    // TasksDataSourceVN its own dependencies.
    return newInstance(connectApiProvider.get(), connectToApiNovelProvider.get(), dispatcherProvider.get(), localTaskProvider.get(), contextProvider.get(), parseDataProvider.get());
  }

  public static TasksDataSourceVN_Factory create(Provider<ConnectToApi> connectApiProvider,
      Provider<ConnectToApiNovel> connectToApiNovelProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TaskLocalDataSourceIf> localTaskProvider, Provider<Context> contextProvider,
      Provider<ParseDataBase> parseDataProvider) {
    return new TasksDataSourceVN_Factory(connectApiProvider, connectToApiNovelProvider, dispatcherProvider, localTaskProvider, contextProvider, parseDataProvider);
  }

  /**
   * Passes the arguments unchanged and in the same order to the TasksDataSourceVN constructor.
   */
  public static TasksDataSourceVN newInstance(ConnectToApi connectApi,
      ConnectToApiNovel connectToApiNovel, CoroutineDispatcher dispatcher,
      TaskLocalDataSourceIf localTask, Context context, ParseDataBase parseData) {
    return new TasksDataSourceVN(connectApi, connectToApiNovel, dispatcher, localTask, context, parseData);
  }
}
