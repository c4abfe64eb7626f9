/*
 * Marker whose AggregatedDeps tells Hilt to add CarInfoBottomDialog_GeneratedInjector to
 * FragmentComponent, so that dialog's dependencies can be injected.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.rendalix.fragments.car_info_bottom.CarInfoBottomDialog_GeneratedInjector")
public class _com_rendalix_fragments_car_info_bottom_CarInfoBottomDialog_GeneratedInjector {}
