/*
 * Marker whose AggregatedDeps tells Hilt to install
 * CheckInStepCleanlinessViewModel_HiltModules.KeyModule into ActivityRetainedComponent,
 * registering that view model's key with the view model factory.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.rendalix.fragments.check_in.cleanliness.CheckInStepCleanlinessViewModel_HiltModules.KeyModule")
public class _com_rendalix_fragments_check_in_cleanliness_CheckInStepCleanlinessViewModel_HiltModules_KeyModule {}
