/*
 * Holds the custom service form's input state: a note section, an amount text field and two
 * selectors, each with its own validator. Choosing a client reloads the service code choices, and
 * `validatables` hands all four states to the `Form` base.
 */
package com.rendalix.fragments.customservice

import androidx.compose.runtime.Stable

import com.rendalix.CustomServicePojo
import com.rendalix.R
import com.rendalix.ServiceCode
import com.rendalix.fragments.services.park.NoteSectionState
import com.rendalix.repositories.InputValidationErrorTexts
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from
import com.rendalix.test.form_lib.orEmpty
import com.rendalix.test.form_lib.toDisplayText
import com.rendalix.test.form_lib.compose.state.SelectorValidatableState
import com.rendalix.test.form_lib.compose.state.TextFieldValidatableState
import com.rendalix.test.form_lib.core.Form
import com.rendalix.test.form_lib.core.Validatable
import com.rendalix.test.form_lib.core.mapInput
import com.rendalix.test.form_lib.dsl.notEmpty
import com.rendalix.test.form_lib.dsl.validator
import com.rendalix.test.form_lib.validators.Validators
import com.rendalix.test.form_lib.validators.convertibleToDouble
import com.rendalix.test.form_lib.validators.inRange
import com.rendalix.test.form_lib.validators.requiredNotNull

@Stable
class CustomServiceForm : Form() {
    val noteSection = NoteSectionState()

    /**
     * The amount starts empty and is checked in order: not empty, then parsable as a `Double`,
     * then from 0.0 to `Double.MAX_VALUE`. For example, "12.5" passes, "-5" fails only the range
     * step, and "abc" fails at the parse step.
     */
    val amount = TextFieldValidatableState(
        "",
        validator = validator {
            notEmpty()
            validate(Validators.convertibleToDouble)
            // The range check runs on the parsed number, not on the raw text
            validate(Validators.inRange(0.0..Double.MAX_VALUE).mapInput { it: String -> it.toDouble() })
        }
    )

    /**
     * No code is chosen at first, and null shows as empty display text. The choices are filled by
     * the client selector's change handler.
     */
    val serviceCodeSelector: SelectorValidatableState<ServiceCode?, DisplayText> = SelectorValidatableState(
        null,
        label = DisplayText.from(R.string.service_code),
        valueMapper = { it: ServiceCode? ->
            it?.name?.toDisplayText().orEmpty()
        },
        validator = validator {
            validate(
                Validators.requiredNotNull(
                    InputValidationErrorTexts.requiredNotNull
                )
            )
        },
    )

    /**
     * A client change replaces the code choices with that client's codes, or an empty list for
     * null, then clears the chosen code. This leaves no code from the previous client selected.
     */
    val clientSelector: SelectorValidatableState<CustomServicePojo.Client?, DisplayText> = SelectorValidatableState(
        null,
        label = DisplayText.from(R.string.client),
        valueMapper = { it?.name?.toDisplayText().orEmpty() },
        validator = validator {
            validate(
                Validators.requiredNotNull(
                    InputValidationErrorTexts.requiredNotNull
                )
            )
        },
        onValueChange = {
            serviceCodeSelector.setValues(
                it?.serviceCodes ?: emptyList()
            )
            serviceCodeSelector.value = null
        },
    )

    /**
     * Builds a new set of the four states on each access.
     */
    override val validatables: Iterable<Validatable<*, *>>
        get() = setOf(
            noteSection,
            amount,
            serviceCodeSelector,
            clientSelector,
        )
}
