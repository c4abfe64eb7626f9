package com.rendalix.fragments.services.check_vehicle

import androidx.annotation.DrawableRes
import com.rendalix.R

/**
 * Drawables the check-vehicle screens show in place of real pictures.
 */
internal object AfacImages {
    /** Stands in for the scanner's camera picture: the scan icon. */
    @DrawableRes
    val scannerPlaceHolder: Int = R.drawable.scan
}
