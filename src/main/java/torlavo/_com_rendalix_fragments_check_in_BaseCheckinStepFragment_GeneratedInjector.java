/*
 * Marker whose AggregatedDeps tells Hilt to add BaseCheckinStepFragment_GeneratedInjector to
 * FragmentComponent, so that fragment can receive injection.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.rendalix.fragments.check_in.BaseCheckinStepFragment_GeneratedInjector")
public class _com_rendalix_fragments_check_in_BaseCheckinStepFragment_GeneratedInjector {}
