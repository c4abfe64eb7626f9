/*
 * Deletes a local file through logBlockWithResult, which logs the tag and arguments, times the
 * block and logs its duration before returning the block's value.
 */
package com.rendalix.data.db

import java.io.File
import kotlin.time.measureTimedValue
import timber.log.Timber

fun deleteFile(file: File) =
    logBlockWithResult("deleteLocalFile", file) {
        if (file.exists()) {
            // An exception from delete is logged and mapped to false, as is a missing file.
            file.runCatching { delete() }
                .onFailure { Timber.e(it, "file deletion failed file=$file") }
                .onSuccess { Timber.d("deleteLocalFile mediafileFile deleted") }
                .getOrDefault(false)
        } else {
            Timber.w("deleteLocalFile file.exists == false file=$file")
            false
        }
    }

inline fun <T> logBlockWithResult(tag: String, vararg args: Any?, block: () -> T): T {
    Timber.d("$tag invoke, args: ${args.joinToString(prefix = "{", postfix = "}")}}")
    return measureTimedValue { block() }
        .also { Timber.d("$tag end duration=${it.duration}") }.value
}
