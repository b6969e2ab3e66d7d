/*
 * Serves the CoroutineDispatcher binding by calling the module's provideDispatcher, failing with a
 * NullPointerException on null; because it needs no inputs, one instance serves every create().
 */
package vn.talrolor.tcomics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppModule_ProvideDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideDispatcher();
  }

  public static AppModule_ProvideDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideDispatcher() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDispatcher());
  }

  /**
   * The instance is built when create() first touches this holder, and class initialisation makes
   * that happen once.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideDispatcherFactory INSTANCE = new AppModule_ProvideDispatcherFactory();
  }
}
