/*
 * Holds the state of a form field where several items can be picked, built on ValidatableState.
 * The state's value is the current selection, and a separate Compose-observed collection holds the
 * items on offer. setValues replaces the offered items and trims the selection to match.
 * toggleSelection and updateSelection write the changed selection back through `value`.
 * showSelector is an observable flag that a UI can use to open or close the picker.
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
class MultiSelectorValidatableState<T, E : Any>(
    initial: Collection<T>,
    id: String = UUID.randomUUID().toString(),
    transformation: InputTransformation<Collection<T>> = object : InputTransformation<Collection<T>> {
        override fun transform(it: Collection<T>): Collection<T> = it
    },
    validator: Validator<Collection<T>, E> = object : Validator<Collection<T>, E> {
        override fun validate(it: Collection<T>): E? = null
    },
    filter: Predicate<Collection<T>> = Predicate { true },
    initialValues: Collection<T> = emptyList(),
    onValueChange: ((Collection<T>) -> Unit) = {},
    val label: DisplayText? = null,
    val valueMapper: (T) -> DisplayText = {
        it.toString().toDisplayText()
    },
) : ValidatableState<Collection<T>, E>(
    initial,
    id,
    transformation,
    validator,
    filter,
    onValueChange
) {

    // The collection of offered items; because it is public and writable, assigning it directly
    // skips the selection trimming done in setValues.
    var _values: Collection<T> by mutableStateOf(initialValues)

    val values get() = _values

    var showSelector: Boolean by mutableStateOf(false)

    // Keeps only the selected items that are still among the available values.
    fun setValues(value: Collection<T>) {
        // With selection [a, b] and new values [b, c], the selection becomes [b].
        this.value = _value.filter { value.contains(it) }
        _values = value
    }

    // Checks membership in the current selection, not in the offered items.
    fun isSelected(it: T) = _value.contains(it)

    // The desired state is the opposite of the current one, so a selected item is removed and any
    // other item is asked to be added.
    fun toggleSelection(item: T) =
        updateSelection(item, !isSelected(item))


    // Items that are not among the available values are never added.
    fun updateSelection(item: T, selected: Boolean) {
        // With offered items [a, b] and selection [a], selecting b gives [a, b], selecting c
        // leaves [a], and deselecting a gives [b].
        value = when (selected) {
            false -> _value.minus(item)
            true -> if (_values.contains(item)) _value.plus(item) else _value
        }
    }
}
