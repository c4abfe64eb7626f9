/*
 * Marker whose AggregatedDeps tells Hilt to install
 * CheckInStepCleanlinessViewModel_HiltModules.BindsModule into ViewModelComponent, binding that
 * view model so it can be injected.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.rendalix.fragments.check_in.cleanliness.CheckInStepCleanlinessViewModel_HiltModules.BindsModule")
public class _com_rendalix_fragments_check_in_cleanliness_CheckInStepCleanlinessViewModel_HiltModules_BindsModule {}
