/*
 * Pairs a pictogram set with a data map keyed by section string.
 */
package com.rendalix.fragments.services.damages

import com.rendalix.repositories.api.response.PictogramSet

data class PictogramSetWithData(
    val set: PictogramSet,
    val dataBySection: Map<String, Any>
)
