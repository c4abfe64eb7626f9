/*
 * Tracks work in progress as a concurrent set of keys: loading holds while any key is present, and
 * each add or remove passes the new state to notifyState, which subclasses implement. wrap and
 * wrapSuspend register a fresh key around a block and drop it in finally, so the key leaves the
 * set even when the block throws.
 */
package com.rendalix.utils.loading_watcher

import android.os.SystemClock
import androidx.annotation.CallSuper
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

abstract class BaseLoadingWatcher : LoadingWatcher {
    private val loadingSet = ConcurrentHashMap.newKeySet<Any>()

    @CallSuper
    open fun add(key: Any) {
        loadingSet.add(key)
        notifyState(isLoading)
    }

    override val isLoading: Boolean
        get() = loadingSet.isNotEmpty()

    @CallSuper
    open fun remove(key: Any) {
        loadingSet.remove(key)
        // Updated on every removal, even while other keys are still loading.
        completedTimestamp = SystemClock.elapsedRealtime()
        notifyState(isLoading)
    }

    @Volatile
    private var completedTimestamp: Long? = null

    override fun getCompletedTimestamp(): Long? = completedTimestamp

    override fun <R> wrap(block: () -> R): R {
        val key = generateKey()
        try {
            add(key)
            return block()
        } finally {
            remove(key)
        }
    }

    override suspend fun <R> wrapSuspend(callback: suspend () -> R): R {
        val key = generateKey()
        try {
            add(key)
            return callback()
        } finally {
            remove(key)
        }
    }

    fun generateKey() = Random.nextInt()
}
