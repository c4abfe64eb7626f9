/*
 * Describes an image that can have a remote source, a local source or both, and is parcelable. Its
 * loaders prefer the local copy over the remote one.
 */
package com.rendalix.compose.components.photogrid

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
@Immutable
data class Photo(
    val remoteId: String? = null,
    val remoteUrl: String? = null,
    val remoteThumbUrl: String? = null,
    val localUrl: String? = null,
    val localThumbUrl: String? = null,
    val localId: String = remoteId ?: localUrl ?: UUID.randomUUID().toString(),
    val sessionId: String = "",
    val createdAtMs: Long = System.currentTimeMillis(),
) : Parcelable, ImageOwner {
    init {
        // Construction throws IllegalStateException when both URLs are null, so getImageModel
        // always has a full-size source.
        if (remoteUrl == null && localUrl == null) {
            error("remoteUrl and localUrl cannot be null at the same time")
        }
    }

    val isRemote = remoteUrl != null && localUrl == null

    /**
     * A photo with any local file counts as deletable, even when it is also remote.
     */
    val canBeDeleted = !isRemote

    override val getImageModel: String?
        get() = localUrl ?: remoteUrl

    /**
     * A remote-only photo without remoteThumbUrl falls back to loading remoteUrl as its thumbnail.
     */
    override val getThumbImageModel: String?
        get() = localThumbUrl ?: remoteThumbUrl ?: getImageModel
}
