/*
 * Form for a new item's name, with a single text field that starts from the given text, which is
 * empty by default. Its validator rejects empty input. The field is the only entry in
 * validatables, and the view model checks it with validate() before adding an item.
 */
package com.rendalix.fragments.check_in.lost_property

import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.compose.core.ValidatableState
import com.rendalix.test.form_lib.compose.state.TextFieldValidatableState
import com.rendalix.test.form_lib.core.Form
import com.rendalix.test.form_lib.core.Validatable
import com.rendalix.test.form_lib.validators.Validators
import com.rendalix.test.form_lib.validators.notEmpty

class LostPropertyForm(
    newPropertyNameInitial: String = "",
) : Form() {

    val newPropertyName: ValidatableState<String, DisplayText> = TextFieldValidatableState(
        initial = newPropertyNameInitial,
        validator = Validators.notEmpty,
    )

    override val validatables: Iterable<Validatable<*, *>> = setOf(
        newPropertyName,
    )

}
