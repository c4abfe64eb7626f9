/*
 * Turns a coroutine context into a java.util.concurrent.Executor, so callback APIs can deliver
 * their callbacks where the suspended caller runs.
 */
package pl.velrabex.camera.util

import java.util.concurrent.Executor
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch

fun CoroutineContext.asExecutor(): Executor {

    val continuationInterceptor =
        this[ContinuationInterceptor] as? CoroutineDispatcher

    // A CoroutineDispatcher found in the context is reused through kotlinx's adapter. With no
    // dispatcher, each command is launched as its own coroutine.
    return continuationInterceptor?.asExecutor() ?: asNewExecutor()
}

private fun CoroutineContext.asNewExecutor() = object : Executor {

    // The scope shares this context's Job, so commands submitted after that Job is cancelled do
    // not run.
    private val scope = CoroutineScope(this@asNewExecutor)
    override fun execute(command: Runnable) {
        scope.launch { command.run() }
    }
}
