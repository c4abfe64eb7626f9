package com.rendalix.fragments.add_new_vehicle

import androidx.lifecycle.LiveDataScope

// Runs the block and emits its outcome, success or failure, as a Result.
suspend fun <T : Any?> LiveDataScope<Result<T>>.emitCatching(
    block: suspend LiveDataScope<Result<T>>.() -> T
) {
    // Exceptions from block, cancellation included, are emitted as failure, not rethrown.
    this.emit(
        kotlin.runCatching { block() }
    )
}
