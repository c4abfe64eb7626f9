/*
 * Turns a nullable string into a Uri, returning null when absent or unparsable.
 */
package com.rendalix.data

import android.net.Uri

fun String?.toUriOrNull(
    onFailure: (Throwable) -> Unit = {},
): Uri? {
    this ?: return null

    return runCatching { Uri.parse(this) }
        .onFailure(onFailure)
        .getOrNull()
}
