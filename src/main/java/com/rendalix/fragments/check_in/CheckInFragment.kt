/*
 * Runs a multi-step vehicle check-in by swapping one step fragment at a time into a container
 * through the child FragmentManager, while a Compose toolbar and a footer button follow
 * CheckInViewModel state. On first creation, check-in scan results from the nav-graph-scoped
 * scanner view model are passed to vm.loadData with the client id from the arguments. Once
 * check-in settings arrive, the first step is shown. The footer button calls vm.onNextStep, and
 * its showNextStepEvents push the next step fragments. On the summary step the button finishes the
 * check-in instead, then returns to the dashboard and starts synchronization.
 */
package com.rendalix.fragments.check_in

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.MainActivity
import com.rendalix.R
import com.rendalix.databinding.CheckinContainerFragmentBinding
import com.rendalix.fragments.car_info_bottom.CarInfoBottomDialog
import com.rendalix.fragments.check_in.cleanliness.CheckInStepCleanlinessFragment
import com.rendalix.fragments.check_in.damages.exterior_damage.CheckInStepExteriorDamageFragment
import com.rendalix.fragments.check_in.damages.interior_damage.CheckInStepInteriorDamageFragment
import com.rendalix.fragments.check_in.damages.technical_defects.CheckInStepTechnicalDefectsListFragment
import com.rendalix.fragments.check_in.fuel.CheckInStepFuelFragment
import com.rendalix.fragments.check_in.icheck.CheckInStepIcheckAccessoriesFragment
import com.rendalix.fragments.check_in.last_step.CheckInStepLastStepFragment
import com.rendalix.fragments.check_in.lost_property.CheckInStepLostPropertyFragment
import com.rendalix.fragments.check_in.missing_equipments.CheckInStepMissingEquipmentsFragment
import com.rendalix.fragments.check_in.summary.CheckInStepSummaryFragment
import com.rendalix.fragments.childseatstock.AlertBottomSheet
import com.rendalix.fragments.ocr.camera.showOnce
import com.rendalix.fragments.scan_result.ScanResultData
import com.rendalix.fragments.scan_result.setupAutoUpdateMarginByInsets
import com.rendalix.fragments.scan_result.VehicleScannerViewModel
import com.rendalix.test.CheckinStep
import com.rendalix.test.titleResId
import com.rendalix.utils.ViewModelStoreOwnerMarker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.fragmentArgs
import pl.velrabex.util.kotlin.flow.launchWithLifecycle
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner
import pl.velrabex.util.view.setOnSafeClickListener
import timber.log.Timber
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.Spacer
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.components.button.DefaultSmallButton
import com.rendalix.compose.theme.AppTheme

@AndroidEntryPoint
class CheckInFragment : Hilt_CheckInFragment(R.layout.checkin_container_fragment), ViewModelStoreOwnerMarker by ViewModelStoreOwnerMarker.of(CheckInViewModel::class.java) {

    /**
     * Scoped to the R.id.graph_vehicle navigation graph, so other destinations in that graph share
     * this instance; its scan results and loading flag feed this screen.
     */
    private val vehicleScannerViewModel: VehicleScannerViewModel by hiltNavGraphViewModels(R.id.graph_vehicle)


    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.w("onCreate savedInstanceState=$savedInstanceState")
        super.onCreate(savedInstanceState)

