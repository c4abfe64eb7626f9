/*
 * Hosts a vehicle check service screen as one Compose view that holds a small in-fragment
 * navigation graph. Scan results of the check-vehicle kind come in through a view model shared
 * across the vehicle nav graph and are passed to a fragment-scoped CheckVehicleViewModel. All four
 * Compose destinations read that same view model instance. Damage details are the exception: they
 * open as a child fragment rather than as a Compose route.
 */
package com.rendalix.fragments.services.check_vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.rendalix.R
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.check_in.damages.details.CheckVehicleDamageDetailsFragment
import com.rendalix.fragments.ocr.camera.showOnce
import com.rendalix.fragments.scan_result.ScanResultData
import com.rendalix.fragments.scan_result.VehicleScannerViewModel
import com.rendalix.utils.ViewModelStoreOwnerMarker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner

/**
 * The ViewModelStoreOwnerMarker interface is implemented by delegating to the instance that
 * ViewModelStoreOwnerMarker.of builds for CheckVehicleViewModel.
 */
@AndroidEntryPoint
class CheckVehicleFragment : Hilt_CheckVehicleFragment(),
    ViewModelStoreOwnerMarker by ViewModelStoreOwnerMarker.of(CheckVehicleViewModel::class.java) {

    /**
     * This view model is scoped to this fragment and handed to every Compose destination below, so
     * the main screen and its detail screens share one state.
     */
    val checkVehicleViewModel by viewModels<CheckVehicleViewModel>()
    /**
     * This view model is scoped to the R.id.graph_vehicle navigation graph, so it can outlive this
     * fragment and be shared with other fragments in that graph.
     */
    private val vehicleScannerViewModel by hiltNavGraphViewModels<VehicleScannerViewModel>(R.id.graph_vehicle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection starts in onCreate rather than onCreateView, so it is tied to the fragment's
        // lifecycle and not to its view. Only CheckVehicleService results reach init, and each one
        // that arrives calls init again.
        vehicleScannerViewModel.scanResults.filterIsInstance<ScanResultData.CheckVehicleService>().onEach {
            checkVehicleViewModel.init(it)
        }.launchWithLifecycleOwner(this, Lifecycle.State.CREATED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree lifecycle (the fragment's view) is
        // destroyed, rather than when the view is detached from the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The inner back stack lives in this composition, so a recreated view starts again at
            // CheckVehicleMainScreen.
            val navController = rememberNavController()
            AppTheme {
                NavHost(
                    navController = navController,
                    startDestination = "CheckVehicleMainScreen",
                    enterTransition = NavTransitions.Enter.default,
                    exitTransition = NavTransitions.Exit.default,
                ) {
                    // The start route: onBack hands back handling to the activity, while the three
                    // other callbacks push detail routes onto the inner stack.
                    composable("CheckVehicleMainScreen") {
                        CheckVehicleMainScreen(
                            model = checkVehicleViewModel,
                            onBack = { requireActivity().onBackPressed() },
                            onDamagesClick = {
                                navController.navigate("CheckVehicleDamagesScreen")
                            },
                            onCheckInDetailsClick = {
                                navController.navigate("CheckVehicleCheckInDetailsScreen")
                            },
                            onTaskFlowClick = {
                                navController.navigate("CheckVehicleTaskFlowScreen")
                            }
                        )
                    }
                    // Each detail route overrides the default transitions with vertical slides,
                    // and its onClose calls navigateUp to return to the main screen.
                    composable(
                        route = "CheckVehicleCheckInDetailsScreen",
                        enterTransition = NavTransitions.Enter.slideVertical,
                        exitTransition = NavTransitions.Exit.slideVertical,
                    ) {
                        CheckVehicleCheckInDetailsScreen(
                            vm = checkVehicleViewModel,
                            onClose = { navController.navigateUp() }
                        )
                    }
                    composable(
                        route = "CheckVehicleDamagesScreen",
                        enterTransition = NavTransitions.Enter.slideVertical,
                        exitTransition = NavTransitions.Exit.slideVertical,
                    ) {
                        // A damage click passes only the damage id to onDamageClick, which leaves
                        // Compose navigation.
                        CheckVehicleDamagesScreen(
                            vm = checkVehicleViewModel,
                            onDamageClick = { damage ->
                                onDamageClick(damage.id)
                            },
                            onClose = { navController.navigateUp() }
                        )
                    }
                    composable(
                        route = "CheckVehicleTaskFlowScreen",
                        enterTransition = NavTransitions.Enter.slideVertical,
                        exitTransition = NavTransitions.Exit.slideVertical,
                    ) {
                        CheckVehicleTaskFlowScreen(
                            vm = checkVehicleViewModel,
                            onClose = { navController.navigateUp() }
                        )
                    }
                }
            }
        }
    }

    /**
     * The details fragment is created with wrapperId set to the damage id and handed to showOnce
     * with childFragmentManager, so it is nested under this fragment. It uses the fixed tag "TAG".
     */
    fun onDamageClick(damageId: Int) {
        val fragment = CheckVehicleDamageDetailsFragment.newInstance(
            wrapperId = damageId
        )
        fragment.showOnce(childFragmentManager, "TAG")
    }
}
