/*
 * Shows the result of scanning a vehicle for one selected task and decides what the user may do
 * next. Results come from a view model shared across the vehicle navigation graph. onViewCreated
 * hides the action views, builds the toolbar, registers the client-chooser result listener and
 * starts collecting. Each non-null emission then passes through renderState, which calls
 * updateVehicleInfo, updateActions, updateContractClients and validate in that order, so later
 * steps can override the warning and button state set by earlier ones. The task argument is
 * mutable: changeTaskAndRefreshScreen swaps it and asks the view model to reload, which produces a
 * fresh emission and a full re-render.
 */
package com.rendalix.fragments.scan_result

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.R
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.theme.AppTheme
import com.rendalix.databinding.FragmentScanResultBinding
import com.rendalix.fragments.add_new_vehicle.AddEditVehicleFragment
import com.rendalix.fragments.check_in.CheckInFragment
import com.rendalix.fragments.check_in.summary.information.VehicleDetailsSummary
import com.rendalix.fragments.check_in.summary.information.VehicleSummaryState
import com.rendalix.fragments.chooser_bottom_dialog.OptionsAdapter
import com.rendalix.fragments.services.movement.MovementFragment
import com.rendalix.repositories.api.response.FlowEntity
import com.rendalix.repositories.api.response.IdNameEntity
import com.rendalix.repositories.api.response.TaskEntity
import com.rendalix.showChooserBottomDialog
import com.rendalix.test.CleaningState
import com.rendalix.test.Task
import com.rendalix.test.nameResId
import com.rendalix.test.titleResId
import com.rendalix.utils.onBackPressed
import com.rendalix.views.DropdownView
import com.rendalix.views.WarningType
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.fragmentArgs
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner
import pl.velrabex.util.view.setOnSafeClickListener
import timber.log.Timber

/**
 * Hilt-injected fragment built on the generated Hilt_ScanResultFragment base, which receives the
 * layout id.
 */