        // Subscribes only when there is no saved state, so a recreated fragment does not start a
        // second loadData subscription; it is bound to the fragment lifecycle, not the view
        // lifecycle.
        if (savedInstanceState == null) {
            vehicleScannerViewModel.scanResults
                .filterIsInstance<ScanResultData.CheckInService>()
                .onEach {
                    // Each CheckInService scan result reloads data for the client id from the
                    // arguments; other ScanResultData types are dropped by the filter above.
                    vm.loadData(clientId, it)
                }
                .launchWithLifecycle(lifecycle)
        }
    }

    /**
     * With zero or one step on the child back stack, back leaves the check-in; otherwise it
     * returns to the previous step. For example, a count of 3 pops to 2, while a count of 1 exits
     * to the dashboard.
     */
    private fun onBackPressed() {
        if (childFragmentManager.backStackEntryCount <= 1) {
            exitCheckin()
            return
        }

        childFragmentManager.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // Enabled from the start and registered with viewLifecycleOwner, so it takes every back
        // press while the view exists and is removed with the view.
        var backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@CheckInFragment.onBackPressed()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // A pop changes the visible step without a new step event, so the footer and progress are
        // refreshed here from vm.currentStep; nothing happens while that value is null.
        childFragmentManager.addOnBackStackChangedListener {
            Timber.d("OnBackStackChanged")
            val currentVmStep = vm.currentStep.value
            currentVmStep?.let { updateUi(it) }
        }


        binding.contentRoot.setupAutoUpdateMarginByInsets(7, true, true)

        setupToolbar()
        // Leaves "next" disabled until updateUi runs for the first non-null step.
        setupFooter() // disable 'next' button
        collectData(savedInstanceState)
    }

    private fun setupToolbar() {
        // The title comes from the current step's titleResId, or is empty before any step is
        // known; the alert icon shows whenever the warning set is non-empty.
        binding.composeToolbar.setContent {
            val currentStep = vm.currentStep.collectAsStateWithLifecycle()
            val warnings = vm.alertList.collectAsStateWithLifecycle()
            val licensePlate = vm.flowVehicle?.vehicle?.licensePlate
            val titleResId = currentStep.value?.titleResId
            val title = titleResId?.let { stringResource(id = it) } ?: ""
            val showWarning = warnings.value.isNotEmpty()
            // rememberUpdatedState keeps the lambda reading the latest warnings, so both the
            // LaunchedEffect and the icon button show the current set.
            val showAlertsAction = rememberUpdatedState { showAlerts(warnings.value) }
            val onBackClick = { onBackPressed() }
            val onCarInfoClick = { showCarInfo() }

            // warnings are shown automatically only once per check-in
            LaunchedEffect(warnings.value) {
                // dialogShown is set right after the first automatic display, so later changes to
                // the warnings do not reopen the sheet by themselves; the alert icon still opens
                // it manually.
                if (!dialogShown && warnings.value.isNotEmpty()) {
                    showAlertsAction.value()
                    dialogShown = true
                }
            }

            TopAppBar(
                title = title,
                licensePlate = licensePlate,
                showCarInfo = onCarInfoClick,
                onBack = onBackClick,
                showAlertIcon = showWarning,
                showAlertsAction = showAlertsAction.value,
            )
        }
    }

    /**
     * Only each warning's message is passed to the sheet, in the set's iteration order.
     */
    private fun showAlerts(warnings: Set<CheckInViewModel.Warning>) {
        AlertSheetDialogFragment.newInstance(
            alertMessages = warnings.map { it.message },
        ).show(childFragmentManager, "TAG")
    }

    private fun showCarInfo() {
        CarInfoBottomDialog().show(childFragmentManager, "TAG")
    }

    /**
     * Held through fragmentArgs under the key "dialogShown", starting as false.
     */
    private var dialogShown by fragmentArgs(key = "dialogShown", default = false)

    private fun collectData(savedInstanceState: Bundle?) {
        // Starting the first step is limited to a fresh start; after recreation the child back
        // stack already holds the restored steps.
        if (savedInstanceState == null) {
            vm.checkInSettings
                .onEach { checkInSettings ->
                    if (checkInSettings == null) {
                        // Null settings keep the button disabled and show no step, so the user
                        // cannot advance before the settings load.
                        binding.footer.button.isEnabled = false
                        return@onEach
                    }

                    // A back stack count of 0 means no step has been shown yet, so later settings
                    // emissions do not restart the flow. If nextCheckinStep(null) returns null,
                    // nothing is shown.
                    if (childFragmentManager.backStackEntryCount == 0) { // only first launch
                        vm.nextCheckinStep(current = null)?.let { nextStep ->
                            showStep(nextStep)
                        }
                    }
                }
                .launchWithLifecycleOwner(viewLifecycleOwner)
        }

        // Unlike the settings collection, these collectors are set up on every view creation,
        // because they are bound to the view lifecycle.
        vm.errorEvents
            .onEach { throwable ->
                handleErrors(throwable)
            }
            .launchWithLifecycleOwner(viewLifecycleOwner)

        vm.currentStep
            .filterNotNull()
            .onEach { currentStep ->
                updateUi(currentStep)
            }
            .launchWithLifecycleOwner(viewLifecycleOwner)

        vm.showNextStepEvents
            .filterNotNull()
            .onEach { showStep(it) }
            .launchWithLifecycleOwner(viewLifecycleOwner)

        // The spinner is shown while either view model is loading, for example (false, true) gives
        // VISIBLE. combine emits only after both flows have produced a value.
        vm
            .isLoading()
            .combine(
                vehicleScannerViewModel
                    .isLoading()
            ) { isLoading1, isLoading2 ->
                isLoading1 || isLoading2
            }
            .onEach {
                binding.loading.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            }
            .launchWithLifecycleOwner(viewLifecycleOwner)
    }

    /**
     * Any failure, such as requireActivity throwing when the fragment is detached or the cast
     * failing, is logged instead of propagated.
     */
    private fun handleErrors(it: Throwable) = runCatching {
        (requireActivity() as MainActivity).handleException(it)
    }.onFailure(Timber::e)

    private fun updateUi(currentStep: CheckinStep) {
        updateProgress(currentStep)
        setupFooter(currentStep)
    }

    /**
     * Progress comes from vm.checkInProgress; if it throws, the error is logged and the bar falls
     * back to 0 instead of crashing the screen.
     */
    private fun updateProgress(currentStep: CheckinStep) {
        with(binding.footer) {
            button.isEnabled = true
        }

        with(binding.footer.progress) {
            val percent = try {
                vm.checkInProgress(currentStep).percent
            } catch (e: Exception) {
                Timber.e(e)
                0f
            }

            this.percent = percent
        }
    }

    /**
     * With no step the button reads "next" and is disabled, SUMMARY turns it into the save button,
     * and every other step gets the default "next" action.
     */
    private fun setupFooter(currentStep: CheckinStep? = null) {
        val button = binding.footer.button

        if (currentStep == null) {
            button.text = getString(R.string.next)
            button.isEnabled = false
        } else {
            if (currentStep == CheckinStep.SUMMARY) button.setupSummaryButton()
            else setupDefaultButton(button)
        }
    }

    private fun setupDefaultButton(button: Button) {
        button.text = getString(R.string.next)
        button.isEnabled = true
        button.setOnSafeClickListener {
            vm.onNextStep()
        }
    }

    /**
     * The click disables the button while finishCheckin runs, which blocks double submission. A
     * false result re-enables it, and the signature sheet appears only when the signature is the
     * reason; any other failure reason shows nothing here.
     */
    private fun Button.setupSummaryButton() {
        setOnSafeClickListener {
            isEnabled = false

            if (vm.finishCheckin()) {
                exit()
            } else {
                isEnabled = true

                if (vm.isSignatureValid.not()) {
                    showSignatureError()
                }
            }
        }
        text = getString(R.string.save)
        isEnabled = true
    }

    private fun showSignatureError() {
        AlertBottomSheet
            .newInstance(
                R.string.client_signature_needed,
                titleResId = R.string.client_signature,
                iconResId = R.drawable.ic_baseline_info_24
            )
            .showOnce(childFragmentManager, "tag")
    }

    /**
     * Pops back to the dashboard first, then asks MainActivity to synchronize.
     */
    private fun exit() {
        exitCheckin()
        (activity as MainActivity).runSynchronization()
    }

    private fun exitCheckin() {
        // inclusive = false keeps the dashboard and removes every destination above it, including
        // this check-in.
        findNavController().popBackStack(R.id.dashboardFragment, false)
    }

    private fun showStep(step: CheckinStep) {
        showFragment(getFragmentByStep(step))
    }

    /**
     * If a fragment with this step's tag is already on the back stack, the stack is popped back to
     * that entry and the new instance is discarded. For example, in [CLEANLINESS, FUEL, SUMMARY],
     * showing FUEL removes SUMMARY. Otherwise the step replaces the container and is pushed under
     * its tag.
     */
    private fun showFragment(fragment: BaseCheckinStepFragment) {
        val existingStepFragment = childFragmentManager.findFragmentByTag(fragment.stepTag)
        if (existingStepFragment != null) {
            Timber.w("findFragmentByTag != null")
            childFragmentManager.popBackStack(fragment.stepTag, 0)
        } else {
            childFragmentManager.beginTransaction()
                .replace(binding.contentContainer.id, fragment, fragment.stepTag)
                .addToBackStack(fragment.stepTag)
                .commit()
        }
    }


    /**
     * An exhaustive when with no else branch, so adding a CheckinStep value does not compile until
     * a fragment is mapped here.
     */
    private fun getFragmentByStep(step: CheckinStep): BaseCheckinStepFragment = when (step) {
        CheckinStep.CLEANLINESS -> CheckInStepCleanlinessFragment()
        CheckinStep.EXTERNAL_DAMAGE -> CheckInStepExteriorDamageFragment()
        CheckinStep.FUEL -> CheckInStepFuelFragment()
        CheckinStep.INTERNAL_DAMAGE -> CheckInStepInteriorDamageFragment()
        CheckinStep.LAST_STEP -> CheckInStepLastStepFragment()
        CheckinStep.LOST_PROPERTY -> CheckInStepLostPropertyFragment()
        CheckinStep.MISSING_EQUIPMENTS -> CheckInStepMissingEquipmentsFragment()
        CheckinStep.SUMMARY -> CheckInStepSummaryFragment()
        CheckinStep.TECHNICAL_DEFECTS -> CheckInStepTechnicalDefectsListFragment()
        CheckinStep.ICHECK_ACCESSORIES -> CheckInStepIcheckAccessoriesFragment()
    }

    val vm: CheckInViewModel by viewModels()
    private val binding by viewBinding(CheckinContainerFragmentBinding::bind)

    /**
     * Read from the arguments under EXTRA_CLIENT_ID, which newInstance or getBundle must supply.
     */
    private val clientId by fragmentArgs<Int>(key = EXTRA_CLIENT_ID)

    companion object {
        const val EXTRA_CLIENT_ID = "EXTRA_CLIENT_ID"

        // Builds the same argument bundle newInstance uses, so it can be passed to navigation
        // directly.
        fun getBundle(clientId: Int): Bundle =
            bundleOf(
                EXTRA_CLIENT_ID to clientId
            )

        fun newInstance(clientId: Int): CheckInFragment =
            CheckInFragment()
                .apply {
                    arguments = getBundle(clientId)
                }
    }
}

