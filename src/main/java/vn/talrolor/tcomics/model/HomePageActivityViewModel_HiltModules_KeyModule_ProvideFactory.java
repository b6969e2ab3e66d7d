/*
 * Supplies the HomePageActivityViewModel key string to Dagger as a Factory. create returns one
 * shared instance held in a nested holder class. provide passes KeyModule's value through Dagger's
 * non-null check for provides methods before returning it.
 */
package vn.talrolor.tcomics.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePageActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomePageActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomePageActivityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this field only when create first touches InstanceHolder, which makes
     * creation lazy and thread-safe.
     */
    private static final HomePageActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomePageActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
