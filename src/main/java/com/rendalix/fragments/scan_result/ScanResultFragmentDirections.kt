/*
 * Builds the NavDirections that lead away from the scan result screen. One forwards to a global
 * action of GraphVehicleDirections, and the rest wrap a fixed action id in
 * ActionOnlyNavDirections, which carries no arguments. Each call returns a new object, and the
 * class itself cannot be instantiated.
 */
package com.rendalix.fragments.scan_result

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.rendalix.GraphVehicleDirections
import com.rendalix.R

class ScanResultFragmentDirections private constructor() {
  companion object {
    /**
     * Unlike the rest, this keeps no id of its own here but reuses the vehicle graph's global
     * action, so a change to it belongs in GraphVehicleDirections.
     */
    public fun actionGlobalSignatureFragment2(): NavDirections =
        GraphVehicleDirections.actionGlobalSignatureFragment2()

    /**
     * From here on each arguments bundle is empty, so a destination that needs arguments must get
     * them another way; each id must be an action reachable from the current destination, or
     * NavController.navigate rejects it.
     */
    public fun actionScanResultFragmentToAdblueFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_adblueFragment)

    public fun actionScanResultFragmentToAddEditVehicleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_addEditVehicleFragment)

    public fun actionScanResultFragmentToAddEquipmentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_addEquipmentFragment)

    public fun actionScanResultFragmentToBufferServiceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_bufferServiceFragment)

    public fun actionScanResultFragmentToCarCleaningFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_carCleaningFragment)

    public fun actionScanResultFragmentToCheckInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_checkInFragment)

    public fun actionScanResultFragmentToCheckVehicleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_checkVehicleFragment)

    public fun actionScanResultFragmentToDamageServiceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_damageServiceFragment)

    public fun actionScanResultFragmentToDefleetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_defleetFragment)

    public fun actionScanResultFragmentToDefuelFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_defuelFragment)

    public fun actionScanResultFragmentToFuelingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_fuelingFragment)

    /**
     * Its id names graph_vehicle rather than a single fragment; if that is a nested graph,
     * navigating enters it at its start destination.
     */
    public fun actionScanResultFragmentToGraphVehicle(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_graph_vehicle)

    public fun actionScanResultFragmentToMovementFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_movementFragment)

    /**
     * The operating fluids flow and the operating fluids screen use two distinct action ids, so
     * swapping the calls would open the wrong destination.
     */
    public fun actionScanResultFragmentToOperatingFluidsFlowFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_operatingFluidsFlowFragment)

    public fun actionScanResultFragmentToOperatingFluidsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_operatingFluidsFragment)

    public fun actionScanResultFragmentToParkFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_parkFragment)

    public fun actionScanResultFragmentToRepairFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_repairFragment)

    /**
     * Each of the three special-cleaning steps below has its own action id; a new step needs both
     * an action in the graph and a method here.
     */
    public fun actionScanResultFragmentToSpecialCleaningChecklistFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_specialCleaningChecklistFragment)

    public fun actionScanResultFragmentToSpecialCleaningValuationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_specialCleaningValuationFragment)

    public fun actionScanResultFragmentToSpecialCleaningWaitingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_specialCleaningWaitingFragment)

    public fun actionScanResultFragmentToSpecialServiceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_specialServiceFragment)

    public fun actionScanResultFragmentToWorkshopServiceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanResultFragment_to_workshopServiceFragment)
  }
}
