/*
 * Combinators that derive new Validator instances by wrapping existing ones: converting the input,
 * rewriting the result, widening type parameters, and joining several validators. Each returns an
 * anonymous object that calls the wrapped validators only when validate runs.
 */
package com.rendalix.test.form_lib.core

/**
 * The input is converted to the receiver's type first, and transformError sees every result,
 * including null when the receiver passes, so it decides the outcome in both cases.
 */
fun <T, T2, E, E2> Validator<T, E>.map(transform: (T2) -> T, transformError: (E?) -> E2?): Validator<T2, E2> {
    return object : Validator<T2, E2> {
        override fun validate(value: T2): E2? {
            val v = transform(value)
            val result = this@map.validate(v)
            return transformError(result)
        }
    }
}

/**
 * The input is passed unchanged, which T2 : T1 allows, and the receiver's result, null or not,
 * goes through transformError.
 */
fun <T1, T2: T1, E1: E2, E2> Validator<T1, E1>.mapError(transformError: (E1?)-> E2?): Validator<T2, E2>{
    return object : Validator<T2, E2> {
        override fun validate(value: T2): E2? {
            val r = this@mapError.validate(value)
            return  transformError(r)
        }
    }
}

/**
 * Only the input is converted; the error is returned as is, which E1 : E2 makes type-correct.
 */
fun <T1, T2, E1 : E2, E2> Validator<T1, E1>.mapInput(transform: (T2) -> T1): Validator<T2, E2> {
    return object : Validator<T2, E2> {
        override fun validate(value: T2): E2? {
            val v = transform(value)
            return this@mapInput.validate(v)
        }
    }
}

fun <T1, T2 : T1, E1 : E2, E2> Validator<T1, E1>.inferTypes(): Validator<T2, E2> {
    return object : Validator<T2, E2> {
        override fun validate(value: T2): E2? {
            return this@inferTypes.validate(value)
        }
    }
}

// Returns the first error reported by any of the validators, or null if all pass.
fun <T, E> and(vararg validators: Validator<in T, out E>): Validator<T, E> {
    if (validators.isEmpty()) {
        error("At least one validator is required")
    }
    return if (validators.size == 1) {
        // A single validator is returned directly through an unchecked cast instead of being
        // wrapped.
        validators[0] as Validator<T, E>
    } else {
        object : Validator<T, E> {
            override fun validate(value: T): E? {
                for (v in validators) {
                    v.validate(value)?.let {
                        return it
                    }
                }
                return null
            }
        }
    }
}

// Passes as soon as one validator passes; otherwise returns the first error.
fun <T, E> or(vararg validators: Validator<in T, out E>): Validator<T, E> {
    if (validators.isEmpty()) {
        error("At least one validator is required")
    }
    return if (validators.size == 1) {
        validators[0] as Validator<T, E>
    } else {
        object : Validator<T, E> {
            override fun validate(value: T): E? {
                var errors: E? = null
                for (v in validators) {
                    // A passing validator ends the loop with null at once, and failures keep only
                    // the first error: if A fails with x and B passes, the result is null; if both
                    // fail, it is x.
                    v.validate(value)?.also {error ->
                        errors = errors ?: error
                    }?: return null
                }
                return errors
            }
        }
    }
}
