/*
 * Wraps a failure cause so that Result.binding can catch it and unwrap it.
 */
package pl.velrabex.util.kotlin

class BindException(error: Throwable) : Exception(error)
