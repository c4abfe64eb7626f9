/*
 * Marker whose AggregatedDeps tells Hilt to install CheckInViewModel_HiltModules.BindsModule into
 * ViewModelComponent, binding that view model for injection.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.rendalix.fragments.check_in.CheckInViewModel_HiltModules.BindsModule")
public class _com_rendalix_fragments_check_in_CheckInViewModel_HiltModules_BindsModule {}
