package com.rendalix.utils.loading_watcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.Closeable
import java.util.concurrent.ConcurrentHashMap

// One watcher per ViewModel; the entry is removed when the ViewModel closes it.
private val viewModelLoadingWatchers: MutableMap<Int, CloseableLoadingWatcher> = ConcurrentHashMap()
/**
 * addCloseable ties the entry to the ViewModel's lifetime, and the watcher runs on viewModelScope,
 * so its coroutines stop when the ViewModel is cleared.
 */
private fun ViewModel.getLoadingWatcher(key: Int): CloseableLoadingWatcher =
    viewModelLoadingWatchers.computeIfAbsent(key) {
        CoroutineLoadingWatcher(viewModelScope)
            .let { loadingWatcher ->
                val closeable = Closeable { viewModelLoadingWatchers.remove(key) }
                CloseableLoadingWatcher(loadingWatcher, closeable)
                    .also { addCloseable(it) }
            }
    }

/**
 * Keyed by hashCode, so repeated calls on one ViewModel return the same watcher.
 */
fun ViewModel.getLoadingWatcher(): LoadingWatcher =
    getLoadingWatcher(hashCode())

/**
 * The ViewModel's shared [LoadingWatcher], the same one [getLoadingWatcher] returns.
 */
@get:JvmName("loadingWatcherOf")
val ViewModel.loadingWatcher: LoadingWatcher
    get() = getLoadingWatcher()
