/*
 * Bindings over Kotlin's Result. bind unwraps a success and throws a failure wrapped in
 * BindException; bindResultOf runs a block with this binding through Result.binding.
 */
package pl.velrabex.util.kotlin

class ResultBindingImpl<E>() : ResultBinding<E> {

    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Int) : this()

    @Suppress("UNCHECKED_CAST")
    override fun <V> Result<*>.bind(): V {
        // value is a Result; a failure is rethrown wrapped in BindException, which the binding
        // block turns back into a failed Result with the original cause.
        val result = this as Result<Any?>
        // Success or failure is decided by exceptionOrNull, because a success may hold null.
        val exceptionOrNull = result.exceptionOrNull()
        if (exceptionOrNull != null) {
            throw BindException(exceptionOrNull)
        } else {
            // On success the value is cast without a check, so a wrong V fails later, where the
            // caller uses it.
            return result.getOrNull() as V
        }
    }

}

/**
 * Runs [block] with a [ResultBinding]: the first failed Result bound in it becomes the returned
 * failure, otherwise the block's value is returned as a success.
 */
inline fun <V> bindResultOf(block: ResultBinding<V>.() -> V): Result<V> = Result.binding(block)
