/*
 * Holds the state of a form field where one item is chosen from a list of options, built on
 * ValidatableState. The state's value is the chosen item, and a Compose-observed collection holds
 * the options. When setValues receives options that no longer contain the chosen item, it first
 * resets the value to the initial one.
 */
package com.rendalix.test.form_lib.compose.state

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.compose.core.ValidatableState
import com.rendalix.test.form_lib.core.InputTransformation
import com.rendalix.test.form_lib.core.Validator
import com.rendalix.test.form_lib.toDisplayText
import java.util.UUID
import java.util.function.Predicate

@Stable
open class SelectorValidatableState<T, E : Any>(
    initial: T,
    id: String = UUID.randomUUID().toString(),
    transformation: InputTransformation<T> = object : InputTransformation<T> {
        override fun transform(it: T): T = it
    },
    validator: Validator<T, E> = object : Validator<T, E> {
        override fun validate(it: T): E? = null
    },
    filter: Predicate<T> = Predicate { true },
    initialValues: Collection<T> = emptyList(),
    onValueChange: ((T) -> Unit) = {},
    val label: DisplayText? = null,
    val valueMapper: (T) -> DisplayText = {
        it.toString().toDisplayText()
    },
) : ValidatableState<T, E>(
    initial,
    id,
    transformation,
    validator,
    filter,
    onValueChange
) {

    // The offered options; they can only be replaced through setValues, which keeps the chosen
    // value in step.
    private var _values: Collection<T> by mutableStateOf(initialValues)

    val values get() = _values

    // An observable flag that a UI can read to open or close the option list.
    var showSelector: Boolean by mutableStateOf(false)

    // Falls back to the initial value when the current one is no longer available.
    fun setValues(value: Collection<T>) {
        // With value x and new options [y, z], update(initial) runs. The initial value itself is
        // not checked against the new options.
        if (this.value !in value) {
            update(initial)
        }
        // The options are replaced after any reset.
        _values = value
    }
}
