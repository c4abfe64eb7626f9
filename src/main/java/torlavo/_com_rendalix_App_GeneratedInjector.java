/*
 * Marker whose AggregatedDeps tells Hilt to add App_GeneratedInjector to the entry points of
 * SingletonComponent.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.rendalix.App_GeneratedInjector")
public class _com_rendalix_App_GeneratedInjector {}
