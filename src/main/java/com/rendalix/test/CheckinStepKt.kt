/*
 * Maps each CheckinStep value to its title string resource. The when has no else branch, so every
 * new step value needs a branch here before this compiles.
 */
package com.rendalix.test

import com.rendalix.R

val CheckinStep.titleResId get() = when (this) {
    CheckinStep.LAST_STEP -> R.string.last_step
    CheckinStep.MISSING_EQUIPMENTS -> R.string.missing_equipments
    CheckinStep.CLEANLINESS -> R.string.cleanliness
    CheckinStep.INTERNAL_DAMAGE -> R.string.interior_damage
    CheckinStep.EXTERNAL_DAMAGE -> R.string.exterior_damage
    CheckinStep.TECHNICAL_DEFECTS -> R.string.technical_defects
    CheckinStep.FUEL -> R.string.fueling
    CheckinStep.LOST_PROPERTY -> R.string.lost_property
    CheckinStep.SUMMARY -> R.string.summary
    CheckinStep.ICHECK_ACCESSORIES -> R.string.icheck
}
