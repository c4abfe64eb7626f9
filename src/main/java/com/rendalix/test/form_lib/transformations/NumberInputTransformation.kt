/*
 * Picks integer-only or decimal filtering once, at construction, based on precision. Every
 * transform call then goes to that choice.
 */
package com.rendalix.test.form_lib.transformations

import androidx.annotation.IntRange
import com.rendalix.test.form_lib.core.InputTransformation

/**
 * General number input transformation
 */
class NumberInputTransformation(@IntRange(from = 0) precision: Int) : InputTransformation<String> {
    init {
        check(precision >= 0) { "Precision must be greater than or equal to 0" }
    }

    /**
     * A precision of 0 allows digits only. A positive precision uses the default '.' separator and
     * keeps that many fractional digits.
     */
    private val impl =
        if (precision == 0) IntegerInputTransformation() else DecimalInputTransformation(
            precision = precision
        )

    override fun transform(input: String): String = impl.transform(input)

}
