/*
 * Marker whose AggregatedDeps tells Hilt to install
 * AddEditVehicleViewModel_HiltModules.BindsModule into ViewModelComponent, binding that view model
 * for injection.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.rendalix.fragments.add_new_vehicle.AddEditVehicleViewModel_HiltModules.BindsModule")
public class _com_rendalix_fragments_add_new_vehicle_AddEditVehicleViewModel_HiltModules_BindsModule {}
