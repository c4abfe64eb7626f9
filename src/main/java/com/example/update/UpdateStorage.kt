/*
 * Persistence contract for the declined update, its per-interval stall duration, and a setter
 * recording a decline.
 */
package com.example.update

import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.Instant

import kotlin.time.Duration

interface UpdateStorage {

    val declinedData: StateFlow<DeclinedUpdateData?>

    fun getStallDuration(promptInterval: Int): Duration
    suspend fun setDeclined(declinedAt: Long, versionCode: Int)

    data class DeclinedUpdateData(
        val timestamp: Instant,
        val versionCode: Int,
    )
}
