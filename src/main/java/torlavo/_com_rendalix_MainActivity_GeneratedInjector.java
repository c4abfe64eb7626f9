/*
 * Marker whose AggregatedDeps tells Hilt to add MainActivity_GeneratedInjector as an entry point
 * of ActivityComponent.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.rendalix.MainActivity_GeneratedInjector")
public class _com_rendalix_MainActivity_GeneratedInjector {}
