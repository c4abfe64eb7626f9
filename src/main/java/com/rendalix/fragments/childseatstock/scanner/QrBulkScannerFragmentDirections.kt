/*
 * Provides the argument-free navigation action from the bulk scanner to the child seat control
 * result screen.
 */
package com.rendalix.fragments.childseatstock.scanner

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rendalix.R

class QrBulkScannerFragmentDirections private constructor() {
  companion object {
    fun actionQrBulkScannerFragmentToChildSeatControlResultFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_qrBulkScannerFragment_to_childSeatControlResultFragment)
  }
}
