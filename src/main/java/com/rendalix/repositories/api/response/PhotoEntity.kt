/*
 * Maps a photo's id, full URL and thumbnail URL from JSON, then converts them to the photo-grid
 * Photo.
 */
package com.rendalix.repositories.api.response

import com.rendalix.compose.components.photogrid.Photo
import com.google.gson.annotations.SerializedName

data class PhotoEntity(
    @SerializedName("id")
    val id: String,

    @SerializedName("url")
    val url: String,

    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String,
) {
    /**
     * Passes the three strings positionally, in id, url, thumbnailUrl order.
     */
    fun toPhoto(): Photo {
        return Photo(
            id,
            url,
            thumbnailUrl
        )
    }
}
