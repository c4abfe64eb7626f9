/*
 * Holds the validated inputs of a fuel check-in: a mileage text, a nullable fuel value, and two
 * checkboxes. Each field is a validatable state seeded from the constructor arguments. All four
 * are registered in validatables so the Form base class can validate them together.
 */
package com.rendalix.fragments.check_in.fuel

import com.rendalix.repositories.InputValidationErrorTexts
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.compose.core.ValidatableState
import com.rendalix.test.form_lib.compose.state.BooleanValidatableState
import com.rendalix.test.form_lib.compose.state.TextFieldValidatableState
import com.rendalix.test.form_lib.core.Form
import com.rendalix.test.form_lib.core.Validatable
import com.rendalix.test.form_lib.core.and
import com.rendalix.test.form_lib.dsl.validator
import com.rendalix.test.form_lib.transformations.NumberInputTransformation
import com.rendalix.test.form_lib.validators.Validators
import com.rendalix.test.form_lib.validators.convertibleToInt
import com.rendalix.test.form_lib.validators.notEmpty
import com.rendalix.test.form_lib.validators.requiredNotNull

class FuelForm(
    mileageInitial: String = "",
    adblueChecked: Boolean = false,
    receiptChecked: Boolean = false,
    fuelInitial: Int? = null
) : Form() {

    /**
     * Validation needs both checks to pass: the text must be non-empty and must parse as an Int,
     * while precision 0 limits input to whole numbers.
     */
    val mileage: ValidatableState<String, DisplayText> = TextFieldValidatableState(
        initial = mileageInitial,
        inputTransformation = NumberInputTransformation(precision = 0),
        validator = and(Validators.notEmpty, Validators.convertibleToInt)
    )

    /**
     * Null counts as missing, so a form built without fuelInitial fails validation until a fuel
     * value is set.
     */
    val fuel: ValidatableState<Int?, DisplayText> = ValidatableState(
        initial = fuelInitial,
        validator = validator {
            val errorText = InputValidationErrorTexts.requiredNotNull
            validate(Validators.requiredNotNull(errorText))
        }
    )

    val isAdblueChecked = BooleanValidatableState(value = adblueChecked)
    val isReceiptChecked = BooleanValidatableState(value = receiptChecked)

    override val validatables: Iterable<Validatable<*, *>> = setOf(mileage, isAdblueChecked, isReceiptChecked, fuel)
}
