/*
 * Gson model of a fueling group: the shared enabled flag and a required Defaults object read from
 * the defaults key.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

data class GroupFuelingEntity(
    @SerializedName("enabled") override val enabled: Boolean,
    @SerializedName(SERIALIZED_NAME_DEFAULTS)
    val defaults: Defaults
) : GroupEntity {
    companion object {
        private const val SERIALIZED_NAME_DEFAULTS = "defaults"
    }

    /**
     * Fuel and battery defaults are nullable Ints, so either may be absent independently of the
     * other.
     */
    data class Defaults(
        @SerializedName(SERIALIZED_NAME_FUEL)
        val fuel: Int?,
        @SerializedName(SERIALIZED_NAME_BATTERY)
        val battery: Int?
    ) {
        companion object {
            private const val SERIALIZED_NAME_FUEL = "fuel"
            private const val SERIALIZED_NAME_BATTERY = "battery"
        }
    }
}
