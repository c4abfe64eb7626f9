/*
 * Immutable snapshot of the add form: ID text, selected type and model, available types, and a
 * nullable validation error per field.
 */
package com.rendalix.fragments.childseats.add

import com.rendalix.repositories.InputValidationError
import com.rendalix.repositories.api.response.childseat.ChildSeatModel
import com.rendalix.repositories.api.response.childseat.ChildSeatType

/**
 * With every default, `ChildSeatAddState()` is an empty form with nothing selected and no errors
 * set.
 */
data class ChildSeatAddState(
    val childSeatIdText: String = "",
    val childSeatIdError: InputValidationError? = null,
    val selectedType: ChildSeatType? = null,
    val types: List<ChildSeatType> = emptyList(),
    val typeError: InputValidationError? = null,
    val selectedModel: ChildSeatModel? = null,
    val modelError: InputValidationError? = null
)
