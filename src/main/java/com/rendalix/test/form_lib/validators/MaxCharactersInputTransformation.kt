/*
 * Cuts string input down to at most maxCharacters characters and leaves shorter input unchanged.
 * For example, a limit of 3 turns "abcd" into "abc".
 */
package com.rendalix.test.form_lib.validators

import com.rendalix.test.form_lib.core.InputTransformation

/**
 * Constrain input to a maximum number of characters
 */
class MaxCharactersInputTransformation(val maxCharacters: Int) : InputTransformation<String> {
    override fun transform(input: String): String {
        return if (input.length in 0..maxCharacters) {
            input
        } else {
            input.substring(0, maxCharacters)
        }
    }
}
