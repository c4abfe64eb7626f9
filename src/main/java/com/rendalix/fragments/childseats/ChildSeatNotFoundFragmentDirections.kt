/*
 * Builds the navigation action from the not-found screen to the add screen, with childSeatId
 * bundled under the key the args class reads.
 */
package com.rendalix.fragments.childseats

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rendalix.R

class ChildSeatNotFoundFragmentDirections private constructor() {
    data class ActionChildSeatNotFoundFragmentToChildSeatAddFragment(
        val childSeatId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_childSeatNotFoundFragment_to_childSeatAddFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("childSeatId", this.childSeatId)
                return result
            }
    }

    companion object {
        fun actionChildSeatNotFoundFragmentToChildSeatAddFragment(childSeatId: String): NavDirections =
                ActionChildSeatNotFoundFragmentToChildSeatAddFragment(childSeatId)
    }
}
