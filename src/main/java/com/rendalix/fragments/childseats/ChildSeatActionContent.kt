/*
 * Shows the child seat action screen that matches the status of the seat response, and gives each
 * screen its close action and view model from the fragment. The extension function keeps the
 * latest response in one State and remembers one ChildSeatActionContent per fragment. On
 * recomposition the new response is read through that State, and the class is not built again. The
 * plain status screens close through fragment back, while the three force statuses close through
 * resetChildSeat on the fragment's vm.
 */
package com.rendalix.fragments.childseats

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

import com.rendalix.fragments.childseats.blocked.BlockedScreen
import com.rendalix.fragments.childseats.in_warehouse.InWarehouseScreen
import com.rendalix.fragments.childseats.maintenance.MaintenanceScreen
import com.rendalix.fragments.childseats.maintenance_force_rented.MaintenanceForceRentedScreen
import com.rendalix.fragments.childseats.on_stock.OnStockScreen
import com.rendalix.fragments.childseats.on_stock_force_maintenance.OnStockForceMaintenanceScreen
import com.rendalix.fragments.childseats.removed.RemovedScreen
import com.rendalix.fragments.childseats.rented.RentedScreen
import com.rendalix.fragments.childseats.rented_force_maintenance.RentedForceMaintenanceScreen
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse
import com.rendalix.repositories.api.response.childseat.ChildSeatStatus.*

import timber.log.Timber

/**
 * Holds a State rather than a plain response, so the instance remembered once per fragment still
 * reads the current value.
 */
class ChildSeatActionContent(
    private val childSeat: State<ChildSeatResponse?>,
    private val fragment: ChildSeatActionFragment,
) {
    @Composable
    operator fun invoke() {
        childSeat.value?.let {
            when (it.getStatus()) {
                // remember keyed on fragment keeps one function reference across recompositions,
                // so onClose stays equal between passes; another fragment instance gets a new
                // reference.
                IN_WAREHOUSE -> InWarehouseScreen(
                    onClose = remember(fragment) { fragment::back },
                    response = it,
                    vm = fragment.inWarehouseViewModel,
                )

                // REMOVED and BLOCKED screens get no view model, only the response and the close
                // action.
                REMOVED -> RemovedScreen(
                    onClose = remember(fragment) { fragment::back },
                    response = it,
                )

                ON_STOCK -> OnStockScreen(
                    onClose = remember(fragment) { fragment::back },
                    response = it,
                    vm = fragment.onStockViewModel,
                )

                RENTED -> RentedScreen(
                    onClose = remember(fragment) { fragment::back },
                    response = it,
                    vm = fragment.rentedViewModel,
                )

                MAINTENANCE -> MaintenanceScreen(
                    onClose = remember(fragment) { fragment::back },
                    response = it,
                    vm = fragment.maintenanceViewModel,
                )

                BLOCKED -> BlockedScreen(
                    onClose = remember(fragment) { fragment::back },
                    response = it,
                )

                // Keyed on null, the effect logs once when this branch enters composition and not
                // again on later recompositions while the status stays UNKNOWN; nothing is drawn.
                UNKNOWN -> LaunchedEffect(null) {
                    Timber.e("Unknown child seat status")
                }

                // These close by resetting the seat in fragment.vm instead of leaving, and are
                // keyed on that vm, so a different vm yields a new reference.
                ON_STOCK_FORCE_MAINTENANCE -> OnStockForceMaintenanceScreen(
                    onClose = remember(fragment.vm) { fragment.vm::resetChildSeat },
                    response = it,
                    vm = fragment.onStockForceMaintenanceViewModel,
                )

                RENTED_FORCE_MAINTENANCE -> RentedForceMaintenanceScreen(
                    onClose = remember(fragment.vm) { fragment.vm::resetChildSeat },
                    response = it,
                    vm = fragment.rentedForceMaintenanceViewModel,
                )

                MAINTENANCE_FORCE_RENTED -> MaintenanceForceRentedScreen(
                    onClose = remember(fragment.vm) { fragment.vm::resetChildSeat },
                    response = it,
                    vm = fragment.maintenanceForceRentedViewModel,
                )
            }
        }
    }
}

/**
 * The fragment's content: the screen for the status of [childSeat], or nothing while it is null.
 */
@Composable
internal fun ChildSeatActionFragment.childSeatActionContent(childSeat: ChildSeatResponse?) {
    // The same State object is updated on every call, so the remembered content sees the newest
    // response.
    val childSeatState = rememberUpdatedState(childSeat)
    // Keyed on this, the content object is created once per fragment and reused across
    // recompositions.
    val content = remember(this) { ChildSeatActionContent(childSeatState, this) }
    content()
}
