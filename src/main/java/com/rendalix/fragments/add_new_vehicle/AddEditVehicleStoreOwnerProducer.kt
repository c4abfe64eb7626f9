/*
 * Forwards each call to the wrapped producer and returns the ViewModelStoreOwner it gives, without
 * caching it.
 */
package com.rendalix.fragments.add_new_vehicle

import androidx.lifecycle.ViewModelStoreOwner

class AddEditVehicleStoreOwnerProducer(val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
