/*
 * Marker whose AggregatedDeps tells Hilt to add
 * AddDamageServiceDamageDetailsFragment_GeneratedInjector to FragmentComponent, so that fragment's
 * dependencies can be injected when it attaches.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.rendalix.fragments.check_in.damages.details.AddDamageServiceDamageDetailsFragment_GeneratedInjector")
public class _com_rendalix_fragments_check_in_damages_details_AddDamageServiceDamageDetailsFragment_GeneratedInjector {}
