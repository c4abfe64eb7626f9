/*
 * Registers the SynchronizationWorker assisted factory in a singleton-scoped map of worker
 * factories, under the key com.rendalix.SynchronizationWorker.
 */
package com.rendalix;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SynchronizationWorker.class
)
public interface SynchronizationWorker_HiltModule {
  /**
   * A lookup with any other string finds no entry for this worker, so the key has to stay in step
   * with the worker's class name.
   */
  @Binds
  @IntoMap
  @StringKey("com.rendalix.SynchronizationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SynchronizationWorker_AssistedFactory factory);
}
