/*
 * Forwards a LoadData request unchanged to loadScreenData and suspends until it returns.
 */
package com.rendalix.fragments.services.damages

internal suspend fun AddDamageServiceViewModel.handleLoadData(
    loadData: AddDamageServiceViewModel.LoadData
) {
    loadData.let {
        loadScreenData(it)
    }
}
