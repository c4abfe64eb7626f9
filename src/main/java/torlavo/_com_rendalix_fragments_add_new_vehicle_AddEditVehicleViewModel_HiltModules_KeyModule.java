/*
 * Marker whose AggregatedDeps tells Hilt to install AddEditVehicleViewModel_HiltModules.KeyModule
 * into ActivityRetainedComponent, registering that view model's key.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.rendalix.fragments.add_new_vehicle.AddEditVehicleViewModel_HiltModules.KeyModule")
public class _com_rendalix_fragments_add_new_vehicle_AddEditVehicleViewModel_HiltModules_KeyModule {}
