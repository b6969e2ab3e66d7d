package vn.talrolor.tcomics.service;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Dagger Hilt adds an implementation of this interface to the graph.
 */
@AssistedFactory
public interface SynDataFollowPriori_AssistedFactory
    extends WorkerAssistedFactory<SynDataFollowPriori> {
}
