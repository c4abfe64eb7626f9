/*
 * Immutable screen state: a photo session plus a loading flag and an optional error.
 */
package com.rendalix.fragments.customservice

import com.rendalix.compose.components.photogrid.PhotoSession

data class CustomServiceState(
    val photoSession: PhotoSession,
    val isLoading: Boolean = false,
    val error: Throwable? = null
)
