/*
 * Groups part-id-to-string maps under five named sections and merges the present ones into
 * allPartsById as soon as the object is built.
 */
package com.rendalix.repositories.api.response

/**
 * On duplicate ids the later section's value wins, in order FRONT to ROOF, and if all five are
 * null, reduce throws on the empty list.
 */
data class SectionsEntity(
    val FRONT: Map<Int, String>?,
    val HULL_LEFT: Map<Int, String>?,
    val HULL_RIGHT: Map<Int, String>?,
    val REAR: Map<Int, String>?,
    val ROOF: Map<Int, String>?
) {

    // Merges the parts of all present sections into one map keyed by id
    val allPartsById: Map<Int, String> =
        listOfNotNull(FRONT, HULL_LEFT, HULL_RIGHT, REAR, ROOF).reduce { partsMap1, partsMap2 ->
            partsMap1.plus(partsMap2)
        }

    companion object Keys {
        const val KEY_FRONT = "FRONT"
        const val KEY_HULL_LEFT = "HULL_LEFT"
        const val KEY_HULL_RIGHT = "HULL_RIGHT"
        const val KEY_REAR = "REAR"
        const val KEY_ROOF = "ROOF"
    }

}
