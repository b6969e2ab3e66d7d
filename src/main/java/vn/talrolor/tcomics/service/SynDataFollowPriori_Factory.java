/*
 * Builds SynDataFollowPriori workers from two values known only at run time, a Context and
 * WorkerParameters. A TasksDataSourceRemote read from an injected provider is added to them. The
 * class does not implement Factory, because get needs those two arguments. The assisted-factory
 * adapter calls get once for each worker it creates.
 */
package vn.talrolor.tcomics.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import vn.talrolor.tcomics.server.TasksDataSourceRemote;

public final class SynDataFollowPriori_Factory {
  private final Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider;

  public SynDataFollowPriori_Factory(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider) {
    this.tasksRemoteDataSourceProvider = tasksRemoteDataSourceProvider;
  }

  /**
   * Reads the provider on every call, so each worker receives whatever the provider returns at
   * that moment.
   */
  public SynDataFollowPriori get(Context context, WorkerParameters workerParameters) {
    return newInstance(context, workerParameters, tasksRemoteDataSourceProvider.get());
  }

  public static SynDataFollowPriori_Factory create(
      Provider<TasksDataSourceRemote> tasksRemoteDataSourceProvider) {
    return new SynDataFollowPriori_Factory(tasksRemoteDataSourceProvider);
  }

  public static SynDataFollowPriori newInstance(Context context,
      WorkerParameters workerParams, TasksDataSourceRemote tasksRemoteDataSource) {
    return new SynDataFollowPriori(context, workerParams, tasksRemoteDataSource);
  }
}
