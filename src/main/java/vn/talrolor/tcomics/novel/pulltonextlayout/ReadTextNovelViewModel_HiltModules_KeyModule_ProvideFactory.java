/*
 * Supplies the ReadTextNovelViewModel key string to Dagger as a Factory. create hands out one
 * shared instance from a nested holder class. provide runs KeyModule's value through Dagger's
 * non-null check for provides methods before returning it.
 */
package vn.talrolor.tcomics.novel.pulltonextlayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadTextNovelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReadTextNovelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReadTextNovelViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReadTextNovelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReadTextNovelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
