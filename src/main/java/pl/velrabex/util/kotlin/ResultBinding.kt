package pl.velrabex.util.kotlin

/**
 * V is picked by the caller and value is untyped, so nothing checks the match.
 */
interface ResultBinding<E> {

    /** [value] is a Result: a success gives its value, a failure ends the binding block. */
    fun <V> bind(value: Any): V

    fun <V> Result<V>.bind(): V = bind<V>(this)

}
