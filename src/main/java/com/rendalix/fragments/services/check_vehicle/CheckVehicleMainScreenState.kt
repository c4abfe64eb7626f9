/*
 * Derives the main check screen state from a CheckVehicle response: the vehicle summary, its
 * licence plate, the title of the next unfinished service and whether any task exists. The
 * defaults let a state be built from the summary alone, as mockedNoTask does.
 */
package com.rendalix.fragments.services.check_vehicle

import com.rendalix.fragments.check_in.summary.information.VehicleSummaryState
import com.rendalix.repositories.api.response.CheckVehicle
import com.rendalix.test.titleResId
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from
import com.rendalix.test.form_lib.orEmpty
import com.rendalix.test.form_lib.toDisplayText

data class CheckVehicleMainScreenState(
    val vehicleState: VehicleSummaryState,
    val licensePlate: String? = null,
    val nextService: DisplayText = DisplayText.empty,
    val hasTask: Boolean = false
) {
    /**
     * hasTask only checks that a task exists, so a task whose services are all completed gives
     * hasTask true with an empty nextService.
     */
    constructor(checkVehicle: CheckVehicle): this(
        VehicleSummaryState(checkVehicle.vehicle),
        checkVehicle.vehicle.licensePlate,
        // Title of the first service that is not completed yet
        checkVehicle.task?.services.orEmpty()
            .firstOrNull { it.completedAt == null }
            ?.serviceType
            ?.titleResId?.let { DisplayText.from(it) }.orEmpty(),
        checkVehicle.task != null
    )
    companion object {
        val mocked by lazy { CheckVehicleMainScreenState(
            VehicleSummaryState.mocked,
            VehicleSummaryState.mocked.licencePlateNumber,
            "Fueling".toDisplayText(),
            true
        ) }
        val mockedNoTask by lazy { CheckVehicleMainScreenState(
            VehicleSummaryState.mocked
        ) }
    }
}
