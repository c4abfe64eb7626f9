/*
 * Defines the last step's form, made of a note field and a checkbox state, both registered as
 * validatables. The note's required rule reads the checkbox when it is evaluated, so a change to
 * the box changes whether the note is mandatory.
 */
package com.rendalix.fragments.check_in.last_step

import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.compose.core.ValidatableState
import com.rendalix.test.form_lib.compose.core.asState
import com.rendalix.test.form_lib.compose.state.BooleanValidatableState
import com.rendalix.test.form_lib.core.Form
import com.rendalix.test.form_lib.core.Validatable
import com.rendalix.test.form_lib.dsl.ValidatableBuilder
import com.rendalix.test.form_lib.dsl.requiredWhen

class LastStepForm(
    noteInitial: String = "",
    noteChecked: Boolean = false
) : Form() {

    // The note is required only while the note checkbox is checked
    val note: ValidatableState<String, DisplayText> = ValidatableBuilder<String, DisplayText>().apply {
        validate {
            // isNoteChecked is initialized after note, so this condition must not run while note
            // is being built.
            requiredWhen { isNoteChecked.value }
        }
    }.build(noteInitial).asState()

    /**
     * The view model sets this to true only when the initial note is non-blank.
     */
    val isNoteChecked = BooleanValidatableState(noteChecked)

    override val validatables: Iterable<Validatable<*, *>> = setOf(
        note,
        isNoteChecked,
    )
}
