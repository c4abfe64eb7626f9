/*
 * Compose form state for a note text field paired with a checkbox. The text is validated as
 * required only while checked is true.
 */
package com.rendalix.fragments.services.park

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.compose.state.TextFieldValidatableState
import com.rendalix.test.form_lib.core.Validator
import com.rendalix.test.form_lib.dsl.requiredWhen
import com.rendalix.test.form_lib.dsl.validator

@Stable
class NoteSectionState(
    initNoteText: String = "",
    initChecked: Boolean = false
) : TextFieldValidatableState(initNoteText) {

    var checked by mutableStateOf(initChecked)

    /**
     * The getter builds a new validator on every read. The requiredWhen lambda captures this
     * instance, so it sees the current checked value.
     */
    override val validator: Validator<String, DisplayText>
        get() = validator {
            requiredWhen { checked }
        }
}
