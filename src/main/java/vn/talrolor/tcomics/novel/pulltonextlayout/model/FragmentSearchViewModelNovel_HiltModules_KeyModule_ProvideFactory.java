/*
 * Supplies the FragmentSearchViewModelNovel key string to Dagger as a Factory. provide runs
 * KeyModule's value through Dagger's non-null check for provides methods. create returns a single
 * shared instance.
 */
package vn.talrolor.tcomics.novel.pulltonextlayout.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentSearchViewModelNovel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FragmentSearchViewModelNovel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FragmentSearchViewModelNovel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this field only when create first loads InstanceHolder, which makes
     * creation lazy and thread-safe.
     */
    private static final FragmentSearchViewModelNovel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FragmentSearchViewModelNovel_HiltModules_KeyModule_ProvideFactory();
  }
}
