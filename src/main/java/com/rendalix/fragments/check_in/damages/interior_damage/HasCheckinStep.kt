/*
 * Lets a screen report its CheckinStep through one read-only property.
 */
package com.rendalix.fragments.check_in.damages.interior_damage

import com.rendalix.test.CheckinStep

/**
 * A screen that stands for one step of the check-in wizard.
 */
interface HasCheckinStep {
    val checkinStep: CheckinStep
}
