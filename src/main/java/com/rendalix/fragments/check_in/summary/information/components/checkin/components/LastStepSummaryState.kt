/*
 * Holds the actions, photos and note that the last-step card shows. The state can be built from a
 * pending check-in request with its settings, or from a stored LastStep with a separate note.
 */
package com.rendalix.fragments.check_in.summary.information.components.checkin.components

import androidx.compose.runtime.Immutable

import com.rendalix.compose.components.photogrid.Photo
import com.rendalix.repositories.api.request.CheckInRequest
import com.rendalix.repositories.api.request.PhotoKey
import com.rendalix.repositories.api.response.CheckInSettings
import com.rendalix.repositories.api.response.LastStep
import com.rendalix.repositories.api.response.PhotoEntity

@Immutable
data class LastStepSummaryState(
    val actions: List<String>,
    val photos: List<Photo>,
    val note: String,
) {
    /**
     * Photos come from the request entry under the ACTIONS key and are wrapped as local URLs. A
     * missing entry gives an empty list, and a null note gives "".
     */
    constructor(
        checkInSettings: CheckInSettings,
        checkInRequest: CheckInRequest,
    ) : this(
        // Resolves the selected action ids to their names, skipping unknown ids
        actions = checkInRequest.actions.mapNotNull { id ->
            checkInSettings.lastStep.actions?.find { it.id == id.toInt() }?.name
        },
        photos = (checkInRequest.photos[PhotoKey.ACTIONS.key] ?: listOf()).map { uri ->
            Photo(localUrl = uri)
        },
        note = checkInRequest.note.orEmpty(),
    )

    /**
     * The stored items are already action names, so they are used as they are. Null photos give an
     * empty list.
     */
    constructor(
        note: String,
        lastStep: LastStep,
    ) : this(
        actions = lastStep.items,
        photos = (lastStep.photos ?: listOf()).map(PhotoEntity::toPhoto),
        note = note
    )
}
