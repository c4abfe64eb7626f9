/*
 * Supplies a lazy ViewModel held in the store of the nearest ancestor fragment whose
 * viewModelClasses() lists that ViewModel class.
 */
package com.rendalix.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.LazyThreadSafetyMode

inline fun <reified VM : ViewModel> Fragment.parentViewModels(
): Lazy<VM> {
    val ownerProducer = {
        checkNotNull(findParentInstanceOfOrNull<ViewModelStoreOwnerMarker> {
            viewModelClasses().contains(VM::class.java)
        })
    }
    // The owner lookup waits until first access, so the delegate can be declared before the
    // fragment has a parent, and the found owner is cached without locking.
    val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
    return createViewModelLazy(
        VM::class,
        { owner.value.viewModelStore },
        {
            // An owner without a default factory gets empty extras, and the factory then falls
            // back to this fragment's own default.
            when (val storeOwner = owner.value) {
                is HasDefaultViewModelProviderFactory -> storeOwner.defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }
        },
        {
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        })
}
