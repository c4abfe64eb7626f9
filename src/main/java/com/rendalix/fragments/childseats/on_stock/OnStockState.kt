/*
 * Immutable snapshot of form text, dialog visibility and action flags; every field except the
 * photo session has a default, so only that must be supplied.
 */
package com.rendalix.fragments.childseats.on_stock

import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.fragments.childseats.ChildSeatInfoModel

/**
 * All properties are val, so updates produce a new instance through copy().
 */
data class OnStockState(
    val noteChecked: Boolean = false,
    val noteText: String = "",
    val rentalAgreementText: String = "",
    val locationText: String = "",
    val dateText: String = "",
    val isDatePickerDialogOpen: Boolean = false,

    val canStartRent: Boolean = false,
    val canForceMaintain: Boolean = false,
    val infoModel: ChildSeatInfoModel? = null,

    val photoSession: PhotoSession
)
