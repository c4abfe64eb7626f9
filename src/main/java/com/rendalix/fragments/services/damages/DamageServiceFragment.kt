/*
 * Runs the damage-adding service screen: the fragment hosts a Compose tree that shows a loading
 * screen until the view model's state reports loading completed, then a nested navigation graph of
 * damage sections under a shared top bar. Scan results of the AddDamageService kind, read from the
 * scanner view model shared across the vehicle graph, initialise the fragment's view model.
 * New-damage dialogs send their entity back under the "KEY_RESULT" fragment result, which is
 * routed to the helper of the damage's section. A Finish event from the view model runs
 * synchronization and pops back to the vehicle graph. Warnings in the state open an alert sheet
 * when they change and again on demand from the top bar.
 */
package com.rendalix.fragments.services.damages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.rendalix.MainActivity
import com.rendalix.R
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.check_in.AlertSheetDialogFragment
import com.rendalix.fragments.check_in.CheckInViewModel
import com.rendalix.fragments.check_in.damages.details.AddDamageServiceDamageDetailsFragment
import com.rendalix.fragments.check_in.damages.new_damage.NewDamageDialog
import com.rendalix.fragments.ocr.camera.showOnce
import com.rendalix.fragments.scan_result.ScanResultData
import com.rendalix.fragments.scan_result.VehicleScannerViewModel
import com.rendalix.repositories.api.response.SectionKey
import com.rendalix.toDebugString
import com.rendalix.utils.ViewModelStoreOwnerMarker
import com.rendalix.utils.onBackPressed
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner
import timber.log.Timber
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.LoadingScreen
import com.rendalix.compose.components.Spacer
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.components.button.DefaultSmallButton
import com.rendalix.compose.components.modal_bottom_sheet.VehicleModalBottomSheet
import com.rendalix.fragments.services.check_vehicle.DamageListItemState

@AndroidEntryPoint
class DamageServiceFragment : Hilt_DamageServiceFragment(), ViewModelStoreOwnerMarker by ViewModelStoreOwnerMarker.of(AddDamageServiceViewModel::class.java) {

    /**
     * Scoped to this fragment, so it lives only as long as this screen, while the scanner view
     * model below is shared by every destination of the graph_vehicle navigation graph.
     */
    val vm: AddDamageServiceViewModel by viewModels()
    private val vehicleScannerViewModel: VehicleScannerViewModel by hiltNavGraphViewModels(R.id.graph_vehicle)

    /**
     * The host activity must be a MainActivity. Popping to graph_vehicle with inclusive false
     * keeps the graph's own entry and removes everything above it, this screen included.
     */
    fun finish() {
        (activity as MainActivity).runSynchronization()
        findNavController().popBackStack(R.id.graph_vehicle, false)
    }

    fun onDamageClick(damageId: Int) {
        Timber.d("onDamageClick damageId=$damageId")
        val dialog = AddDamageServiceDamageDetailsFragment
            .newInstance(damageId)
        // Details open as a child dialog of this fragment; unlike new-damage dialogs, this path
        // registers no result listener here.
        dialog.showOnce(childFragmentManager, "TAG")
    }

