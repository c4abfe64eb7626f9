/*
 * Hosts the child seat action screen as Compose content inside a Hilt fragment. A view model
 * scoped to the child seat navigation graph holds the seat response that the UI observes, and it
 * also receives the force-maintain and force-rent requests. Each status screen has its own view
 * model scoped to this fragment. An events collector runs for as long as the composition lives,
 * and it calls back into the fragment.
 */
package com.rendalix.fragments.childseats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.rendalix.MainActivity
import com.rendalix.R
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.childseats.in_warehouse.InWarehouseViewModel
import com.rendalix.fragments.childseats.maintenance.MaintenanceViewModel
import com.rendalix.fragments.childseats.maintenance_force_rented.MaintenanceForceRentedViewModel
import com.rendalix.fragments.childseats.on_stock.OnStockViewModel
import com.rendalix.fragments.childseats.on_stock_force_maintenance.OnStockForceMaintenanceViewModel
import com.rendalix.fragments.childseats.rented.RentedViewModel
import com.rendalix.fragments.childseats.rented_force_maintenance.RentedForceMaintenanceViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChildSeatActionFragment :
    Hilt_ChildSeatActionFragment(R.layout.fragment_child_seat_action) {
    /**
     * Scoped to graph_child_seat, so every fragment in that graph shares this instance while the
     * graph stays on the back stack.
     */
    val vm: ChildSeatViewModel by hiltNavGraphViewModels(R.id.graph_child_seat)
    /**
     * This one and the view models below belong to this fragment alone and are cleared when it is
     * destroyed.
     */
    val inWarehouseViewModel: InWarehouseViewModel by viewModels()
    val onStockViewModel: OnStockViewModel by viewModels()
    val rentedViewModel: RentedViewModel by viewModels()
    val maintenanceViewModel: MaintenanceViewModel by viewModels()
    val onStockForceMaintenanceViewModel: OnStockForceMaintenanceViewModel by viewModels()
    val rentedForceMaintenanceViewModel: RentedForceMaintenanceViewModel by viewModels()
    val maintenanceForceRentedViewModel: MaintenanceForceRentedViewModel by viewModels()

    /**
     * Synchronization starts before the back press; the cast throws if the host is not
     * MainActivity or the fragment is detached.
     */
    internal fun back() {
        (activity as MainActivity).runSynchronization()
        activity?.onBackPressed()
    }

    fun forceMaintain() {
        // Goes through the shared view model, so other fragments in the graph see the result.
        vm.forceMaintain()
    }

    fun forceRent() {
        vm.forceRent()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than to the fragment
            // itself.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Reacts to the action screens' events: leave, force maintenance or force rent
                LaunchedEffect(null) {
                    // A constant key means collection starts once per composition and is cancelled
                    // when the composition is disposed.
                    ChildSeatEventsCollector(this@ChildSeatActionFragment).collect(this)
                }
                // Stays null until the LiveData first emits, so the content must handle a null
                // state.
                val state by vm.childSeatResponse.observeAsState()
                AppTheme {
                    // The fragment becomes the receiver, which gives the content access to its
                    // view models and actions.
                    with(this@ChildSeatActionFragment) {
                        childSeatActionContent(state)
                    }
                }
            }
        }
    }
}
