/*
 * Wraps KeyModule.provide() in a stateless Dagger Factory yielding the ActivityLanguageViewModel
 * key string; create() hands out one shared instance.
 */
package vn.talrolor.tcomics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityLanguageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActivityLanguageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides fails fast if provide() returns null, so no null key reaches the
    // set.
    return Preconditions.checkNotNullFromProvides(ActivityLanguageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ActivityLanguageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivityLanguageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
