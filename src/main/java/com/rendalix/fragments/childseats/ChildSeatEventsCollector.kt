package com.rendalix.fragments.childseats

import com.rendalix.fragments.childseats.in_warehouse.InWarehouseViewModel
import com.rendalix.fragments.childseats.maintenance.MaintenanceViewModel
import com.rendalix.fragments.childseats.maintenance_force_rented.MaintenanceForceRentedViewModel
import com.rendalix.fragments.childseats.on_stock.OnStockViewModel
import com.rendalix.fragments.childseats.on_stock_force_maintenance.OnStockForceMaintenanceViewModel
import com.rendalix.fragments.childseats.rented.RentedViewModel
import com.rendalix.fragments.childseats.rented_force_maintenance.RentedForceMaintenanceViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * Routes events from the child seat action view models to the fragment's handlers. Collectors run
 * in the given scope and stop when it is cancelled.
 */
class ChildSeatEventsCollector(
    private val fragment: ChildSeatActionFragment,
) {

    /**
     * Each call launches three more collectors, so calling it twice on one scope would handle
     * events twice.
     */
    fun collect(scope: CoroutineScope) {
        // The same kind of event from every action screen is handled in one place
        merge(
            fragment.inWarehouseViewModel.events.filterIsInstance<InWarehouseViewModel.EventData.Completed>(),
            fragment.onStockViewModel.events.filterIsInstance<OnStockViewModel.EventData.Completed>(),
            fragment.rentedViewModel.events.filterIsInstance<RentedViewModel.EventData.Completed>(),
            fragment.maintenanceViewModel.events.filterIsInstance<MaintenanceViewModel.EventData.Completed>(),
            fragment.maintenanceForceRentedViewModel.events.filterIsInstance<MaintenanceForceRentedViewModel.EventData.Completed>(),
            fragment.onStockForceMaintenanceViewModel.events.filterIsInstance<OnStockForceMaintenanceViewModel.EventData.Completed>(),
            fragment.rentedForceMaintenanceViewModel.events.filterIsInstance<RentedForceMaintenanceViewModel.EventData.Completed>(),
        )
            .onEach(handleMergedEvents(fragment))
            .launchIn(scope)

        // Message events are collected only from the on-stock and rented view models.
        merge(
            fragment.onStockViewModel.events.filterIsInstance<OnStockViewModel.EventData.Message>(),
            fragment.rentedViewModel.events.filterIsInstance<RentedViewModel.EventData.Message>(),
        )
            .onEach(handleOnStockRentedEvents(fragment))
            .launchIn(scope)

        // Dialog events come only from the maintenance view model. Event types not filtered for in
        // this method are not handled here.
        fragment.maintenanceViewModel.events
            .filterIsInstance<MaintenanceViewModel.EventData.Dialog>()
            .onEach(handleMaintenanceEvents(fragment))
            .launchIn(scope)
    }
}
