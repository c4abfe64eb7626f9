/*
 * Plain model of one activity entry whose fields are all non-null strings.
 */
package com.rendalix.repositories.api.response

data class ActivityItem(
    val time: String,
    val service: String,
    val vehicle: String
)
