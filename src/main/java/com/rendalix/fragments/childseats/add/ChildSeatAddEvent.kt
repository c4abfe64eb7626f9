/*
 * Sealed set of form input events, each carrying one new value: the typed child seat ID text, a
 * chosen type, or a chosen model.
 */
package com.rendalix.fragments.childseats.add

import com.rendalix.repositories.api.response.childseat.ChildSeatModel
import com.rendalix.repositories.api.response.childseat.ChildSeatType

/**
 * Because the class is sealed, a `when` over these three subclasses can be exhaustive without an
 * else branch.
 */
sealed class ChildSeatAddEvent {
    data class ChildSeatIdTextChanged(val childSeatIdText: String) : ChildSeatAddEvent()
    data class SelectedTypeChanged(val newSelectedType: ChildSeatType) : ChildSeatAddEvent()
    data class SelectedModelChanged(val newSelectedModel: ChildSeatModel) : ChildSeatAddEvent()
}
