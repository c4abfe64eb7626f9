/*
 * Builds the navigation actions that leave the scanner screen. One action carries no arguments.
 * The other packs the scanned child seat id into its argument bundle.
 */
package com.rendalix.fragments.childseats

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rendalix.R

class ChildSeatScannerFragmentDirections private constructor() {
  public data class ActionChildSeatScannerFragmentToChildSeatNotFoundFragment(
    public val childSeatId: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_childSeatScannerFragment_to_childSeatNotFoundFragment

    /**
     * A new Bundle is built on every read, holding the id under the key "childSeatId".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("childSeatId", this.childSeatId)
        return result
      }
  }

  public companion object {
    public fun actionChildSeatScannerFragmentToChildSeatActionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_childSeatScannerFragment_to_childSeatActionFragment)

    public fun actionChildSeatScannerFragmentToChildSeatNotFoundFragment(childSeatId: String):
        NavDirections = ActionChildSeatScannerFragmentToChildSeatNotFoundFragment(childSeatId)
  }
}
