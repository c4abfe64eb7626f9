/*
 * Base class for forms: a subclass supplies validatables, and validate, reset and clearErrors each
 * walk that collection. Its iteration order is therefore the order in which checks, resets and
 * clears run.
 */
package com.rendalix.test.form_lib.core

import androidx.compose.runtime.Stable
import timber.log.Timber

@Stable
abstract class Form {

    /**
     * Read anew by every method, so a getter here is evaluated on each call.
     */
    abstract val validatables: Iterable<Validatable<*, *>>

    /**
     * Returns true only if every validatable passes. A form with no validatables is valid.
     */
    fun validate(): Boolean {
        Timber.d("Validating form")
        // Every validatable is validated first so that all errors get saved
        val results = validatables.map { it.validateAndSaveError() }
        // An empty result list leaves the form valid.
        val isValid = results.all { it }
        Timber.d("Form is valid: $isValid")
        return isValid
    }

    /**
     * Calls reset on each validatable in iteration order; the form holds no state of its own.
     */
    fun reset() {
        validatables.forEach { it.reset() }
    }

    /**
     * Calls clearError on each validatable without validating again.
     */
    fun clearErrors() {
        validatables.forEach { it.clearError() }
    }
}
