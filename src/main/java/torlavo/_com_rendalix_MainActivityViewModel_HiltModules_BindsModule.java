/*
 * Marker whose AggregatedDeps tells Hilt to install MainActivityViewModel_HiltModules.BindsModule
 * into ViewModelComponent, binding that view model for injection.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.rendalix.MainActivityViewModel_HiltModules.BindsModule")
public class _com_rendalix_MainActivityViewModel_HiltModules_BindsModule {}
