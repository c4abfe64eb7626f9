/*
 * Marker whose AggregatedDeps tells Hilt to add CarNotFoundFragment_GeneratedInjector to
 * FragmentComponent, so that fragment can receive injection.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.rendalix.fragments.car_not_found.CarNotFoundFragment_GeneratedInjector")
public class _com_rendalix_fragments_car_not_found_CarNotFoundFragment_GeneratedInjector {}
