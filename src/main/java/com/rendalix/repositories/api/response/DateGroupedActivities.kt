/*
 * Pairs a date string with the activity items listed under that date.
 */
package com.rendalix.repositories.api.response

data class DateGroupedActivities(val date:String, val activities: List<ActivityItem>)
