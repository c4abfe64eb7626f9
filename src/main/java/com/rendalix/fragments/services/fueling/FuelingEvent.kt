/*
 * Sealed event type with one case, which carries a Boolean open flag for the fuel amount sheet.
 */
package com.rendalix.fragments.services.fueling

sealed class FuelingEvent {


    data class IsFuelAmountSheetOpenChanged(val open: Boolean) : FuelingEvent()

}
