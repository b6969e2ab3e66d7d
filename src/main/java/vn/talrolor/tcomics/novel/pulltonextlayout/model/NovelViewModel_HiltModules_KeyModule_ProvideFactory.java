/*
 * Supplies the NovelViewModel key string to Dagger as a Factory. create returns one instance that
 * a nested holder class builds lazily on first use. provide passes KeyModule's value through
 * Dagger's non-null check for provides methods before returning it.
 */
package vn.talrolor.tcomics.novel.pulltonextlayout.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NovelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NovelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NovelViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NovelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NovelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
