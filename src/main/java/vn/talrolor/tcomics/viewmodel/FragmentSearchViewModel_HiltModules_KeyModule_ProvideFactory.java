/*
 * Exposes KeyModule's FragmentSearchViewModel key string as a Dagger Factory that rejects a null
 * result.
 */
package vn.talrolor.tcomics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FragmentSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(FragmentSearchViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built on the first call to create, and every later call returns that
   * same stateless factory.
   */
  private static final class InstanceHolder {
    private static final FragmentSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FragmentSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
