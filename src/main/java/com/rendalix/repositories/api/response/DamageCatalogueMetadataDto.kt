/*
 * Describes a damage catalogue by id, name and creation and modification instants; @Parcelize
 * generates the Parcelable code so it can travel between Android components.
 */
package com.rendalix.repositories.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.time.Instant

/**
 * The Instant fields need a way to be read from JSON, since the class itself supplies none.
 */
@Parcelize
data class DamageCatalogueMetadataDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("createdAt")
    val createdAt: Instant,
    @SerializedName("modifiedAt")
    val modifiedAt: Instant
) : Parcelable
