/*
 * Two preview lambdas render the screen content from the shared mocked state, differing only in
 * mode, with no-op close and save callbacks.
 */
package com.rendalix.fragments.add_new_vehicle

import androidx.compose.runtime.Composable

/**
 * copy leaves the shared mocked instance unchanged.
 */
internal val addModePreview: @Composable () -> Unit = {
    val previewState = AddEditVehicleState.mocked.copy(mode = AddEditVehicleFragment.Mode.ADD)
    AddEditVehicleScreenContent(
        state = previewState,
        onClose = {},
        onSave = {}
    )
}

internal val editModePreview: @Composable () -> Unit = {
    val previewState = AddEditVehicleState.mocked.copy(mode = AddEditVehicleFragment.Mode.EDIT)
    AddEditVehicleScreenContent(
        state = previewState,
        onClose = {},
        onSave = {}
    )
}
