/*
 * Carries cleanliness scores, cleaning codes and weather flags; the scores start at 0 while the
 * flags start null.
 */
package com.rendalix.repositories.api.request

data class CleanlinessEntity(
    var inside: Int? = 0,
    var outside: Int? = 0,
    var specialCleaning: Boolean? = null,
    val cleaningCodes: ArrayList<Int> = arrayListOf(),
    var snow: Boolean? = null,
    var rain: Boolean? = null
)
