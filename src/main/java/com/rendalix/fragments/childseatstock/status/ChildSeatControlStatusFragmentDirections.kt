/*
 * Builds the argument-free navigation action from the status screen to the bulk QR scanner,
 * reachable only through the companion because the constructor is private.
 */
package com.rendalix.fragments.childseatstock.status

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rendalix.R

class ChildSeatControlStatusFragmentDirections private constructor() {
  companion object {
    public fun actionChildSeatControlClientStatusesFragmentToQrBulkScannerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_childSeatControlClientStatusesFragment_to_qrBulkScannerFragment)
  }
}
