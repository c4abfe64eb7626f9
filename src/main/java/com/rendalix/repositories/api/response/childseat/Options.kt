/*
 * Holds the selectable sites, which may be null, and cleaning codes, which default to an empty
 * list when omitted.
 */
package com.rendalix.repositories.api.response.childseat

data class Options(
    val sites: List<Site>?,
    val cleaningCodes: List<CleaningCode>? = emptyList()
)
