/*
 * Holds the data for the check-in summary screen as one optional state per section, where null
 * means the section is not shown. Two secondary constructors fill it from different sources. One
 * reads a stored Task together with its vehicle and fills a section whenever the task's check-in
 * contains that part. The other reads check-in settings and a pending request and fills a section
 * only when the settings enable it. The iCheck accessories section can be set only by the settings
 * path, which a lazily built mock also uses.
 */
package com.rendalix.fragments.check_in.summary.information.components.checkin

import androidx.compose.runtime.Immutable

import com.rendalix.fragments.check_in.summary.information.components.checkin.components.CleanlinessSummaryState
import com.rendalix.fragments.check_in.summary.information.components.checkin.components.FuelSummaryState
import com.rendalix.fragments.check_in.summary.information.components.checkin.components.IcheckAccessoriesSummaryState
import com.rendalix.fragments.check_in.summary.information.components.checkin.components.LastStepSummaryState
import com.rendalix.fragments.check_in.summary.information.components.checkin.components.LostPropertySummaryState
import com.rendalix.fragments.check_in.summary.information.components.checkin.components.MissingEquipmentSummaryState
import com.rendalix.repositories.api.request.CheckInRequest
import com.rendalix.repositories.api.response.CheckInSettings
import com.rendalix.repositories.api.response.Task
import com.rendalix.repositories.api.response.VehicleEntity

/**
 * Immutable tells Compose that these properties do not change after construction. This lets it
 * skip recomposing CheckinSummarySections when an equal state is passed again.
 */
@Immutable
data class CheckinSummaryState(
    val fuelSummary: FuelSummaryState?,
    val cleanlinessSummary: CleanlinessSummaryState?,
    val missingEquipmentSummary: MissingEquipmentSummaryState?,
    val lostPropertySummary: LostPropertySummaryState?,
    val lastStepSummary: LastStepSummaryState?,
    val icheckAccessoriesSummaryState: IcheckAccessoriesSummaryState?
) {
    /**
     * Builds the state from a recorded task, so a section's presence depends only on whether
     * task.checkIn holds that part. Accessories are always null on this path.
     */
    constructor(
        task: Task,
        vehicle: VehicleEntity
    ) : this(
        fuelSummary = task.checkIn.fuel?.let { fuel ->
            FuelSummaryState(
                fuelType = vehicle.fuelType,
                fuelAmountFraction = fuel.fuelAmount,
                adBlueMissing = fuel.adBlueMissing,
                fuelReceipt = fuel.fuelReceipt,
                photos = (fuel.photos ?: emptyList())
                    .map { it.toPhoto() }
            )
        },
        cleanlinessSummary = task.checkIn.cleanliness?.let { CleanlinessSummaryState(it) },
        missingEquipmentSummary = task.checkIn.equipment?.let { MissingEquipmentSummaryState(it) },
        lostPropertySummary = task.checkIn.lostProperty?.let { LostPropertySummaryState(it) },
        lastStepSummary = task.checkIn.lastStep?.let { lastStep ->
            LastStepSummaryState(
                note = task.checkIn.note.orEmpty(),
                lastStep = lastStep
            )
        },
        icheckAccessoriesSummaryState = null
    )

    /**
     * Builds the state from settings and an in-progress request. Each section depends solely on
     * its enabled flag, so an enabled section is built even if the request has no data for it.
     */
    constructor(
        vehicle: VehicleEntity,
        checkInSettings: CheckInSettings,
        checkInRequest: CheckInRequest
    ) : this(
        fuelSummary = if (checkInSettings.fuel.enabled) {
            FuelSummaryState(vehicle, checkInRequest)
        } else {
            null
        },
        cleanlinessSummary = if (checkInSettings.cleanliness.enabled) {
            CleanlinessSummaryState(
                checkInSettings = checkInSettings,
                checkInRequest = checkInRequest
            )
        } else {
            null
        },
        missingEquipmentSummary = if (checkInSettings.equipment.enabled) {
            MissingEquipmentSummaryState(checkInSettings, checkInRequest)
        } else {
            null
        },
        lostPropertySummary = if (checkInSettings.lostProperty.enabled) {
            LostPropertySummaryState(checkInRequest)
        } else {
            null
        },
        lastStepSummary = if (checkInSettings.lastStep.enabled) {
            LastStepSummaryState(checkInSettings, checkInRequest)
        } else {
            null
        },
        icheckAccessoriesSummaryState = if (checkInSettings.iCheck.enabled) {
            IcheckAccessoriesSummaryState(checkInRequest)
        } else null
    )

    companion object {
        // Built on first access and then reused. Kotlin's default lazy mode synchronizes that
        // first initialization across threads.
        val mocked: CheckinSummaryState by lazy {
            CheckinSummaryState(
                vehicle = VehicleEntity.mocked,
                checkInSettings = CheckInSettings.mocked,
                checkInRequest = CheckInRequest.mocked
            )
        }
    }
}
