/*
 * Holds the editable state of the cleanliness check-in form, one validatable state per field, each
 * seeded from a constructor argument. Rain, snow and special cleaning are independent flags, while
 * defleet and workshop service are kept mutually exclusive through their change callbacks.
 * Interior and exterior cleanliness levels must both be non-null, and the checkbox codes carry no
 * validator. The validatables set hands all eight fields to the Form base class.
 */
package com.rendalix.fragments.check_in.cleanliness

import androidx.compose.runtime.Stable

import com.rendalix.R
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from
import com.rendalix.test.form_lib.compose.core.ValidatableState
import com.rendalix.test.form_lib.compose.state.BooleanValidatableState
import com.rendalix.test.form_lib.compose.state.CheckBoxValidatableState
import com.rendalix.test.form_lib.core.Form
import com.rendalix.test.form_lib.core.Validatable
import com.rendalix.test.form_lib.core.and
import com.rendalix.test.form_lib.validators.Validators
import com.rendalix.test.form_lib.validators.requiredNotNull

@Stable
class CleanlinessForm(
    rainChecked: Boolean = false,
    snowChecked: Boolean = false,
    specialCleaningChecked: Boolean = false,
    defleetServiceChecked: Boolean = false,
    workshopServiceChecked: Boolean = false,
    codesInitial: List<CheckBoxValidatableState> = emptyList(),
    interiorInitial : Int? = null,
    exteriorInitial: Int? = null
) : Form() {
    val isRainChecked = BooleanValidatableState(rainChecked)
    val isSnowChecked = BooleanValidatableState(snowChecked)
    val isSpecialCleaningChecked = BooleanValidatableState(specialCleaningChecked)

    // Defleet and workshop service exclude each other: checking one unchecks the other.
    val isDefleetServiceChecked = BooleanValidatableState(defleetServiceChecked,
        onValueChange = { if(it) isWorkshopServiceChecked.update(false) })
    /**
     * The explicit type lets the defleet callback above refer to this property without circular
     * type inference; only a change to true clears the other flag, so the two callbacks cannot
     * keep toggling each other.
     */
    val isWorkshopServiceChecked: BooleanValidatableState = BooleanValidatableState(workshopServiceChecked,
        onValueChange = { if(it) isDefleetServiceChecked.update(false) })

    /**
     * The level stays null until one is chosen, and requiredNotNull rejects null.
     */
    val cleanlinessInterior = ValidatableState<Int?, DisplayText>(
        interiorInitial,
        validator = and(
            Validators.requiredNotNull(
                DisplayText.from(R.string.validation_select_all_cleanliness_levels)
            )
        )
    )

    /**
     * Uses the same message as the interior level, so one error text covers both selections.
     */
    val cleanlinessExterior = ValidatableState<Int?, DisplayText>(
        exteriorInitial,
        validator = and(
            Validators.requiredNotNull(
                DisplayText.from(R.string.validation_select_all_cleanliness_levels)
            )
        )
    )

    /**
     * Without a validator the codes are accepted as given, including the empty default.
     */
    val codes = ValidatableState<Collection<CheckBoxValidatableState>, DisplayText>(
        codesInitial
    )

    /**
     * Each entry is a distinct state object, so the set keeps all eight fields.
     */
    override val validatables: Iterable<Validatable<*, *>> = setOf(
        isRainChecked,
        isSnowChecked,
        isSpecialCleaningChecked,
        isDefleetServiceChecked,
        isWorkshopServiceChecked,
        cleanlinessExterior,
        cleanlinessInterior,
        codes
    )
}
