/*
 * Marker whose AggregatedDeps tells Hilt to add StartFragment_GeneratedInjector to
 * FragmentComponent, so that fragment can receive injection.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.rendalix.fragments.StartFragment_GeneratedInjector")
public class _com_rendalix_fragments_StartFragment_GeneratedInjector {}
