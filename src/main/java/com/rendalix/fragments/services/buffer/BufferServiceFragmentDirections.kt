/*
 * Exposes one navigation action for the buffer screen by forwarding to the global signature action
 * that GraphVehicleDirections declares.
 */
package com.rendalix.fragments.services.buffer

import androidx.navigation.NavDirections
import com.rendalix.GraphVehicleDirections

class BufferServiceFragmentDirections {
  companion object {
    fun actionGlobalSignatureFragment2(): NavDirections =
        GraphVehicleDirections.actionGlobalSignatureFragment2()
  }
}
