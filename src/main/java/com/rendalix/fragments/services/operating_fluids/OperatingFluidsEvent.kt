/*
 * User actions the operating-fluids screen reports: a fluid amount edited as raw text, a note text
 * or note toggle change, and the warning sheet opening or closing.
 */
package com.rendalix.fragments.services.operating_fluids

import com.rendalix.repositories.api.response.IdNameEntity

sealed class OperatingFluidsEvent {
    data class FluidValueChanged(val fluidIdName: IdNameEntity, val value: String): OperatingFluidsEvent()
    data class NoteTextChanged(val noteText: String): OperatingFluidsEvent()
    data class NoteCheckedChanged(val checked: Boolean): OperatingFluidsEvent()
    data class IsWarningSheetOpenChanged(val open: Boolean): OperatingFluidsEvent()
}
