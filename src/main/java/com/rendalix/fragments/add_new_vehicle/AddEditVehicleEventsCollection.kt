/*
 * Collects the fragment's view model event flow into an event collector; this suspends for as long
 * as the flow keeps emitting.
 */
package com.rendalix.fragments.add_new_vehicle

class AddEditVehicleEventsCollection(private val fragment: AddEditVehicleFragment) {
    suspend operator fun invoke() {
        val events = fragment.addEditVehicleViewModel.events
        events.collect(
            AddEditVehicleEventCollector(
                fragment
            )
        )
    }
}
