/*
 * Builds creation extras for a view model request by trying an optional producer first, then the
 * owner, and finally empty extras.
 */
package com.rendalix.fragments.add_new_vehicle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class AddEditVehicleCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // If a producer is given but returns null, the owner is used next, and the lazy owner is
        // only resolved in that case or when there is no producer.
        val extrasProducer1 = extrasProducer
        // Producer's extras first, then the owner's defaults, else empty extras.
        val defaultViewModelCreationExtras = extrasProducer1?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty

        return defaultViewModelCreationExtras
    }
}
