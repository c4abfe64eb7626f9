/*
 * Holds the reset-password inputs as validatable state: a required login text field and a region
 * selector that rejects null. Both are listed in validatables so the base Form can treat them as
 * one form. showRegionSelection tells whether the selector offers a real choice.
 */
package com.rendalix.fragments.reset_password

import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toUpperCase
import com.rendalix.R
import com.rendalix.SupportedRegion
import com.rendalix.repositories.InputValidationErrorTexts
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.compose.state.SelectorValidatableState
import com.rendalix.test.form_lib.compose.state.TextFieldValidatableState
import com.rendalix.test.form_lib.core.Form
import com.rendalix.test.form_lib.core.Validatable
import com.rendalix.test.form_lib.dsl.required
import com.rendalix.test.form_lib.dsl.validator
import com.rendalix.test.form_lib.from
import com.rendalix.test.form_lib.orEmpty
import com.rendalix.test.form_lib.toDisplayText
import com.rendalix.test.form_lib.validators.Validators
import com.rendalix.test.form_lib.validators.requiredNotNull

@Stable
class ResetPasswordForm(
    regions: Collection<SupportedRegion>,
    region: SupportedRegion? = null,
    id: String = "",
) : Form() {

    /**
     * Prefilled from the constructor id, which is empty by default, so the required rule starts
     * unmet.
     */
    val login: TextFieldValidatableState = TextFieldValidatableState(
        initial = id,
        validator = validator { required() }
    )

    val regionSelector: SelectorValidatableState<SupportedRegion?, DisplayText> = SelectorValidatableState(
        initial = region,
        initialValues = regions,
        validator = validator {
            // With no region passed in, the starting value is null, so this check fails until a
            // region is chosen.
            validate(Validators.requiredNotNull(InputValidationErrorTexts.requiredNotNull))
        },
        label = DisplayText.from(R.string.environment),
        valueMapper = { supportedRegion ->
            supportedRegion?.title?.toUpperCase(LocaleList.current)?.toDisplayText().orEmpty()
        }
    )

    /**
     * True only with two or more choices; for example, a single region gives size 1 and false.
     */
    val showRegionSelection: Boolean by derivedStateOf { regionSelector.values.size > 1 }

    override val validatables: Iterable<Validatable<*, *>> = setOf(login, regionSelector)
}
