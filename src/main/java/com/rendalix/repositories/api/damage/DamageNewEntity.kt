/*
 * Gson body for a damage record: it fills Damage's location, old and section, and adds vehicle,
 * severity, note, repair state, photos and an optional auto-detection link. Optional fields
 * default to null, so callers pass only what they know. The severity goes out under the
 * definitionId key, and a sample instance is kept in the companion.
 */
package com.rendalix.repositories.api.damage

import com.rendalix.repositories.api.response.LocationEntity
import com.google.gson.annotations.SerializedName

data class DamageNewEntity(
    @SerializedName("location")
    override val location: LocationEntity?,
    // Is old
    @SerializedName("old")
    override val old: Boolean,
    // part name
    @SerializedName("section")
    override val section: String? = null,
    // car id
    @SerializedName("vehicleId")
    val vehicleId: Int? = null,
    // severity
    @SerializedName("definitionId")
    val severityId: Int?,
    @SerializedName("note")
    val note: String,
    // Is repaired
    @SerializedName("repaired")
    val repaired: Boolean? = null,

    @SerializedName("photos")
    val photos: MutableList<String>,

    @SerializedName("autoDetect")
    val autoDetect: AutoDetect? = null,

    @SerializedName("id")
    val id: Int? = null
) : Damage {
    /**
     * Links the damage to an automatic detection result; all three fields are vars and can change
     * after creation.
     */
    data class AutoDetect(
        @SerializedName("id")
        var id: String,
        @SerializedName("appraisalId")
        var appraisalId: String,
        @SerializedName("duplicate")
        var duplicate: Boolean
    )

    companion object{
        val mocked by lazy {
            // Built once on first access and then reused, so its mutable photos list and
            // AutoDetect are shared by every caller; id stays null.
            DamageNewEntity(
                location = LocationEntity(x = 50f, y = 30f),
                old = false,
                section = "Front",
                vehicleId = 1,
                severityId = 3,
                note = "Small dent on the bumper",
                repaired = false,
                photos = mutableListOf("photo1.jpg", "photo2.jpg"),
                autoDetect = AutoDetect(
                    id = "AD123",
                    appraisalId = "APP456",
                    duplicate = false
                )
            )
        }
    }
}
