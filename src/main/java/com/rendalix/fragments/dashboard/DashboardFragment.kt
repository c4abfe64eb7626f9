/*
 * Hosts the dashboard as a Compose screen inside a fragment and turns task taps into navigation.
 * The screen gets the Hilt-provided view model plus two click lambdas. A task tap goes through
 * onTaskClicked, which needs a MainActivity host. It then calls navigate, which picks a nav action
 * by task, and afterwards always starts the activity's synchronization. navigate acts only while
 * the fragment is resumed and is still the current destination.
 */
package com.rendalix.fragments.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.rendalix.MainActivity
import com.rendalix.R
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.check_in.cleanliness.logScreenEvent
import com.rendalix.fragments.childseats.ChildSeatScannerFragment
import com.rendalix.fragments.ocr.camera.VehicleScannerServiceFragment
import com.rendalix.test.Task
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class DashboardFragment : Hilt_DashboardFragment() {
    /**
     * Scoped to this fragment by viewModels(), so the same instance survives recompositions and
     * configuration changes while the fragment lives.
     */
    val dashboardViewModel by viewModels<DashboardViewModel>()

    fun navigate(task: Task) {
        // Stops navigation from callbacks that arrive while the fragment is paused or stopped; the
        // error is logged and the call does nothing.
        if (!isResumed) {
            Timber.e(IllegalStateException("trying to navigate when fragment is not resumed"))
            return
        }

        val navController = findNavController()

        // A second tap after a first navigate finds a different current destination, so it is
        // logged and dropped here. Otherwise the dashboard-only action ids would be looked up on
        // another destination, which NavController rejects with an exception.
        val destinationId = navController.currentDestination?.id
        if (destinationId != R.id.dashboardFragment) {
            Timber.e(IllegalStateException("trying to navigate when fragment is not current destination"))
            return
        }

        // Thirteen vehicle-related tasks share one route into the vehicle graph; the task travels
        // in the bundle so the scanner knows which flow it started.
        when (task) {
            Task.ADBlue,
            Task.AddEquipment,
            Task.AddDamage,
            Task.CarCleaning,
            Task.CheckIn,
            Task.Defueling,
            Task.Fueling,
            Task.Movement,
            Task.OperatingFluids,
            Task.SpecialCleaning,
            Task.SpecialService,
            Task.CheckVehicle,
            Task.Buffer -> {
                navController.navigate(
                    R.id.action_dashboardFragment_to_graph_vehicle,
                    VehicleScannerServiceFragment.getBundle(task)
                )
            }
            // Child-seat scanning gets its own destination, with the task passed the same way as
            // for the vehicle scanner.
            Task.ChildSeat -> {
                navController.navigate(
                    R.id.action_dashboardFragment_to_childSeatScannerFragment,
                    ChildSeatScannerFragment.getBundle(task)
                )
            }
            // Custom service and stock control carry no arguments, so they navigate by action id
            // or directions object alone.
            Task.CustomService -> {
                navController.navigate(R.id.action_dashboardFragment_to_customServiceFragment)
            }
            Task.ChildSeatStockControl -> {
                navController.navigate(DashboardFragmentDirections.actionDashboardFragmentToGraphChildSeatControl())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detach, so it follows onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AppTheme {
                    // Keyed on the fragment so the same lambda instance is reused across
                    // recompositions and DashboardScreen sees stable callbacks.
                    val onTaskClick = remember(this@DashboardFragment) { this@DashboardFragment::onTaskClicked }
                    val onProfileClick = remember(this@DashboardFragment) {
                        { findNavController().navigate(R.id.action_dashboardFragment_to_profileFragment) }
                    }

                    DashboardScreen(
                        vm = dashboardViewModel,
                        taskClickedAction = onTaskClick,
                        profileClickedAction = onProfileClick,
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to the dashboard from the back stack logs the screen
        // event again.
        Firebase.analytics.logScreenEvent("Dashboard", DashboardFragment::class)
    }

    fun onTaskClicked(task: Task) {
        // Without a MainActivity host there is nothing to synchronize, so the tap is logged and
        // ignored before any navigation.
        val mainActivity = activity as? MainActivity ?: run {
            Timber.e(IllegalStateException("activity == null"))
            return
        }

        navigate(task)
        // Called after navigate even when navigate returned early, so a tap always triggers
        // synchronization.
        mainActivity.runSynchronization()
    }

    companion object {
        /**
         * Creates the fragment with no arguments; the dashboard needs none.
         */
        fun newInstance(): DashboardFragment {
            return DashboardFragment()
        }
    }
}
