/*
 * Carries a pictogram's id, content type and modification Instant, and can be passed between
 * Android components as a Parcelable.
 */
package com.rendalix.repositories.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.Instant
import kotlinx.parcelize.Parcelize

@Parcelize
data class PictogramMetaDto(
    @SerializedName("id")
    val id: Int,

    @SerializedName("contentType")
    val contentType: String,

    @SerializedName("modifiedAt")
    val modifiedAt: Instant
) : Parcelable
