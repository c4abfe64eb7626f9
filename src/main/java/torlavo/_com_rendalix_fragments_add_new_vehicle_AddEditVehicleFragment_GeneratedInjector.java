/*
 * Marker whose AggregatedDeps tells Hilt to add AddEditVehicleFragment_GeneratedInjector to
 * FragmentComponent, so that fragment's dependencies can be injected.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.rendalix.fragments.add_new_vehicle.AddEditVehicleFragment_GeneratedInjector")
public class _com_rendalix_fragments_add_new_vehicle_AddEditVehicleFragment_GeneratedInjector {}
