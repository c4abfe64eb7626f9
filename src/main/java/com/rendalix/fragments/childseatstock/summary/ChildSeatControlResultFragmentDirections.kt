/*
 * Provides the typed navigation action from the result screen to the issues screen; it carries no
 * arguments, only the action ID.
 */
package com.rendalix.fragments.childseatstock.summary

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rendalix.R

class ChildSeatControlResultFragmentDirections private constructor() {
  companion object {
    fun actionChildSeatControlResultFragmentToChildSeatControlIssuesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_childSeatControlResultFragment_to_childSeatControlIssuesFragment)
  }
}
