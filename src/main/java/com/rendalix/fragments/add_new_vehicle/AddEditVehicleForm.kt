/*
 * Holds the input state for adding or editing a vehicle: text fields for licence plate and VIN,
 * and selectors for make, model, colour, fuel, contract and country, each seeded from the
 * constructor arguments. Choosing a make refills the model selector with that make's models, so
 * the model options follow the make. A group state ties plate and VIN together so that at least
 * one must be non-empty. The overridden validatables set lists the states that the Form base class
 * works with.
 */
package com.rendalix.fragments.add_new_vehicle

import androidx.compose.runtime.Stable

import com.rendalix.R
import com.rendalix.repositories.InputValidationErrorTexts
import com.rendalix.repositories.api.response.ContractEntity
import com.rendalix.repositories.api.response.MakeEntity
import com.rendalix.repositories.api.response.ModelEntity
import com.rendalix.test.Color
import com.rendalix.test.FuelType
import com.rendalix.test.displayText
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from
import com.rendalix.test.form_lib.compose.core.ValidatableState
import com.rendalix.test.form_lib.compose.state.SelectorValidatableState
import com.rendalix.test.form_lib.compose.state.TextFieldValidatableState
import com.rendalix.test.form_lib.core.Form
import com.rendalix.test.form_lib.core.InputTransformation
import com.rendalix.test.form_lib.core.Validatable
import com.rendalix.test.form_lib.core.Validator
import com.rendalix.test.form_lib.core.maxLength
import com.rendalix.test.form_lib.dsl.validator
import com.rendalix.test.form_lib.validators.Validators
import com.rendalix.test.form_lib.validators.requiredNotNull

/**
 * Every constructor argument defaults to null or an empty list, so an empty add form needs no
 * arguments; null text values become empty strings.
 */
@Stable
class AddEditVehicleForm(
    licensePlateValue: String? = null,
    vinValue: String? = null,
    make: MakeEntity? = null,
    makeValues: Collection<MakeEntity> = emptyList(),
    model: ModelEntity? = null,
    color: Color? = null,
    colorValues: Collection<Color> = emptyList(),
    fuel: FuelType? = null,
    fuelValues: Collection<FuelType> = emptyList(),
    contract: ContractEntity? = null,
    contractValues: Collection<ContractEntity> = emptyList()
) : Form() {


    /**
     * Has no transformation or validator of its own; the plate is checked only through
     * vinOrPlateGroup.
     */
    val licensePlate = TextFieldValidatableState(
        initial = licensePlateValue.orEmpty(),

        )


    /**
     * Typed input is trimmed and then capped at VinValidator.VIN_LENGTH characters.
     */
    val vin = TextFieldValidatableState(
        initial = vinValue.orEmpty(),

        inputTransformation = InputTransformation<String> { it.trim() }.then(
            InputTransformation.maxLength(
                VinValidator.VIN_LENGTH
            )
        ),
        validator = Validator { value ->
            val cleaned = value.trim()
            // A blank VIN passes here, which leaves the required check to vinOrPlateGroup; any
            // non-blank value must pass VinValidator.isValidVin.
            if (cleaned.isNotBlank() && !VinValidator.isValidVin(value)) {
                DisplayText.from(R.string.validation_vin)
            } else null
        })

    // At least one of licence plate or VIN must be filled in.
    val vinOrPlateGroup = ValidatableState(
        initial = setOf(licensePlate, vin),
        validator = Validator { validatables ->
            if (validatables.all { it.value.isEmpty() }) {
                // Example: plate "" with VIN "" gives this error, while plate "AB12" with an empty
                // VIN gives null. The check uses isEmpty, so a plate of only spaces counts as
                // filled.
                DisplayText.from(R.string.licence_plate_or_vin_is_required)
            } else null
        }
    )

    /**
     * Declared before makeSelector, whose change callback calls setValues on it, so it is already
     * initialized when that callback runs. Its options start empty and are filled only by that
     * callback.
     */
    val modelSelector = SelectorValidatableState<ModelEntity?, DisplayText>(
        initial = model,
        initialValues = emptyList(),
        validator = validator {
            validate(Validators.requiredNotNull(InputValidationErrorTexts.requiredNotNull))
        },
        valueMapper = { DisplayText.from(it?.name.orEmpty()) },
        label = DisplayText.from(R.string.model)
    )

    /**
     * Choosing a make replaces the model options with that make's models; clearing the make to
     * null leaves the model selector with no options.
     */
    val makeSelector = SelectorValidatableState<MakeEntity?, DisplayText>(
        initial = make,
        initialValues = makeValues,
        label = DisplayText.from(R.string.make),
        valueMapper = { DisplayText.from(it?.name.orEmpty()) },
        onValueChange = {
            modelSelector.setValues(it?.models ?: emptyList())
        },
        validator = validator {
            validate(Validators.requiredNotNull(InputValidationErrorTexts.requiredNotNull))
        }
    )

    /**
     * No validator is passed, so colour has no required rule; a null value shows
     * DisplayText.empty.
     */
    val colorSelector = SelectorValidatableState<Color?, DisplayText>(
        initial = color,
        initialValues = colorValues,
        label = DisplayText.from(R.string.colour),
        valueMapper = { it?.displayText ?: DisplayText.empty },
    )

    val fuelSelector = SelectorValidatableState<FuelType?, DisplayText>(
        initial = fuel,
        initialValues = fuelValues,
        label = DisplayText.from(R.string.fuel),
        valueMapper = { it?.displayName ?: DisplayText.empty },
        validator = validator {
            validate(Validators.requiredNotNull(InputValidationErrorTexts.requiredNotNull))
        },
    )

    val contractSelector = SelectorValidatableState<ContractEntity?, DisplayText>(
        initial = contract,
        initialValues = contractValues,
        label = DisplayText.from(R.string.contract),
        valueMapper = { DisplayText.from(it?.name.orEmpty()) },
        validator = validator {
            validate(Validators.requiredNotNull(InputValidationErrorTexts.requiredNotNull))
        },
    )

    /**
     * Starts with an empty string and no options, unlike the other selectors, which take their
     * options from the constructor.
     */
    val countryCodeSelector = SelectorValidatableState<String, DisplayText>(
        initial = "",
        initialValues = emptyList(),
        label = DisplayText.from(R.string.country),
        validator = validator {
            validate(Validators.requiredNotNull(InputValidationErrorTexts.requiredNotNull))
        },
    )

    /**
     * licensePlate is not listed on its own and takes part only through vinOrPlateGroup, while vin
     * is listed both directly for its format rule and inside the group.
     */
    override val validatables: Iterable<Validatable<*, *>> =setOf(
        makeSelector,
        modelSelector,
        colorSelector,
        fuelSelector,
        contractSelector,
        vinOrPlateGroup,
        vin,
        countryCodeSelector,
    )
}
