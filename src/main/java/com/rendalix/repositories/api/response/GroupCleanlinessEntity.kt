/*
 * Gson response model for a cleanliness group: the shared enabled flag, a special-cleaning switch,
 * a required Defaults object holding optional inside and outside numbers, and a mutable codes list
 * that stays null unless set.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

data class GroupCleanlinessEntity(
    @SerializedName("enabled") override val enabled: Boolean,
    @SerializedName(SERIALIZED_NAME_SPECIAL_CLEANING_ENABLED)
    val specialCleaningEnabled: Boolean,
    @SerializedName(SERIALIZED_NAME_DEFAULTS) val defaults: Defaults,
    @SerializedName(SERIALIZED_NAME_CODES) var codes: ArrayList<IdNameAutoSelectedEntity>? = null
) : GroupEntity {
    companion object {
        private const val SERIALIZED_NAME_SPECIAL_CLEANING_ENABLED = "specialCleaningEnabled"
        private const val SERIALIZED_NAME_DEFAULTS = "defaults"
        private const val SERIALIZED_NAME_CODES = "codes"
    }

    /**
     * Inside and outside are nullable Ints, so either one may be missing without affecting the
     * other.
     */
    data class Defaults(
        @SerializedName(SERIALIZED_NAME_INSIDE) val inside: Int?,
        @SerializedName(SERIALIZED_NAME_OUTSIDE) val outside: Int?
    ) {
        companion object {
            private const val SERIALIZED_NAME_INSIDE = "inside"
            private const val SERIALIZED_NAME_OUTSIDE = "outside"
        }
    }
}
