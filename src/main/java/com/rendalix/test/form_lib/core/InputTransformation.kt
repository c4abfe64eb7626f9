/*
 * Single-method value rewriter with chaining: then runs this transform first and feeds its output
 * to next, so order matters, while none returns the value unchanged.
 */
package com.rendalix.test.form_lib.core

fun interface InputTransformation<T> {
    fun transform(value: T): T

    fun then(next: InputTransformation<T>): InputTransformation<T> =
        object : InputTransformation<T> {
            override fun transform(value: T): T = next.transform(this@InputTransformation.transform(value))
        }

    companion object {
        fun <T> none(): InputTransformation<T> =
            object : InputTransformation<T> {
                override fun transform(value: T): T = value
            }
    }
}