    fun addNewDamage(sectionKey: SectionKey) {
        Timber.d("invoke addNewDamage: sectionKey=$sectionKey")
        val pictogramSetData = vm.damageServiceState.pictogramSetData
        val pictogramSet = pictogramSetData?.set
        val vehicleBrand = vm.damageServiceState.catalogueMeta
        // The when yields a dialog or null. Technical dialogs ignore the pictogram set, and
        // internal ones accept a null set.
        when (sectionKey) {
            SectionKey.Technical -> {
                NewDamageDialog.newTechnical(
                    catalogue = vehicleBrand,
                    canAddOldDamage = true
                )
            }

            SectionKey.Internal -> {
                NewDamageDialog.newInternal(
                    pictogramSetDto = pictogramSet,
                    catalogue = vehicleBrand,
                    canAddOldDamage = true
                )
            }

            is SectionKey.External -> {
                // External damages need a pictogram set; without one nothing is shown
                pictogramSet?.let {
                    // The dialog is shown in parentFragmentManager, the same manager that
                    // setFragmentResultListener in onViewCreated listens on, so its "KEY_RESULT"
                    // reaches this fragment.
                    NewDamageDialog.newExternal(
                        pictogramSet = it,
                        catalogue = vehicleBrand,
                        canAddOldDamage = true
                    )
                }
            }
        }?.showOnce(parentFragmentManager, "TAG")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment, so the effects below stop together with the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // A constant key starts the collection once per composition and cancels it
                    // when the composition leaves. collectLatest drops an unfinished handler if a
                    // newer event arrives.
                    LaunchedEffect(null) {
                        vm.events.collectLatest {
                            when (it) {
                                is AddDamageServiceViewModel.Event.Finish -> finish()
                            }
                        }
                    }

                    var wasShown by rememberSaveable { mutableStateOf(false) }
                    // Keyed on the warnings value, so the sheet reappears each time the collection
                    // changes and whenever the composition is created anew, for example after the
                    // view is rebuilt. An empty collection shows nothing.
                    LaunchedEffect(vm.damageServiceState.warnings) {
                        when {
                            vm.damageServiceState.warnings.isEmpty() -> Unit
                            else -> {
                                showAlerts(vm.damageServiceState.warnings)
                                wasShown = true
                            }
                        }
                    }

                    // The alert icon and its action read the same warnings, so the icon appears
                    // only when showAlerts would actually open a sheet.
                    DamageServiceFlow(
                        model = vm,
                        onExit = { onBackPressed() },
                        onAddDamageClick = ::addNewDamage,
                        onDamageClick = { onDamageClick(it.id) },
                        showAlertIcon = vm.damageServiceState.warnings.isNotEmpty(),
                        showAlertsAction = { showAlerts(vm.damageServiceState.warnings) }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any step that throws, such as a bundle without a result, a damage with no section or an
        // unknown section string, is caught by runCatching and logged, and that damage is not
        // added.
        setFragmentResultListener("KEY_RESULT") { key, bundle ->
            Timber.d("fragmentResultListener: key=$key, bundle=${bundle.toDebugString()}")
            runCatching {
                val result = NewDamageDialog.Result.fromBundle(bundle)!!
                val sectionKey = SectionKey.fromString(result.newEntity.damage.section!!)!!
                // Technical and Internal are matched by equality while External is matched by
                // type, and each branch picks the helper that stores the new entity for its
                // section.
                when (sectionKey) {
                    SectionKey.Technical -> vm.technicalDamageHelper
                    SectionKey.Internal -> vm.internalDamageHelper
                    is SectionKey.External -> vm.externalDamageHelper
                }.addNewDamage(result.newEntity)
            }.onFailure { Timber.e(it) }
        }

        // Null and non-AddDamageService results are skipped. Each remaining one calls vm.init, and
        // collection is launched against viewLifecycleOwner rather than the fragment's own
        // lifecycle.
        vehicleScannerViewModel
            .scanResults
            .filterNotNull()
            .filterIsInstance<ScanResultData.AddDamageService>()
            .onEach { vm.init(it) }
            .launchWithLifecycleOwner(viewLifecycleOwner)
    }

    /**
     * Only the messages are passed on. For example, two warnings give a two-item list in one
     * sheet, and an empty collection returns without showing anything.
     */
    fun showAlerts(warnings: Collection<CheckInViewModel.Warning>) {
        if (warnings.isEmpty()) return
        val list = warnings.map { it.message }
        AlertSheetDialogFragment.newInstance(alertMessages = list)
            .show(childFragmentManager, "TAG")
    }
}

/**
 * Holds the UI state of the flow: whether the vehicle sheet is open and which section the nested
 * graph last reported. It delegates section content to AddDamageServiceGraph.
 */
@Composable
internal fun DamageServiceFlow(
    model: AddDamageServiceViewModel,
    onExit: () -> Unit,
    onAddDamageClick: (SectionKey) -> Unit,
    onDamageClick: (DamageListItemState) -> Unit,
    showAlertIcon: Boolean = false,
    showAlertsAction: () -> Unit,
) {
    val isVehicleSheetOpen = remember {
        mutableStateOf(false)
    }

    val damageServiceState = model.damageServiceState

    val navigateController = rememberNavController()
    // Stays null until AddDamageServiceGraph calls onEnterScreen, so the top bar shows the generic
    // service title while loading.
    val currentScreen = remember {
        mutableStateOf<DamageServiceNavDirections?>(null)
    }

    val topBarText = when (currentScreen.value) {
        DamageServiceNavDirections.ExternalDamages -> stringResource(id = R.string.exterior_damage)
        DamageServiceNavDirections.InternalDamages -> stringResource(id = R.string.interior_damage)
        DamageServiceNavDirections.TechnicalDamages -> stringResource(id = R.string.technical_damange)
        DamageServiceNavDirections.SummaryDamages -> stringResource(id = R.string.summary)
        null -> stringResource(id = R.string.service_add_damage)
    }

    Scaffold(
        topBar = {
            DefaultTopAppBar(
                title = topBarText,
                navigationIcon = {
                    DefaultIconButton(
                        vectorResId = R.drawable.ic_arrow_left,
                        onClick = {
                            when (currentScreen.value) {
                                // On the external section, or before any section is reported, the
                                // back arrow leaves the whole flow through onExit. On every other
                                // section it only steps back inside the nested graph.
                                DamageServiceNavDirections.ExternalDamages, null -> {
                                    onExit()
                                }

                                else -> {
                                    navigateController.navigateUp()
                                }
                            }
                        }
                    )
                },
                actions = {
                    if (showAlertIcon) {
                        DefaultIconButton(
                            onClick = showAlertsAction,
                            content = {
                                AFSAlertCountBadge()
                            }
                        )
                    }

                    damageServiceState.vehicleSummaryState?.licencePlateNumber?.let {
                        DefaultSmallButton(
                            iconId = R.drawable.ic_car_details,
                            text = it,
                            modifier = Modifier.height(32.dp),
                            onClick = { isVehicleSheetOpen.value = true }
                        )
                    }

                    Spacer(height = 12.dp)
                },
            )
        }
    ) {
        // Nothing of the nested graph is composed until loading completes, so onEnterScreen cannot
        // fire before then.
        if (!damageServiceState.isLoadingCompleted) {
            LoadingScreen()
        } else {
            // Consuming the scaffold's insets after padding by them keeps nested content from
            // applying the same system-bar space a second time.
            Box(
                modifier = Modifier
                    .padding(it)
                    .consumeWindowInsets(it),
                contentAlignment = Alignment.TopStart
            ) {
                AddDamageServiceGraph(
                    navController = navigateController,
                    vm = model,
                    onAddDamageClick = onAddDamageClick,
                    onDamageClick = onDamageClick,
                    onEnterScreen = { currentScreen.value = it },
                )
            }
        }

        val vehicleSheetState = damageServiceState.vehicleSummaryState
        // The sheet needs both a vehicle summary and the open flag. Dismissing clears only the
        // flag, so the summary is kept for the next opening.
        if (vehicleSheetState != null && isVehicleSheetOpen.value) {
            VehicleModalBottomSheet(
                vehicle = vehicleSheetState,
                onDismissRequest = { isVehicleSheetOpen.value = false },
            )
        }
    }
}

/**
 * Icon of the top bar's alert action: the 32 dp red alert sign. Decorative, so it has no content
 * description; the action button around it carries the click.
 */
@Composable
internal fun AFSAlertCountBadge() {
    Image(
        painter = painterResource(R.drawable.ic_red_alert),
        contentDescription = null,
        modifier = Modifier.size(32.dp),
    )
}
