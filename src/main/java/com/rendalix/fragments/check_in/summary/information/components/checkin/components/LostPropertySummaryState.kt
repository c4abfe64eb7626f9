/*
 * Holds the item names and photos shown in the lost-property summary, built from either an
 * outgoing check-in request or a lost-property response.
 */
package com.rendalix.fragments.check_in.summary.information.components.checkin.components

import androidx.compose.runtime.Immutable

import com.rendalix.compose.components.photogrid.Photo
import com.rendalix.repositories.api.request.CheckInRequest
import com.rendalix.repositories.api.request.PhotoKey
import com.rendalix.repositories.api.response.LostProperty

@Immutable
data class LostPropertySummaryState(
    val lostProperty: List<String>,
    val photos: List<Photo>,
) {
    /**
     * A null item list becomes empty, and a missing lost-property photo entry gives no photos.
     * Each stored path becomes a Photo with a local URL.
     */
    constructor(checkInRequest: CheckInRequest) : this(
        checkInRequest.lostProperty ?: emptyList(),
        checkInRequest.photos[PhotoKey.LOST_PROPERTY.key].orEmpty()
            .map { Photo(localUrl = it) }
    )

    /**
     * Null response photos default to an empty list.
     */
    constructor(lostProperty: LostProperty) : this(
        lostProperty.items,
        lostProperty.photos?.map { it.toPhoto() }.orEmpty()
    )
}