@AndroidEntryPoint
class ScanResultFragment :
    Hilt_ScanResultFragment(R.layout.fragment_scan_result) {

    companion object {
        /**
         * Bundle key under which the selected Task travels; both bundleOf and the fragmentArgs
         * delegate behind the task property use it.
         */
        const val ARG_TASK = "task"
        /**
         * The call is fully qualified because, inside this companion, an unqualified bundleOf
         * would resolve to this function itself.
         */
        fun bundleOf(specialServiceResponse: Task) =
            androidx.core.os.bundleOf(ARG_TASK to specialServiceResponse)

        fun newInstance(specialServiceResponse: Task) =
            ScanResultFragment().apply {
                arguments = bundleOf(specialServiceResponse)
            }
    }

    /**
     * Bound to the fragment view, so it is only usable between onViewCreated and the view's
     * destruction.
     */
    val binding by viewBinding(FragmentScanResultBinding::bind)

    /**
     * Scoped to the graph_vehicle navigation graph, so every fragment in that graph that asks for
     * it the same way gets this instance and its scan results.
     */
    private val vehicleScannerViewModel: VehicleScannerViewModel by hiltNavGraphViewModels(
        R.id.graph_vehicle
    )
    /**
     * Reassigned by changeTaskAndRefreshScreen when the user switches to the task the vehicle's
     * flow actually expects.
     */
    var task: Task by fragmentArgs(ARG_TASK)

    /**
     * Uses the task's localized name with its first character capitalized as the service part of
     * the message.
     */
    fun showUnableToExecuteError(task: Task, additionalMsg: String? = null) {
        showUnableToExecuteError(getString(task.nameResId).titleCaseFirstChar(), additionalMsg)
    }

    fun showUnableToExecuteError(currentService: String, additionalMsg: String? = null) {
        // Builds the message from the formatted base sentence plus an optional extra sentence,
        // joined by one space; a null additionalMsg is dropped by listOfNotNull, so no trailing
        // space appears.
        val msg = listOfNotNull(
            getString(
                R.string.unable_to_execute_s_for_this_vehicle,
                currentService
            ),
            additionalMsg?.replaceFirstChar {
                // Locale.ROOT keeps the capitalization independent of the device language.
                it.uppercase(Locale.ROOT)
            }
        ).joinToString(separator = " ")
        showError(msg)
    }

    /**
     * filterNotNull means renderState never receives null from this path; collection is launched
     * against viewLifecycleOwner, so it follows the view rather than the fragment.
     */
    private fun collectData() {
        vehicleScannerViewModel.scanResults
            .filterNotNull()
            .onEach {
                renderState(it)
            }
            .launchWithLifecycleOwner(viewLifecycleOwner)
    }

    private fun setupToolbar() {
        // Reads task at composition time; changeTaskAndRefreshScreen calls this again so the title
        // follows the new task.
        binding.composeToolbar.setContent {
            AppTheme {
                DefaultTopAppBar(
                    title = stringResource(task.nameResId),
                    navigationIcon = {
                        DefaultIconButton(
                            vectorResId = R.drawable.ic_arrow_left,
                            onClick = {
                                onBackPressed()
                            },
                        )
                    },
                )
            }
        }
    }

    /**
     * Red variant of showWarning; it hides the client dropdown and start button, so callers that
     * still need the button must show it again afterwards.
     */
    private fun showError(msg: String) {
        binding.warning.isVisible = true
        binding.warning.setWarningType(WarningType.RED)
        binding.warning.setMessage(msg)
        binding.client.isVisible = false
        binding.start.isVisible = false
    }

    /**
     * The "details do not match" link is offered only when a check-in task is paired with check-in
     * scan data.
     */
    fun canEditCar(data: ScanResultData) =
        task is Task.CheckIn && data is ScanResultData.CheckInService

    /**
     * The task is assigned first so the rebuilt toolbar and the reloaded results both use the new
     * value.
     */
    fun changeTaskAndRefreshScreen(task: Task) {
        this.task = task
        setupToolbar()
        vehicleScannerViewModel.reload(task)
    }

    /**
     * overriddenCountryCode carries the scanned country code only from the country-mismatch branch
     * of updateActions; other callers pass null.
     */
    fun clickedEditCar(
        overriddenCountryCode: String? = null
    ) {
        findNavController().navigate(
            R.id.action_scanResultFragment_to_addEditVehicleFragment,
            AddEditVehicleFragment.bundleOf(
                task,
                AddEditVehicleFragment.Mode.EDIT,
                null,
                overriddenCountryCode
            )
        )
    }

    /**
     * Dispatches Start to the screen for the kind of scan result; check-in additionally requires a
     * chosen client and passes its optionId.
     */
    fun clickedStart(data: ScanResultData) {
        when (data) {
            is ScanResultData.SpecialService -> {
                showSpecialService()
            }
            is ScanResultData.FlowService -> {
                showServiceByFlow(data.flowEntity)
            }
            is ScanResultData.BufferService -> {
                showBufferService()
            }
            is ScanResultData.CheckVehicleService -> {
                showCheckVehicle()
            }
            is ScanResultData.AddDamageService -> {
                showAddDamages()
            }
            is ScanResultData.OperatingFluidsService -> {
                showOperatingFluids()
            }
            is ScanResultData.CheckInService -> {
                if (validateClient()) {
                    showCheckin(binding.client.optionId)
                }
            }
        }
    }

    /**
     * Lowercased so it fits inside sentences; callers that need a heading apply titleCaseFirstChar
     * again.
     */
    fun getServiceName(service: FlowEntity.FlowAction) =
        when (service) {
            is FlowEntity.FlowAction.Movement ->
                getString(R.string.movement)
            is FlowEntity.FlowAction.Service ->
                getString(
                    service.actionType.serviceType.titleResId
                )
        }.lowercase()

    /**
     * True only for check-in, the one task that uses the contract client dropdown.
     */
    fun hasClientSelector() = task is Task.CheckIn

    /**
     * A wrong site is reported only for check-in and only when both site ids are known; for
     * example task site 7 and current site 3 gives true, while a missing site on either side gives
     * false.
     */
    fun isCheckinAtWrongSite(
        task: Task,
        currentSiteId: Int?,
        taskEntity: TaskEntity
    ): Boolean {
        return if (task is Task.CheckIn) {
            taskEntity.site != null && currentSiteId != null && taskEntity.site.id != currentSiteId
        } else {
            false
        }
    }

    /**
     * Maps the selected task to the flow action it may execute; any task not listed here throws
     * IllegalStateException, and validate calls this only for FlowService results.
     */
    fun isTaskCorrect(
        selectedTask: Task,
        currentFlowService: FlowEntity.FlowAction?
    ): Boolean {
        val taskCorrect =
            if (selectedTask == Task.CheckIn) {
                // Check-in is valid only when the flow has no pending current service.
                currentFlowService == null
            } else if (selectedTask == Task.ADBlue) {
                // With a null action the safe call yields null, which never equals a service type,
                // so these branches return false.
                currentFlowService?.actionType == FlowEntity.FlowServiceType.ADBLUE
            } else if (selectedTask == Task.AddEquipment) {
                currentFlowService?.actionType == FlowEntity.FlowServiceType.EQUIPMENT
            } else if (selectedTask == Task.CarCleaning) {
                currentFlowService?.actionType == FlowEntity.FlowServiceType.CLEANING
            } else if (selectedTask == Task.Defueling) {
                currentFlowService?.actionType == FlowEntity.FlowServiceType.DEFUELING
            } else if (selectedTask == Task.Fueling) {
                currentFlowService?.actionType == FlowEntity.FlowServiceType.FUELING
            } else if (selectedTask == Task.OperatingFluids) {
                currentFlowService?.actionType == FlowEntity.FlowServiceType.OPERATING_FLUID
            } else if (selectedTask == Task.SpecialCleaning) {
                currentFlowService?.actionType == FlowEntity.FlowServiceType.SPECIAL_CLEANING
            } else if (selectedTask == Task.Movement) {
                // Flow services that are handled by the movement task
                val movementServiceTypes by lazy {
                    setOf(
                        FlowEntity.FlowServiceType.PARK,
                        FlowEntity.FlowServiceType.DEFLEET,
                        FlowEntity.FlowServiceType.REPAIR,
                        FlowEntity.FlowServiceType.WORKSHOP
                    )
                }
                // Any Movement action matches, and so does a Service whose type is in the set; for
                // example Service(REPAIR) returns true.
                currentFlowService is FlowEntity.FlowAction.Movement ||
                    currentFlowService?.actionType in movementServiceTypes
            } else {
                throw IllegalStateException("not expected element=$selectedTask")
            }

        return taskCorrect
    }

    /**
     * Handles the chooser result; id 0 means nothing was picked, so an error is shown while 0 is
     * still stored, which keeps validateClient rejecting the selection.
     */
    fun onContractClientChoose(requestKey: String, result: Bundle) {
        val id = result.getInt("id", 0)
        val name = result.getString("name", "")
        if (id == 0) {
            binding.client.setError(getString(R.string.validation_required_value))
        }
        binding.client.optionId = id
        binding.client.setValue(name)
    }

    /**
     * Action views stay hidden until the first scan result is rendered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.warning.isVisible = false
        binding.client.isVisible = false
        binding.start.isVisible = false
        setupToolbar()
        setupContractClientChooser()
        collectData()
    }

    /**
     * validate runs last so its warnings and errors overwrite the visibility set by updateActions
     * and updateContractClients; a null argument clears the summary and leaves the start button
     * disabled.
     */
    fun renderState(data: ScanResultData?) {
        Timber.d("renderState state=$data")
        val contractClients = (data as? ScanResultData.CheckInService)?.contractClients.orEmpty()
        updateVehicleInfo(data?.vehicleState)
        updateActions(data)
        updateContractClients(contractClients)
        data?.let { validate(data) }
    }

    /**
     * The "chooser_changed" key must match the key under which the chooser dialog publishes its
     * result.
     */
    fun setupContractClientChooser() {
        setFragmentResultListener("chooser_changed") { requestKey, result ->
            onContractClientChoose(requestKey, result)
        }
    }

    fun showAddDamages() {
        findNavController().navigate(R.id.action_scanResultFragment_to_damageServiceFragment)
    }

    fun showBufferService() {
        findNavController().navigate(R.id.action_scanResultFragment_to_bufferServiceFragment)
    }

    fun showCheckVehicle() {
        findNavController().navigate(R.id.action_scanResultFragment_to_checkVehicleFragment)
    }

    /**
     * clientId is the dropdown's optionId, already checked to be non-zero by validateClient.
     */
    fun showCheckin(clientId: Int) {
        findNavController().navigate(
            R.id.action_scanResultFragment_to_checkInFragment,
            CheckInFragment.getBundle(clientId)
        )
    }

    /**
     * Offers to switch to check-in; showWarning hides the start button, so it is shown again here
     * with a handler that reloads for Task.CheckIn.
     */
    fun showCheckinNeededFirstError() {
        val checkInName = getString(Task.CheckIn.nameResId).titleCaseFirstChar()
        showWarning(getString(R.string.err_next_service_is, checkInName))
        binding.start.isVisible = true
        binding.start.text =
            getString(R.string.start) + " " + checkInName
        binding.start.setOnSafeClickListener { changeTaskAndRefreshScreen(Task.CheckIn) }
    }

    fun showOperatingFluids() {
        findNavController().navigate(R.id.action_scanResultFragment_to_operatingFluidsFragment)
    }

    /**
     * Navigates by the flow's current service: Movement goes to the movement screen with its
     * service type, each Service type goes to its own destination, and special cleaning picks a
     * screen from the flow state.
     */
    fun showServiceByFlow(flow: FlowEntity) {
        val navController = findNavController()
        when (val currentService = flow.currentService) {
            is FlowEntity.FlowAction.Movement ->
                navController.navigate(
                    R.id.action_scanResultFragment_to_movementFragment,
                    MovementFragment.bundleOf(currentService.actionType.serviceType)
                )
            is FlowEntity.FlowAction.Service ->
                when (currentService.actionType) {
                    FlowEntity.FlowServiceType.ADBLUE ->
                        navController.navigate(R.id.action_scanResultFragment_to_adblueFragment)
                    FlowEntity.FlowServiceType.CLEANING ->
                        navController.navigate(R.id.action_scanResultFragment_to_carCleaningFragment)
                    FlowEntity.FlowServiceType.DEFLEET ->
                        navController.navigate(R.id.action_scanResultFragment_to_defleetFragment)
                    FlowEntity.FlowServiceType.DEFUELING ->
                        navController.navigate(R.id.action_scanResultFragment_to_defuelFragment)
                    FlowEntity.FlowServiceType.EQUIPMENT ->
                        navController.navigate(R.id.action_scanResultFragment_to_addEquipmentFragment)
                    FlowEntity.FlowServiceType.FUELING ->
                        navController.navigate(R.id.action_scanResultFragment_to_fuelingFragment)
                    FlowEntity.FlowServiceType.OPERATING_FLUID ->
                        navController.navigate(
                            R.id.action_scanResultFragment_to_operatingFluidsFlowFragment
                        )
                    FlowEntity.FlowServiceType.PARK ->
                        navController.navigate(R.id.action_scanResultFragment_to_parkFragment)
                    FlowEntity.FlowServiceType.WORKSHOP ->
                        navController.navigate(R.id.action_scanResultFragment_to_workshopServiceFragment)
                    FlowEntity.FlowServiceType.REPAIR ->
                        navController.navigate(R.id.action_scanResultFragment_to_repairFragment)
                    FlowEntity.FlowServiceType.SPECIAL_CLEANING ->
                        navController.navigate(
                            when (checkNotNull(flow.state)) {
                                CleaningState.ACCEPTED ->
                                    R.id.action_scanResultFragment_to_specialCleaningChecklistFragment
                                CleaningState.VALUATION ->
                                    R.id.action_scanResultFragment_to_specialCleaningValuationFragment
                                CleaningState.WAITING ->
                                    R.id.action_scanResultFragment_to_specialCleaningWaitingFragment
                            }
                        )
                }
        }
    }

    fun showSpecialService() {
        findNavController().navigate(R.id.action_scanResultFragment_to_specialServiceFragment)
    }

    /**
     * Yellow, non-blocking variant of showError; it hides the client dropdown and start button in
     * the same way.
     */
    fun showWarning(msg: String) {
        binding.warning.isVisible = true
        binding.warning.setWarningType(WarningType.YELLOW)
        binding.warning.setMessage(msg)
        binding.client.isVisible = false
        binding.start.isVisible = false
    }

    /**
     * A missing site name is formatted as an empty string.
     */
    fun showWrongCheckinSiteError(task: TaskEntity) {
        showError(getString(R.string.error_checkin_wrong_site, task.site?.name ?: ""))
    }

    /**
     * Maps the pending flow action back to the task that accepts it in isTaskCorrect, so after
     * switching, the task check passes; for example Service(REPAIR) becomes Task.Movement with the
     * button labelled "Start" plus the repair service name.
     */
    fun showWrongServiceError(service: FlowEntity.FlowAction) {
        val serviceName = getServiceName(service)
        showWarning(getString(R.string.err_next_service_is, serviceName))
        val task =
            when (service) {
                is FlowEntity.FlowAction.Movement -> Task.Movement
                is FlowEntity.FlowAction.Service ->
                    when (service.actionType) {
                        FlowEntity.FlowServiceType.ADBLUE -> Task.ADBlue
                        FlowEntity.FlowServiceType.CLEANING -> Task.CarCleaning
                        FlowEntity.FlowServiceType.EQUIPMENT -> Task.AddEquipment
                        FlowEntity.FlowServiceType.FUELING -> Task.Fueling
                        FlowEntity.FlowServiceType.DEFUELING -> Task.Defueling
                        FlowEntity.FlowServiceType.DEFLEET,
                        FlowEntity.FlowServiceType.PARK,
                        FlowEntity.FlowServiceType.WORKSHOP,
                        FlowEntity.FlowServiceType.REPAIR -> Task.Movement
                        FlowEntity.FlowServiceType.OPERATING_FLUID -> Task.OperatingFluids
                        FlowEntity.FlowServiceType.SPECIAL_CLEANING -> Task.SpecialCleaning
                    }
            }
        // Shown again because showWarning just hid it.
        binding.start.isVisible = true
        binding.start.text = getString(R.string.start) + " " + serviceName
        binding.start.setOnSafeClickListener { changeTaskAndRefreshScreen(task) }
    }

    /**
     * Sets up the start button for the current result: disabled with no data, an edit-vehicle
     * prompt when the contract or fuel type is missing, an edit prompt on a check-in country
     * mismatch, and otherwise Start.
     */
    fun updateActions(data: ScanResultData?) {
        with(binding) {
            start.isVisible = true
            if (data == null) {
                warning.isVisible = false
                carDetailsDoNotMatch.isVisible = false
                start.isEnabled = false
            } else {
                val vehicle = data.vehicleState
                start.isEnabled = true
                warning.isVisible = false
                // An empty contract or a null fuel type blocks every task until the vehicle data
                // is completed.
                if (vehicle.contract.isEmpty() || vehicle.fuelType == null) {
                    start.text = getString(R.string.complete_data_to_continue)
                    start.setOnSafeClickListener { clickedEditCar() }
                    warning.isVisible = true
                    client.isVisible = false
                    warning.setWarningType(WarningType.YELLOW)
                    warning.setMessage(getString(R.string.require_fuel_contract_data))
                    carDetailsDoNotMatch.isVisible = false
                } else {
                    // The comparison ignores case, so a scanned "de" matches a stored "DE"; a null
                    // scanned code skips this check.
                    if (data is ScanResultData.CheckInService &&
                        data.input.countryCode != null &&
                        !data.input.countryCode.equals(vehicle.countryCode, true)
                    ) {
                        showError(this@ScanResultFragment.getString(R.string.need_to_edit_vehicle_country_code))
                        carDetailsDoNotMatch.isVisible = false
                        client.isVisible = false
                        start.isVisible = true
                        start.text = getString(R.string.edit_vehicle)
                        start.setOnSafeClickListener {
                            clickedEditCar(overriddenCountryCode = data.input.countryCode)
                        }
                        // Leaves only updateActions; renderState still continues with
                        // updateContractClients and validate afterwards.
                        return
                    } else {
                        if (data is ScanResultData.CheckInService) {
                            client.isVisible = true
                        }
                    }
                    // The link is visible only for check-in, but its click handler is attached
                    // either way.
                    carDetailsDoNotMatch.isVisible = canEditCar(data)
                    carDetailsDoNotMatch.setOnSafeClickListener { clickedEditCar() }

                    start.text = getString(R.string.start)
                    // The lambda captures this emission's data, so a later emission replaces the
                    // handler with its own.
                    start.setOnSafeClickListener { clickedStart(data) }
                }
            }
        }
    }

    /**
     * Shows the client dropdown only for check-in; an empty list turns into a blocking error, and
     * a single client is preselected.
     */
    fun updateContractClients(clients: List<IdNameEntity>) {
        with(binding) {
            if (task !is Task.CheckIn) {
                client.isVisible = false
            } else if (clients.isEmpty()) {
                showError(getString(R.string.no_valid_client_for_this_vehicle))
                client.isVisible = false
            } else {
                client.isVisible = true
                binding.client.dropdownViewListener = (
                    object : DropdownView.DropdownViewListener {
                        // Built once when the listener is created, from the list passed to this
                        // render.
                        val clientOptionItems =
                            clients.map { OptionsAdapter.OptionItem(it.id, it.name) }

                        override fun onDropdownClicked(dropdownView: DropdownView) {
                            // Copies the items into an ArrayList as the argument passed to
                            // showChooserBottomDialog.
                            showChooserBottomDialog(
                                dropdownView.getHint(),
                                ArrayList(clientOptionItems)
                            )
                        }
                    }
                )
                // With exactly one client the selection is filled in, so validateClient passes
                // without opening the chooser.
                if (clients.size == 1) {
                    binding.client.optionId = clients.first().id
                    binding.client.setValue(clients.first().name)
                }
            }
        }
    }

    /**
     * A null vehicle composes only the theme with no content, which clears any earlier summary.
     */
    fun updateVehicleInfo(vehicle: VehicleSummaryState?) {
        binding.composeVehicleSummary.setContent {
            AppTheme {
                vehicle?.let {
                    VehicleDetailsSummary(
                        state = vehicle,
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp)
                    )
                }
            }
        }
    }

    /**
     * Returns false and shows the matching message at the first blocking condition; for flow
     * services the checks run in order: wrong site, wrong task, then canContinue.
     */
    fun validate(data: ScanResultData): Boolean {
        when (data) {
            is ScanResultData.CheckInService -> {
                // Check-in data under another task means the vehicle must be checked in first, so
                // the user is offered to switch.
                return if (task == Task.CheckIn) {
                    validateClient()
                } else {
                    showCheckinNeededFirstError()
                    false
                }
            }
            is ScanResultData.FlowService -> {
                if (data.taskEntity != null && isCheckinAtWrongSite(
                        task,
                        vehicleScannerViewModel.siteId,
                        data.taskEntity
                    )
                ) {
                    showWrongCheckinSiteError(data.taskEntity)
                    // Leaves the button disabled if a later call makes it visible again.
                    binding.start.isEnabled = false
                    return false
                } else if (!isTaskCorrect(task, data.flowEntity.currentService)) {
                    showWrongServiceError(data.flowEntity.currentService)
                    return false
                }
                // A null canContinue is treated like false.
                if (data.flowEntity.canContinue != true) {
                    showUnableToExecuteError(
                        getServiceName(data.flowEntity.currentService).titleCaseFirstChar()
                    )
                    return false
                }
            }
            is ScanResultData.SpecialService -> {
                if (!data.canContinue) {
                    showUnableToExecuteError(Task.SpecialService, getString(R.string.check_for_open_task))
                    return false
                }
            }
            is ScanResultData.BufferService -> {
                if (!data.canContinue) {
                    showUnableToExecuteError(Task.Buffer)
                    return false
                }
            }
            is ScanResultData.CheckVehicleService -> {
                if (!data.canContinue) {
                    showUnableToExecuteError(Task.CheckVehicle)
                    return false
                }
            }
            is ScanResultData.AddDamageService -> {
                if (!data.canContinue) {
                    showUnableToExecuteError(Task.AddDamage)
                    return false
                }
            }
            is ScanResultData.OperatingFluidsService -> {
                if (!data.canContinue) {
                    showUnableToExecuteError(Task.OperatingFluids)
                    return false
                }
            }
        }
        return true
    }

    /**
     * The client is checked only while its dropdown is visible; when hidden the result is true,
     * and an optionId of 0 counts as no selection.
     */
    fun validateClient(): Boolean {
        var valid = true
        with(binding) {
            if (client.visibility == View.VISIBLE) {
                if (client.optionId == 0) {
                    client.setError(getString(R.string.validation_required_value))
                    valid = false
                } else {
                    client.setError(null)
                    val clientId = client.optionId
                }
            }
        }
        return valid
    }
}
