/*
 * Marker whose AggregatedDeps has Hilt install com.rendalix.di.AppModule into SingletonComponent.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.rendalix.di.AppModule")
public class _com_rendalix_di_AppModule {}
