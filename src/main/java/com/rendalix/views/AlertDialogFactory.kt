/*
 * Builds alert dialogs whose text comes from string resources; the fluid-amount variant formats
 * the amount and name into a confirmation message under a fixed title.
 */
package com.rendalix.views

import android.content.res.Resources
import com.rendalix.R

class AlertDialogFactory(
    val res: Resources,
) {

    fun createFluidAmountDialog(fluidAmount: Double, name: String): AlertDialogFragment {
        val title = res.getString(R.string.confirmation_needed)
        val description = res.getString(R.string.fluid_amount_confirmation, fluidAmount, name)
        return AlertDialogFragment.create(title = title, description = description)
    }
}
