package com.rendalix.fragments.services.park

import androidx.annotation.StringRes
import com.rendalix.R

/**
 * Mileage entries that need the user's confirmation before a park or check-in fuel step can
 * finish. Only LOWER_THAN_BEFORE's message takes an argument: the previous mileage.
 */
enum class MileageError(@StringRes val errorMessageResId: Int) {
    /** The entered mileage is below the vehicle's last known one. */
    LOWER_THAN_BEFORE(R.string.mileage_lower_than_before),

    /** The entered mileage exceeds the last known one by BusinessConstants.THRESHOLD_MILEAGE_DIFF or more. */
    EXCEEDED_LIMIT(R.string.mileage_exceeded_limit),
}
