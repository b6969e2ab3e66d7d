/*
 * Serves the TasksDataSourceRemote binding. It holds a provider for the context and one for each
 * of the four language-specific sources. get() resolves only the context and hands all four
 * providers to the module's provideTasksDataSourceRemote, which calls get() on the one matching
 * the current language. The static helper turns a null result into a NullPointerException.
 */
package vn.talrolor.tcomics.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.talrolor.tcomics.server.TasksDataSourceRemote;
import vn.talrolor.tcomics.server.en.TasksDataSourceEN;
import vn.talrolor.tcomics.server.indo.TaskDataSourceIndo;
import vn.talrolor.tcomics.server.thailand.TaskDataSourceThaiLand;
import vn.talrolor.tcomics.server.vn.TasksDataSourceVN;

public final class AppModule_ProvideTasksDataSourceRemoteFactory implements Factory<TasksDataSourceRemote> {
  private final Provider<Context> contextProvider;

  /**
   * The source providers are never resolved in this class; only the module decides which one to
   * call.
   */
  private final Provider<TasksDataSourceEN> englishProvider;

  private final Provider<TasksDataSourceVN> vietnameseProvider;

  private final Provider<TaskDataSourceIndo> indonesianProvider;

  private final Provider<TaskDataSourceThaiLand> thaiProvider;

  public AppModule_ProvideTasksDataSourceRemoteFactory(
      Provider<Context> contextProvider, Provider<TasksDataSourceEN> englishProvider,
      Provider<TasksDataSourceVN> vietnameseProvider,
      Provider<TaskDataSourceIndo> indonesianProvider, Provider<TaskDataSourceThaiLand> thaiProvider) {
    this.contextProvider = contextProvider;
    this.englishProvider = englishProvider;
    this.vietnameseProvider = vietnameseProvider;
    this.indonesianProvider = indonesianProvider;
    this.thaiProvider = thaiProvider;
  }

  @Override
  public TasksDataSourceRemote get() {
    // Because the providers are passed on unresolved, unselected sources are never constructed:
    // with THAILAND only thaiProvider is asked for an instance.
    return provideTasksDataSourceRemote(contextProvider.get(), englishProvider, vietnameseProvider, indonesianProvider, thaiProvider);
  }

  public static AppModule_ProvideTasksDataSourceRemoteFactory create(
      Provider<Context> contextProvider, Provider<TasksDataSourceEN> englishProvider,
      Provider<TasksDataSourceVN> vietnameseProvider,
      Provider<TaskDataSourceIndo> indonesianProvider, Provider<TaskDataSourceThaiLand> thaiProvider) {
    return new AppModule_ProvideTasksDataSourceRemoteFactory(contextProvider, englishProvider, vietnameseProvider, indonesianProvider, thaiProvider);
  }

  /**
   * The module's fallback for unmatched languages is the indonesian provider.
   */
  public static TasksDataSourceRemote provideTasksDataSourceRemote(
      Context context, Provider<TasksDataSourceEN> english, Provider<TasksDataSourceVN> vietnamese,
      Provider<TaskDataSourceIndo> indonesian, Provider<TaskDataSourceThaiLand> thai) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTasksDataSourceRemote(context, english, vietnamese, indonesian, thai));
  }
}
