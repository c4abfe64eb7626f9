/*
 * Models the section keys a pictogram set is indexed by: two standalone keys plus five exterior
 * keys grouped under External, each carrying the string used in the sections map. fromString
 * parses those strings back, returning null for anything unknown.
 */
package com.rendalix.repositories.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SectionKey(val key: String) : Parcelable {
    @Parcelize
    data object Internal : SectionKey("INTERNAL")
    @Parcelize
    data object Technical : SectionKey("TECHNICAL")

    @Parcelize
    data object Rear : External("REAR")
    @Parcelize
    data object Roof : External("ROOF")
    @Parcelize
    data object Front : External("FRONT")
    @Parcelize
    data object Right : External("HULL_RIGHT")
    @Parcelize
    data object Left : External("HULL_LEFT")

    sealed class External(key: String) : SectionKey(key) {
        companion object {
            /**
             * Recognises only the five exterior keys; INTERNAL, TECHNICAL or unknown text give
             * null.
             */
            fun fromString(key: String): External? {
                val value = when (key) {
                    KEY_REAR -> Rear
                    KEY_ROOF -> Roof
                    KEY_FRONT -> Front
                    KEY_HULL_RIGHT -> Right
                    KEY_HULL_LEFT -> Left
                    else -> null
                }
                return value
            }
        }
    }

    companion object {
        const val KEY_REAR = "REAR"
        const val KEY_ROOF = "ROOF"
        const val KEY_FRONT = "FRONT"
        const val KEY_HULL_RIGHT = "HULL_RIGHT"
        const val KEY_HULL_LEFT = "HULL_LEFT"
        const val KEY_INTERNAL = "INTERNAL"
        const val KEY_TECHNICAL = "TECHNICAL"
        /**
         * Has no matching object, so fromString("EXTERNAL") returns null.
         */
        const val KEY_EXTERNAL = "EXTERNAL"


        /**
         * Matching is exact and case-sensitive: "rear" returns null while "REAR" returns Rear via
         * External.fromString.
         */
        fun fromString(key: String): SectionKey? {
            val value = when (key) {
                KEY_INTERNAL -> Internal
                KEY_TECHNICAL -> Technical
                else -> External.fromString(key)
            }

            return value
        }
    }
}
