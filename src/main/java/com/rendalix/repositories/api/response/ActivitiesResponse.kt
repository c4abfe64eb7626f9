/*
 * Response model pairing string-keyed counts, kept in insertion order, with a list of day entries.
 */
package com.rendalix.repositories.api.response

data class ActivitiesResponse(
    val summary: LinkedHashMap<String, Int> = linkedMapOf(),
    val days: ArrayList<DateGroupedActivities> = arrayListOf()
)
