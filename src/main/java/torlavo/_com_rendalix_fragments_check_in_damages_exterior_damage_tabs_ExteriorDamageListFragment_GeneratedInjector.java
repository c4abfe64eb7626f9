/*
 * Marker whose AggregatedDeps tells Hilt to add ExteriorDamageListFragment_GeneratedInjector to
 * FragmentComponent, so that tab fragment's dependencies can be injected when it attaches.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.rendalix.fragments.check_in.damages.exterior_damage.tabs.ExteriorDamageListFragment_GeneratedInjector")
public class _com_rendalix_fragments_check_in_damages_exterior_damage_tabs_ExteriorDamageListFragment_GeneratedInjector {}
