/*
 * Injects a HiltWorkerFactory into ApplicationApp's workerFactory field: injectMembers takes a
 * value from the provider on each call and passes it to the static setter, which can also be
 * called directly with a ready instance.
 */
package vn.talrolor.tcomics.admod;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationApp_MembersInjector implements MembersInjector<ApplicationApp> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public ApplicationApp_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<ApplicationApp> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new ApplicationApp_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(ApplicationApp instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(ApplicationApp instance, HiltWorkerFactory workerFactory) {
    // Writes the field directly, so workerFactory must stay non-private and visible from this
    // package.
    instance.workerFactory = workerFactory;
  }
}
