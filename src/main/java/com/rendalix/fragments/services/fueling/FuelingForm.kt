/*
 * Models a fueling form as three validatable states: a fuel amount text field, a note text field
 * and a note checkbox, each seeded from a constructor argument. The fuel amount is checked on its
 * own, while the note's rule reads the checkbox state each time it runs, so unchecking the box
 * lifts the requirement without rebuilding anything. All three states are handed to the Form base
 * class through validatables.
 */
package com.rendalix.fragments.services.fueling

import androidx.compose.runtime.Stable
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.compose.core.ValidatableState
import com.rendalix.test.form_lib.compose.core.asState
import com.rendalix.test.form_lib.compose.state.BooleanValidatableState
import com.rendalix.test.form_lib.compose.state.TextFieldValidatableState
import com.rendalix.test.form_lib.core.Form
import com.rendalix.test.form_lib.core.Validatable
import com.rendalix.test.form_lib.core.and
import com.rendalix.test.form_lib.dsl.ValidatableBuilder
import com.rendalix.test.form_lib.dsl.requiredWhen
import com.rendalix.test.form_lib.transformations.NumberInputTransformation
import com.rendalix.test.form_lib.validators.Validators
import com.rendalix.test.form_lib.validators.convertibleToDouble
import com.rendalix.test.form_lib.validators.notEmpty

@Stable
class FuelingForm(addedFuelInitial: String = "",
                  noteInitial: String = "",
                  isNoteCheckedInitial: Boolean = false) : Form() {

    /**
     * Typed input goes through a number transformation with precision 2, and both validators are
     * joined with and. An empty string fails notEmpty, and "abc" fails convertibleToDouble.
     */
    val addedFuel: ValidatableState<String, DisplayText> = TextFieldValidatableState(
            initial = addedFuelInitial,
            inputTransformation = NumberInputTransformation(precision = 2),
            validator = and(Validators.notEmpty, Validators.convertibleToDouble)
    )

    // The note is only required while the note checkbox is checked
    val note: ValidatableState<String, DisplayText> = ValidatableBuilder<String, DisplayText>()
            .apply { validate { requiredWhen { isNoteChecked.value } } }
            .build(noteInitial)
            .asState()

    /**
     * Has no validator of its own; the note's requiredWhen rule reads its value.
     */
    val isNoteChecked = BooleanValidatableState(value = isNoteCheckedInitial)

    /**
     * Includes the checkbox alongside the two text fields, so the Form base class receives all
     * three states.
     */
    override val validatables: Iterable<Validatable<*, *>> = setOf(
            addedFuel,
            note,
            isNoteChecked
    )
}
