/*
 * Turns a completed Service into a CompletedService, with a note and bullet lines whose content
 * depends on the service type; completedAt must be set or the !! throws.
 */
package com.rendalix.fragments.services.check_vehicle

import com.rendalix.R
import com.rendalix.repositories.api.response.PhotoEntity
import com.rendalix.repositories.api.response.Service
import com.rendalix.test.ServiceType
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from
import com.rendalix.test.form_lib.toDisplayText

fun Service.toCompletedService(): CompletedService {
    return CompletedService(
        serviceType = serviceType,
        date = completedAt!!,
        photos = photos.map(PhotoEntity::toPhoto),
        note = when (serviceType) {
            // Only buffer and park services get a note: non-null level and place joined with ", ",
            // so level 2 and place B7 give "2, B7", and both null give an empty string.
            ServiceType.BUFFER, ServiceType.PARK -> details?.level to details?.place
            else -> null
        }?.let { (level, place) ->
            listOfNotNull(
                level,
                place
            ).joinToString()
        },
        bulletList = when (serviceType) {
            // Each fluid reads its name, the amount to two decimals, then the litres text; amount
            // 1.5 gives "Oil: 1.50 " followed by litres.
            ServiceType.OPERATING_FLUID -> details?.fluids.orEmpty()
                .map { "${it.name}: ${String.format("%.2f", it.amount)} " }
                .map { fluid ->
                    DisplayText.from(fluid).plus(DisplayText.from(R.string.litres))
                }

            ServiceType.EQUIPMENT, ServiceType.SPECIAL, ServiceType.CLEANING -> details?.codes.orEmpty()
                .map(String::toDisplayText)

            // Always a single line; a missing amount is shown as 0.00.
            ServiceType.FUELING, ServiceType.DEFUELING, ServiceType.ADBLUE -> DisplayText.from(
                R.string.amount
            ).plus(
                DisplayText.from(": ${String.format("%.2f", details?.amount ?: 0f)} ")
            ).plus(DisplayText.from(R.string.litres))
                .let(::listOf)

            else -> emptyList()
        }
    )
}
