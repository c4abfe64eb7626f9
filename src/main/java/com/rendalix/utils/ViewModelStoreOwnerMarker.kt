/*
 * Lists the ViewModel classes that an owner covers. Factories build anonymous markers from one
 * class or from several.
 */
package com.rendalix.utils

import androidx.lifecycle.ViewModel

interface ViewModelStoreOwnerMarker {
    fun viewModelClasses(): Array<out Class<out ViewModel>>

    companion object {
        fun of(clazz: Class<out ViewModel>): ViewModelStoreOwnerMarker {
            return object : ViewModelStoreOwnerMarker {
                /**
                 * Each call returns a new one-element array, so a caller's changes never reach
                 * later calls.
                 */
                override fun viewModelClasses() = arrayOf(clazz)
            }
        }

        // The spread copies the varargs into a new array on every viewModelClasses call.
        fun of(vararg clazzes: Class<out ViewModel>): ViewModelStoreOwnerMarker {
            return object : ViewModelStoreOwnerMarker {
                override fun viewModelClasses() = arrayOf(*clazzes)
            }
        }
    }
}
