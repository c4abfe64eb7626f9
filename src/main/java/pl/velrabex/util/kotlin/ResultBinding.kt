package pl.velrabex.util.kotlin

/**
 * V is picked by the caller and value is untyped, so nothing checks the match.
 */
interface ResultBinding<E> {

    /** A success gives its value, a failure ends the binding block. */
    fun <V> Result<*>.bind(): V

}
