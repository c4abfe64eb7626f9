/*
 * Holds the single required childSeatId argument and converts it to and from a Bundle or a
 * SavedStateHandle, using the same key for both. Reading fails fast: a missing key and a key
 * present with a null value each raise IllegalArgumentException, so a constructed instance never
 * holds an absent id.
 */
package com.rendalix.fragments.childseats

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChildSeatNotFoundFragmentArgs(
    val childSeatId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("childSeatId", this.childSeatId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("childSeatId", this.childSeatId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChildSeatNotFoundFragmentArgs {
            // Sets the class loader on the bundle before reading, so values unparcelled from it
            // resolve classes through this app's loader.
            bundle.classLoader = ChildSeatNotFoundFragmentArgs::class.java.classLoader
            val __childSeatId : String?
            if (bundle.containsKey("childSeatId")) {
                __childSeatId = bundle.getString("childSeatId")
                if (__childSeatId == null) {
                    throw IllegalArgumentException("Argument \"childSeatId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"childSeatId\" is missing and does not have an android:defaultValue")
            }
            return ChildSeatNotFoundFragmentArgs(__childSeatId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChildSeatNotFoundFragmentArgs {
            val __childSeatId : String?
            if (savedStateHandle.contains("childSeatId")) {
                __childSeatId = savedStateHandle["childSeatId"]
                if (__childSeatId == null) {
                    throw IllegalArgumentException("Argument \"childSeatId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"childSeatId\" is missing and does not have an android:defaultValue")
            }
            return ChildSeatNotFoundFragmentArgs(__childSeatId)
        }
    }
}
