/*
 * Marker whose AggregatedDeps tells Hilt to install SynchronizationWorker_HiltModule into the
 * app-wide SingletonComponent.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.rendalix.SynchronizationWorker_HiltModule")
public class _com_rendalix_SynchronizationWorker_HiltModule {}
