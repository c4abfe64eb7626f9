/*
 * Gson builds a site from the backend's JSON, and permissions is recomputed from the raw names on
 * each read. Unknown names are dropped, and duplicates collapse into the LinkedHashSet, which
 * keeps first-seen order. For example, ["PARK", "park", "FOO"] gives {PARK}.
 */
package com.rendalix.test

import com.google.gson.annotations.SerializedName

/**
 * A site of the signed-in user with the permissions the user holds there. The backend sends the
 * permissions as names; names that match no [Permission] are ignored.
 */
data class Site(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("permissions")
    val permissionNames: List<String>?,
) {
    /**
     * The known permissions of this site, in the order the backend lists them.
     */
    val permissions: Set<Permission>
        get() = permissionNames.orEmpty().mapNotNullTo(LinkedHashSet()) { Permission.fromName(it) }

    enum class Permission {
        APPLICATION_CUSTOM_SERVICE,
        APPLICATION_CREATE_DAMAGE,
        CHECK_IN,
        DEFUELING,
        FUELING,
        PARK,
        DEFLEET,
        CLEANING,
        EQUIPMENT,
        SPECIAL_SERVICE,
        MOVEMENT,
        CHILD_SEAT,
        REPAIR,
        ADBLUE,
        OPERATING_FLUID,
        SPECIAL_CLEANING,
        BUFFER,
        CHECK_VEHICLE,
        WORKSHOP,
        CHILD_SEAT_CREATE,
        CHILD_SEAT_END_RENT,
        CHILD_SEAT_FORCE_MAINTAIN,
        CHILD_SEAT_FORCE_RENT,
        CHILD_SEAT_MAINTAIN,
        CHILD_SEAT_MOVE,
        CHILD_SEAT_REMOVE,
        CHILD_SEAT_RENT,
        CHILD_SEAT_STOCK_CONTROL;

        companion object {
            /**
             * uppercase() is locale-independent, so the same key results on any device locale;
             * names differing only by underscores become one key.
             */
            private fun normalize(name: String) = name.replace("_", "").uppercase()

            /**
             * Built once on first lookup; if two constants normalized to the same key, associateBy
             * would keep the last.
             */
            private val byName: Map<String, Permission> by lazy {
                entries.associateBy { normalize(it.name) }
            }

            /**
             * Matches ignoring case and underscores, so "CHILD_SEAT" and "ChildSeat" both give
             * CHILD_SEAT; null when no permission matches.
             */
            fun fromName(name: String?): Permission? = name?.let { byName[normalize(it)] }
        }
    }
}
