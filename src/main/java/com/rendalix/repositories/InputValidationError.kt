/*
 * Maps each validation failure kind to its message resource; a required-value check is the only
 * kind.
 */
package com.rendalix.repositories

import androidx.annotation.StringRes
import com.rendalix.R

/**
 * Validation errors of input fields, each with the message shown under the field.
 */
enum class InputValidationError(@StringRes val errorMessageResId: Int) {
    VALIDATION_REQUIRED(R.string.validation_required_value),
}
