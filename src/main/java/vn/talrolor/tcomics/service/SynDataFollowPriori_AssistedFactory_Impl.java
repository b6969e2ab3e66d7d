/*
 * Adapts SynDataFollowPriori_Factory to the assisted-factory interface. create forwards the
 * runtime Context and WorkerParameters, and the delegate adds the remote data source. The static
 * create wraps a single adapter in an InstanceFactory, so the graph hands out that one object.
 */
package vn.talrolor.tcomics.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SynDataFollowPriori_AssistedFactory_Impl implements SynDataFollowPriori_AssistedFactory {
  private final SynDataFollowPriori_Factory delegateFactory;

  SynDataFollowPriori_AssistedFactory_Impl(SynDataFollowPriori_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SynDataFollowPriori create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SynDataFollowPriori_AssistedFactory> create(
      SynDataFollowPriori_Factory delegateFactory) {
    return InstanceFactory.create(new SynDataFollowPriori_AssistedFactory_Impl(delegateFactory));
  }
}
