package com.rendalix.fragments.check_in.summary.information.components.checkin.components

import androidx.compose.runtime.Immutable
import com.rendalix.compose.components.photogrid.Photo
import com.rendalix.repositories.api.request.CheckInRequest
import com.rendalix.repositories.api.request.PhotoKey
import com.rendalix.repositories.api.response.CheckInSettings
import com.rendalix.repositories.api.response.Equipment

/**
 * Immutable state for the missing-equipment summary sub-screen.
 *
 * Holds the missing equipment as a flat `List<String>` of names together with the
 * attached photos.
 */
@Immutable
data class MissingEquipmentSummaryState(
    val missingEquipment: List<String>,
    val photos: List<Photo>,
) {
    /**
     * Resolves the equipment ids of [checkInRequest] to their names from [checkInSettings]
     * (ids without a known name are skipped) and takes the equipment photos of the request.
     */
    constructor(
        checkInSettings: CheckInSettings,
        checkInRequest: CheckInRequest,
    ) : this(
        missingEquipment = checkInRequest.equipment.mapNotNull { id ->
            checkInSettings.equipment.equipment?.firstOrNull { it.id == id.toInt() }?.name
        },
        photos = checkInRequest.photos[PhotoKey.EQUIPMENT.key].orEmpty().map { uri -> Photo(localUrl = uri) },
    )

    /**
     * Builds the state from an already-resolved Equipment. Its items go into missingEquipment as
     * given, with no id-to-name lookup against check-in settings, unlike the other constructor. A
     * null photo list gives an empty photos list rather than failing.
     */
    constructor(equipment: Equipment) : this(
        missingEquipment = equipment.items,
        photos = equipment.photos.orEmpty().map { it.toPhoto() },
    )
}
