/*
 * Wraps KeyModule.provide() in a stateless Dagger Factory for the ActivityReadsNewPageViewModel
 * key string; create() hands back one shared instance from the holder.
 */
package vn.talrolor.tcomics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityReadsNewPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActivityReadsNewPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result, so the key set never gets a null entry.
    return Preconditions.checkNotNullFromProvides(ActivityReadsNewPageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ActivityReadsNewPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivityReadsNewPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
