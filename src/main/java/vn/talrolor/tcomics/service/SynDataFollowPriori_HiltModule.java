/*
 * Adds the SynDataFollowPriori assisted factory to a map of worker factories, keyed by the
 * worker's fully qualified class name.
 */
package vn.talrolor.tcomics.service;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SynDataFollowPriori_HiltModule {
  /**
   * The key text must match the worker's class name.
   */
  @IntoMap
  @StringKey("vn.talrolor.tcomics.service.SynDataFollowPriori")
  @Binds
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SynDataFollowPriori_AssistedFactory factory);
}
