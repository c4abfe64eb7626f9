/*
 * Passes a LoadData request straight to loadCheckinData and adds no logic of its own.
 */
package com.rendalix.fragments.check_in

suspend fun CheckInViewModel.handleLoadData(item: CheckInViewModel.LoadData) {
    loadCheckinData(item)
}
