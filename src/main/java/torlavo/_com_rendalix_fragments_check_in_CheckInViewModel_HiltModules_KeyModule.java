/*
 * Marker whose AggregatedDeps tells Hilt to install CheckInViewModel_HiltModules.KeyModule into
 * ActivityRetainedComponent, registering that view model's key.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.rendalix.fragments.check_in.CheckInViewModel_HiltModules.KeyModule")
public class _com_rendalix_fragments_check_in_CheckInViewModel_HiltModules_KeyModule {}
