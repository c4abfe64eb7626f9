/*
 * Declares the missing-equipment form as one validatable field holding the collection of checkbox
 * states. validatables lists only that field, so the base Form covers just the equipment
 * checkboxes.
 */
package com.rendalix.fragments.check_in.missing_equipments

import androidx.compose.runtime.Stable
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.compose.core.ValidatableState
import com.rendalix.test.form_lib.compose.state.CheckBoxValidatableState
import com.rendalix.test.form_lib.core.Form
import com.rendalix.test.form_lib.core.Validatable

@Stable
class MissingEquipmentForm(
    checkboxesInitial: Collection<CheckBoxValidatableState> = emptyList(),
) : Form() {
    val equipment = ValidatableState<Collection<CheckBoxValidatableState>, DisplayText>(
        initial = checkboxesInitial,
    )

    override val validatables: Iterable<Validatable<*, *>> = setOf(equipment)
}
