/*
 * Holds the values the fuel summary UI reads, marked immutable for Compose. It is built either
 * from its fields directly or from a vehicle plus a check-in request.
 */
package com.rendalix.fragments.check_in.summary.information.components.checkin.components

import androidx.compose.runtime.Immutable

import com.rendalix.compose.components.photogrid.Photo
import com.rendalix.repositories.api.request.CheckInRequest
import com.rendalix.repositories.api.request.PhotoKey
import com.rendalix.repositories.api.response.VehicleEntity
import com.rendalix.test.FuelType

@Immutable
data class FuelSummaryState(
    val fuelType: FuelType?,
    val fuelAmountFraction: Int,
    val adBlueMissing: Boolean,
    val fuelReceipt: Boolean,
    val photos: List<Photo>,
) {

    /**
     * A missing fuel amount becomes 0 and null flags become false; photos are the URLs under the
     * FUEL key, each wrapped as a local Photo, and the list is empty when that key is absent.
     */
    constructor(
        vehicle: VehicleEntity, checkInRequest: CheckInRequest
    ) : this(
        fuelType = vehicle.fuelType,
        fuelAmountFraction = checkInRequest.fuel ?: 0,
        adBlueMissing = checkInRequest.adBlueMissing == true,
        fuelReceipt = checkInRequest.fuelReceipt == true,
        photos = checkInRequest.photos[PhotoKey.FUEL.key].orEmpty().map { Photo(localUrl = it) },
    )

}
