/*
 * Groups five pictogram-with-marker states, one each for the roof, left, right, front and rear
 * views, into one value that is itself a PictogramWithMarkerState, so all five views can be passed
 * around together.
 */
package com.rendalix.views.damages

import androidx.compose.runtime.Immutable

@Immutable
data class ExteriorPictogramWithMarkerOverlayState(
    val modelRoof : StandalonePictogramWithMarkerState,
    val modelLeft : StandalonePictogramWithMarkerState,
    val modelRight : StandalonePictogramWithMarkerState,
    val modelFront : StandalonePictogramWithMarkerState,
    val modelRear : StandalonePictogramWithMarkerState,
) : PictogramWithMarkerState {

    companion object {
        /**
         * Built on first access and then shared, and all five views get the same
         * StandalonePictogramWithMarkerState.mocked instance.
         */
        val mocked by lazy {
            ExteriorPictogramWithMarkerOverlayState(
                StandalonePictogramWithMarkerState.mocked,
                StandalonePictogramWithMarkerState.mocked,
                StandalonePictogramWithMarkerState.mocked,
                StandalonePictogramWithMarkerState.mocked,
                StandalonePictogramWithMarkerState.mocked,
            )
        }
    }
}