const val CHECKIN_BACKSTACK_TAG = "CHECKIN_BACKSTACK_TAG"

@Preview
@Composable
private fun Preview() {
    AppTheme {
    }
}

/**
 * The back icon is always present. The "!!" alert button appears only when showAlertIcon is true,
 * the car-info button only for a non-null plate, and a 12dp spacer always ends the actions.
 */
@Composable
internal fun TopAppBar(
    title: String,
    licensePlate: String?,
    showCarInfo: () -> Unit,
    onBack: () -> Unit,
    showAlertIcon: Boolean = false,
    showAlertsAction: () -> Unit = {},
) {
    DefaultTopAppBar(
        title = title,
        navigationIcon = {
            DefaultIconButton(vectorResId = R.drawable.ic_arrow_left, onClick = onBack)
        },
        actions = {
            if (showAlertIcon) {
                DefaultIconButton(
                    onClick = showAlertsAction,
                    content = {
                        Text(
                            text = "!!",
                            color = Color.White,
                            fontWeight = FontWeight.Bold
                        )
                    }
                )
            }
            if (licensePlate != null) {
                DefaultSmallButton(
                    iconId = R.drawable.ic_car_details,
                    text = licensePlate,
                    modifier = Modifier.height(32.dp),
                    onClick = showCarInfo,
                )
            }
            Spacer(12.dp)
        }
    )
}
