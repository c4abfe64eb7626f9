package com.rendalix.test.form_lib.compose.core

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import com.rendalix.test.form_lib.core.Form

/**
 * Reads the value once. Each call builds a new derivedStateOf through isValidState.
 */
fun Form.isValid() = isValidState().value

// Every validatable is validated before the results are checked.
fun Form.isValidState(): State<Boolean> = derivedStateOf {
    validatables.map { it.validate() }.all { it == null }
}
