/*
 * Builds one PhotosGridViewHelper per composition, bound to the current context and a coroutine
 * scope tied to that composition.
 */
@file:JvmName("PhotosGridViewHelperKt")

package com.rendalix.compose.components.photogrid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberPhotosGridViewHelper(
    photoSession: PhotoSession
): PhotosGridViewHelper {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The helper is rebuilt only when the context, scope or session changes. Its scope is
    // cancelled when this call leaves the composition.
    return remember(context, scope, photoSession) {
        PhotosGridViewHelper(photoSession, context, scope)
    }
}
