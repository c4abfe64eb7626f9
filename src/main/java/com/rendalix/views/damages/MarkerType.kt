package com.rendalix.views.damages

import androidx.annotation.DrawableRes
import com.rendalix.R

/**
 * State of a damage shown as a marker on a pictogram, with the icon it is drawn with.
 */
enum class MarkerType(@DrawableRes val iconRes: Int) {
    /** Damage added in the current check-in. */
    Added(R.drawable.mark_added),

    /** Damage to review that was accepted. */
    Accepted(R.drawable.mark_accepted),

    /** Damage detected by the external source, still to review. */
    Detected(R.drawable.mark_detected),

    /** Damage to review that was rejected. */
    Rejected(R.drawable.mark_rejected),

    /** Damage that has been repaired. */
    Repaired(R.drawable.mark_repaired),

    /** Damage known from earlier check-ins. */
    Historical(R.drawable.mark_historical),
}
