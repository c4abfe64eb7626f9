/*
 * Holds a media file's local, remote and thumbnail locations with an id and creation timestamp.
 */
package com.rendalix.data.db

import android.net.Uri
import javax.annotation.concurrent.Immutable

@Immutable
data class Mediafile(
    val id: Long = -1,
    val localUri: Uri?,
    val serverId: String? = null,
    val remoteUri: Uri? = null,
    val thumbUri: Uri? = null,
    val timestamp: Long = System.currentTimeMillis()
) {
    init {
        // Construction throws IllegalArgumentException unless serverId or localUri is present.
        require(serverId != null || localUri != null) {
            "serverId == null && localUri == null"
        }
    }
}
