/*
 * Gathers a filter, an input transformation and a validator, and build pairs them with an initial
 * value in a Validatable. transform and validate each run their block on a fresh nested builder
 * and replace the stored part, so the last call wins.
 */
package com.rendalix.test.form_lib.dsl

import com.rendalix.test.form_lib.core.InputTransformation
import com.rendalix.test.form_lib.core.Validatable
import com.rendalix.test.form_lib.core.Validator
import java.util.function.Predicate

@ValidatableDsl
class ValidatableBuilder<T, E> {

    /**
     * By default every value passes the filter and the transformation returns its input unchanged.
     */
    var filter: Predicate<T> = Predicate { true }
    var transformation: InputTransformation<T> = InputTransformation {
        it
    }
    private var validator: Validator<T, E> = Validator { null }

    fun build(value: T) = Validatable(
        initial = value,
        filter = filter,
        transformation = transformation,
        validator = validator
    )

    fun transform(block: InputTransformationBuilder<T>.() -> Unit) {
        val builder = InputTransformationBuilder<T>().apply { block() }
        transformation = builder.build()
    }

    fun validate(block: ValidatorBuilder<T, E>.() -> Unit) {
        val builder = ValidatorBuilder<T, E>().apply { block() }
        validator = builder.build()
    }
}
