/*
 * Places one marker of a given MarkerType at a fractional position on a pictogram, and builds a
 * lazy sample list of such markers.
 */
package com.rendalix.views.damages

import androidx.compose.runtime.Immutable

@Immutable
data class Marker(
    val xPercent : Float,
    val yPercent : Float,
    val type : MarkerType,
) {
    companion object {
        val mockedList by lazy {
            // Inside with, this is n, the number of MarkerType entries, so each type is repeated n
            // times and the list has n*n markers.
            with(MarkerType.entries.size) {
                // With three types, index 4 gives x = (4 % 3 + 1) * 0.02 = 0.04, and the second
                // type gives y = (1 + 1) * 0.01 = 0.02.
                MarkerType.entries.asSequence()
                    .flatMap { markerType -> mutableListOf<MarkerType>().also { list ->
                        repeat(this) { list.add(markerType) }
                    }.asSequence() }
                    .mapIndexed { index, markerType ->
                        Marker(
                            xPercent = ((index % this + 1)*0.02f).coerceIn(0F, 1F),
                            yPercent = ((MarkerType.entries.indexOf(markerType) % this + 1)*0.01f).coerceIn(0F, 1F),
                            type = markerType
                        ) }.toList()
            }
        }
    }
}
