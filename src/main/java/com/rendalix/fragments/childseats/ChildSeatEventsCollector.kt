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
            fragment.inWarehouseViewModel.events.filterIsInstance<InWarehouseViewModel.EventData.InWarehouseFinished>(),
            fragment.onStockViewModel.events.filterIsInstance<OnStockViewModel.EventData.OnStockFinished>(),
            fragment.rentedViewModel.events.filterIsInstance<RentedViewModel.EventData.RentedFinished>(),
            fragment.maintenanceViewModel.events.filterIsInstance<MaintenanceViewModel.EventData.MaintenanceFinished>(),
            fragment.maintenanceForceRentedViewModel.events.filterIsInstance<MaintenanceForceRentedViewModel.EventData.MaintenanceForceRentedFinished>(),
            fragment.onStockForceMaintenanceViewModel.events.filterIsInstance<OnStockForceMaintenanceViewModel.EventData.OnStockForceMaintenanceFinished>(),
            fragment.rentedForceMaintenanceViewModel.events.filterIsInstance<RentedForceMaintenanceViewModel.EventData.RentedForceMaintenanceFinished>(),
        )
            .onEach(handleMergedEvents(fragment))
            .launchIn(scope)

        // Message events are collected only from the on-stock and rented view models.
        merge(
            fragment.onStockViewModel.events.filterIsInstance<OnStockViewModel.EventData.OnStockForceMaintain>(),
            fragment.rentedViewModel.events.filterIsInstance<RentedViewModel.EventData.RentedForceMaintain>(),
        )
            .onEach(handleOnStockRentedEvents(fragment))
            .launchIn(scope)

        // Dialog events come only from the maintenance view model. Event types not filtered for in
        // this method are not handled here.
        fragment.maintenanceViewModel.events
            .filterIsInstance<MaintenanceViewModel.EventData.MaintenanceForceRent>()
            .onEach(handleMaintenanceEvents(fragment))
            .launchIn(scope)
    }
}

/**
 * Any finished action leaves the child seat screen; the queued request is sent by the
 * synchronization that back() starts.
 */
internal fun handleMergedEvents(fragment: ChildSeatActionFragment): suspend (Any) -> Unit = {
    fragment.back()
}

/**
 * On stock or rented, the user asked to send the seat to maintenance although the status does not
 * allow it: the seat is fetched again with forceMaintain.
 */
internal fun handleOnStockRentedEvents(fragment: ChildSeatActionFragment): suspend (Any) -> Unit = {
    fragment.forceMaintain()
}

/**
 * In maintenance, the user asked to rent the seat anyway: the seat is fetched again with forceRent.
 */
internal fun handleMaintenanceEvents(fragment: ChildSeatActionFragment): suspend (Any) -> Unit = {
    fragment.forceRent()
}
