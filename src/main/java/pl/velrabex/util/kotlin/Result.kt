/*
 * Runs a block in a fresh binding scope and wraps its return value in Result.success. A
 * BindException thrown inside becomes Result.failure holding that exception's cause, and other
 * exceptions propagate.
 */
package pl.velrabex.util.kotlin

inline fun <V> Result.Companion.binding(block: ResultBinding<V>.() -> V): Result<V> {
    val scope = ResultBindingImpl<V>()
    return try {
        success(scope.block())
    } catch (e: BindException) {
        failure(e.cause!!)
    }
}

inline suspend fun <V> Result.Companion.suspendBinding(
    function: suspend ResultBinding<V>.() -> V
): Result<V> {
    val scope = ResultBindingImpl<V>()
    return try {
        success(scope.function())
    } catch (e: BindException) {
        failure(e.cause!!)
    }
}
