/*
 * Wraps the accessory checkboxes in one validatable field, so the base form treats the whole
 * collection as its single validatable.
 */
package com.rendalix.fragments.check_in.icheck

import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.compose.core.ValidatableState
import com.rendalix.test.form_lib.compose.state.CheckBoxValidatableState
import com.rendalix.test.form_lib.core.Form
import com.rendalix.test.form_lib.core.Validatable

class IcheckAccessoriesForm(
    checkboxesInitial: Collection<CheckBoxValidatableState> = emptyList()
) : Form() {
    /**
     * The default empty list yields a form with no items, so the card renders empty.
     */
    val equipment = ValidatableState<Collection<CheckBoxValidatableState>, DisplayText>(checkboxesInitial)

    override val validatables: Iterable<Validatable<*, *>> = setOf(equipment)
}
