/*
 * Marker whose AggregatedDeps has Hilt install DatabaseModule's bindings into the app-wide
 * SingletonComponent.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.rendalix.di.DatabaseModule")
public class _com_rendalix_di_DatabaseModule {}
