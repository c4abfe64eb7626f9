package com.rendalix.imageprocessing.utils

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An executor wrapper that delegates commands to the given executor
 * and stops executing commands once the shutdown flag is set.
 */
class ScopedExecutor(private val executor: Executor) : Executor {

    private val shutdown = AtomicBoolean()

    override fun execute(command: Runnable) {
        // Do not execute if already shutdown
        if (shutdown.get()) return

        executor.execute {
            // Double check if shutdown after scheduling execution
            if (shutdown.get()) return@execute
            // Commands queued before shutdown() but started after it are silently dropped. Running
            // commands are not interrupted.
            command.run()
        }
    }

    fun shutdown() {
        // One-way: nothing clears the flag.
        shutdown.set(true)
    }
}
