/*
 * Shows the form DSL: it sets up a ValidatableBuilder for String input with DisplayText errors,
 * builds it from a starting value, and prints the value, transformed value and error state before
 * and after a new value is assigned.
 */
package com.rendalix.test.form_lib.dsl

import com.rendalix.repositories.InputValidationErrorTexts
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from
import com.rendalix.test.form_lib.transformations.IntegerInputTransformation
import com.rendalix.test.form_lib.validators.Validators
import com.rendalix.test.form_lib.validators.convertibleToDouble
import com.rendalix.test.form_lib.validators.convertibleToFloat
import com.rendalix.test.form_lib.validators.notEmpty
import com.rendalix.test.form_lib.validators.requiredNotNull

fun dslSample(){

    val builder = ValidatableBuilder<String, DisplayText>()
    builder.apply {
        // The transformations are listed in order. For "123", the first three steps give "123",
        // then "123-TRANSFORMED", then "ONE23-TRANSFORMED", before the integer step runs.
        transform {
            transform { it.uppercase() }
            transform { "$it-TRANSFORMED" }
            transform { it.replace("1","ONE") }
            transform(IntegerInputTransformation())
        }
        validate{
            required()
            validate(Validators.requiredNotNull(InputValidationErrorTexts.requiredNotNull))
            validate(Validators.notEmpty)

            // This block passes when either the double check passes or the nested and block
            // passes.
            or {
                validate(Validators.convertibleToDouble)
                and {
                    required()
                    validate(Validators.convertibleToFloat)
                }
            }

            validate {
                // A custom rule returns an error text or null for a pass; "Test", with length 4,
                // passes it.
                if (it.length > 5) DisplayText.from("Length must be less than 5") else null
            }

        }
    }

    val validatable = builder.build("123")

    println("Initial Value: ${validatable.initial}")
    println("Transformed Value: ${validatable.transformation.transform(validatable.value)}")
    println("Error: ${validatable.error}")
    println("Has Error: ${validatable.hasError}")

    validatable.value = "Test"

    println("Updated Value: ${validatable.value}")
    println("Transformed Value: ${validatable.transformation.transform(validatable.value)}")
    println("Error: ${validatable.error}")
    println("Has Error: ${validatable.hasError}")


}
