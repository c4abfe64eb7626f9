/*
 * Immutable state that pairs a pictogram source with its markers and a rotation, for the overlay
 * composables. The companion offers a ready-made sample.
 */
package com.rendalix.views.damages

import androidx.compose.runtime.Immutable

/**
 * pictogram is passed to the image request as its data; rotation is in degrees and is applied by
 * the zoomable wrapper.
 */
@Immutable data class StandalonePictogramWithMarkerState(
    val pictogram: Any,
    val markers: Collection<Marker> = listOf(),
    val rotation: Float = 0.0f,
) : PictogramWithMarkerState {
    companion object {
        /**
         * Built on first access; it includes two identical Rejected markers at (0.1, 0.9).
         */
        val mocked by lazy {
            StandalonePictogramWithMarkerState(
                pictogram = android.R.drawable.ic_menu_gallery,
                markers = listOf(
                    Marker(0.0f, 0.0f, MarkerType.Repaired),
                    Marker(1.0f, 0.0f, MarkerType.Accepted),
                    Marker(0.0f, 1.0f, MarkerType.Added),
                    Marker(1.0f, 1.0f, MarkerType.Detected),
                    Marker(0.5f, 0.5f, MarkerType.Rejected),
                    Marker(0.1f, 0.9f, MarkerType.Rejected),
                    Marker(0.1f, 0.9f, MarkerType.Rejected)
                )
            )
        }
    }
}
