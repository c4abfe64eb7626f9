/*
 * Marker whose AggregatedDeps tells Hilt to install MainActivityViewModel_HiltModules.KeyModule
 * into ActivityRetainedComponent, registering that view model's key.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.rendalix.MainActivityViewModel_HiltModules.KeyModule")
public class _com_rendalix_MainActivityViewModel_HiltModules_KeyModule {}
