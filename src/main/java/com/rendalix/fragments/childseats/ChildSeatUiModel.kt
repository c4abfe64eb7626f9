/*
 * Builds the screen-facing state for a child seat: header text, colour and action-button
 * resources, the seat's data from the API response, and flags for which actions the user may take.
 * The secondary constructor is the path from a ChildSeatResponse; callers request capabilities but
 * the response can veto them. EMPTY is a placeholder for when no seat is loaded.
 */
package com.rendalix.fragments.childseats

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.rendalix.R
import com.rendalix.repositories.api.response.childseat.ChildSeatModel
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse
import com.rendalix.repositories.api.response.childseat.ChildSeatStatus
import com.rendalix.repositories.api.response.childseat.CleaningCode
import com.rendalix.repositories.api.response.childseat.Site
import java.util.UUID

/**
 * Model used to display and process Child Seat data
 */
data class ChildSeatUiModel(
    @StringRes val headerStringResId: Int,
    @ColorRes val headerColorResId: Int,
    @StringRes val actionButtonResId: Int,
    val id: Long,
    val pid: String,
    val status: ChildSeatStatus,
    val lastUpdate: String,
    val cleaningCodes: List<CleaningCode>,
    val sites: List<Site>?,
    val type: String,
    val model: ChildSeatModel?,
    val site: String?,
    val ran: String? = null,
    val client: String? = null,
    val canTakeNote: Boolean = true,
    val canTakePhoto: Boolean = true,
    val canPutRan: Boolean = false,
    val canPutExpectedReturnPlace: Boolean = false,
    val canPutExpectedReturnDate: Boolean = false,
    val returnedAfterHours: Boolean = false,
    val canContinue: Boolean = true,
    val canRemove: Boolean = false,
    val canForceMaintain: Boolean = false,
    val canForceRent: Boolean = false,
    val correlationId: String
) {
    /**
     * Each requested capability from canTakeNote through returnedAfterHours is ANDed with
     * response.canContinue, so passing canPutRan = true yields true only when the response also
     * allows continuing. canContinue and canRemove come straight from the response. The force
     * flags work the other way: a non-null argument overrides the response value, while null, the
     * default, keeps it. For a blocked seat, cleaningCodes becomes an empty list but sites becomes
     * null.
     */
    constructor(
        response: ChildSeatResponse,
        @StringRes headerStringResId: Int,
        @ColorRes headerColorResId: Int,
        @StringRes actionButtonResId: Int,
        canTakeNote: Boolean = true,
        canTakePhoto: Boolean = true,
        canPutRan: Boolean = false,
        canPutExpectedReturnPlace: Boolean = false,
        canPutExpectedReturnDate: Boolean = false,
        returnedAfterHours: Boolean = false,
        canForceMaintain: Boolean? = null,
        canForceRent: Boolean? = null
    ) : this(
        headerStringResId,
        headerColorResId,
        actionButtonResId,
        response.id,
        response.pid,
        response.getStatus(),
        response.lastUpdate,
        // Blocked seats expose no cleaning codes or sites
        response.takeIf { it.getStatus() != ChildSeatStatus.BLOCKED }?.options?.cleaningCodes ?: emptyList(),
        response.takeIf { it.getStatus() != ChildSeatStatus.BLOCKED }?.options?.sites,
        response.type,
        response.model,
        response.site,
        response.ran,
        response.client,
        canTakeNote && response.canContinue,
        canTakePhoto && response.canContinue,
        canPutRan && response.canContinue,
        canPutExpectedReturnPlace && response.canContinue,
        canPutExpectedReturnDate && response.canContinue,
        returnedAfterHours && response.canContinue,
        response.canContinue,
        response.canRemove,
        canForceMaintain ?: response.canForceMaintain,
        canForceRent ?: response.canForceRent,
        response.correlationId
    )

    companion object {
        // The correlationId is generated once, when the companion object initialises, so every use
        // of EMPTY carries the same UUID. Its id of -1 and empty pid mark it as holding no real
        // seat, and only canContinue is true among its flags.
        val EMPTY = ChildSeatUiModel(
            R.string.empty,
            R.color.green100,
            R.string.empty,
            -1,
            "",
            ChildSeatStatus.MAINTENANCE,
            "",
            emptyList(),
            emptyList(),
            "",
            null,
            null,
            null,
            null,
            false,
            false,
            false,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            UUID.randomUUID().toString()
        )
    }
}
