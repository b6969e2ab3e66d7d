/*
 * Sets tasksDataSourceVN on a Receiver that has already been built. injectMembers reads the
 * provider once per call and passes the value to injectTasksDataSourceVN.
 */
package vn.talrolor.tcomics.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.talrolor.tcomics.server.vn.TasksDataSourceVN;

public final class Receiver_MembersInjector implements MembersInjector<Receiver> {
  private final Provider<TasksDataSourceVN> tasksDataSourceVNProvider;

  public Receiver_MembersInjector(Provider<TasksDataSourceVN> tasksDataSourceVNProvider) {
    this.tasksDataSourceVNProvider = tasksDataSourceVNProvider;
  }

  public static MembersInjector<Receiver> create(
      Provider<TasksDataSourceVN> tasksDataSourceVNProvider) {
    return new Receiver_MembersInjector(tasksDataSourceVNProvider);
  }

  @Override
  public void injectMembers(Receiver instance) {
    injectTasksDataSourceVN(instance, tasksDataSourceVNProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private within this package. Calling this again
   * overwrites the value.
   */
  public static void injectTasksDataSourceVN(Receiver instance,
      TasksDataSourceVN tasksDataSourceVN) {
    instance.tasksDataSourceVN = tasksDataSourceVN;
  }
}
