/*
 * Holds sign-in input state: required login and password text fields plus a region selector that
 * rejects a null choice. All three are listed in validatables for the Form base class. The primary
 * constructor takes the regions to offer and an optional preselected region. The secondary
 * constructor offers every region and pre-fills the text fields. showRegionSelection reports
 * whether there is more than one region to pick from.
 */
package com.rendalix.fragments.sign_in

import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toUpperCase
import com.rendalix.R
import com.rendalix.SupportedRegion
import com.rendalix.repositories.InputValidationErrorTexts
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from
import com.rendalix.test.form_lib.orEmpty
import com.rendalix.test.form_lib.toDisplayText
import com.rendalix.test.form_lib.compose.state.SelectorValidatableState
import com.rendalix.test.form_lib.compose.state.TextFieldValidatableState
import com.rendalix.test.form_lib.core.Form
import com.rendalix.test.form_lib.core.Validatable
import com.rendalix.test.form_lib.dsl.required
import com.rendalix.test.form_lib.dsl.validator
import com.rendalix.test.form_lib.validators.Validators
import com.rendalix.test.form_lib.validators.requiredNotNull
import java.util.SortedSet
import kotlin.collections.toSortedSet

@Stable
class SignInForm(
    regions: SortedSet<SupportedRegion>,
    region: SupportedRegion? = null,
) : Form() {

    val login: TextFieldValidatableState = TextFieldValidatableState(
        initial = "",
        validator = validator { required() }
    )

    val password: TextFieldValidatableState = TextFieldValidatableState(
        initial = "",
        validator = validator { required() }
    )

    /**
     * With no region passed the initial value is null, which the requiredNotNull validator rejects
     * until a region is chosen; each option is shown as its title upper-cased in the current
     * locale.
     */
    val regionSelector = SelectorValidatableState<SupportedRegion?, DisplayText>(
        initial = region,
        label = DisplayText.from(R.string.environment),
        initialValues = regions,
        validator = validator {
            validate(
                Validators.requiredNotNull(InputValidationErrorTexts.requiredNotNull)
            )
        },
        valueMapper = { it?.title?.toUpperCase(LocaleList.current)?.toDisplayText().orEmpty() },
    )

    /**
     * A form with login and password already typed in, offering every region.
     */
    constructor(login: InputValue, password: InputValue) : this(SupportedRegion.entries.toSortedSet()) {
        // The primary constructor has already built both fields with empty text, so update
        // replaces it; the region stays null.
        this.login.update(login.value)
        this.password.update(password.value)
    }

    /**
     * A set holding one region gives size 1, so this is false; two or more regions give true.
     */
    val showRegionSelection: Boolean by derivedStateOf {
        regionSelector.values.size > 1
    }

    override val validatables: Iterable<Validatable<*, *>> = setOf(
        login,
        password,
        regionSelector,
    )

    companion object {
        // lazy builds one shared instance on first access, offering all regions with DEV
        // preselected.
        val mocked by lazy { SignInForm(SupportedRegion.entries.toSortedSet(), SupportedRegion.DEV) }
    }

}
