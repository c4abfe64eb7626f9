/*
 * Declares the assisted factory that builds a SynchronizationWorker from a Context and
 * WorkerParameters.
 */
package com.rendalix;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SynchronizationWorker_AssistedFactory extends WorkerAssistedFactory<SynchronizationWorker> {
}
