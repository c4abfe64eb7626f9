/*
 * Adds a maxLength factory to the InputTransformation companion that keeps only the first length
 * characters.
 */
package com.rendalix.test.form_lib.core

fun InputTransformation.Companion.maxLength(length: Int): InputTransformation<String> =
    object : InputTransformation<String> {
        override fun transform(value: String): String =
            value.let {
                if (it.length > length) {
                    // With length 3, "abcdef" becomes "abc", while "ab" passes through unchanged.
                    it.substring(0, length)
                } else {
                    it
                }
            }
    }
