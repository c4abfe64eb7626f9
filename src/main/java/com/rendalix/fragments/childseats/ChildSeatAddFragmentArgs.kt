/*
 * Holds the single required childSeatId navigation argument and converts it to and from a Bundle
 * and a SavedStateHandle, using the key "childSeatId" in both. The two readers reject a missing
 * key and a null value with IllegalArgumentException, so every instance they build holds a
 * non-null id.
 */
package com.rendalix.fragments.childseats

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChildSeatAddFragmentArgs(
  val childSeatId: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("childSeatId", this.childSeatId)
    return result
  }

  /**
   * This uses the same key as toBundle, so fromSavedStateHandle reads back what this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("childSeatId", this.childSeatId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChildSeatAddFragmentArgs {
      bundle.setClassLoader(ChildSeatAddFragmentArgs::class.java.classLoader)
      val __childSeatId : String?
      if (bundle.containsKey("childSeatId")) {
        // containsKey also passes for a key that maps to null, so the value itself is checked
        // next.
        __childSeatId = bundle.getString("childSeatId")
        if (__childSeatId == null) {
          throw IllegalArgumentException("Argument \"childSeatId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"childSeatId\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both checks pass; for example, a bundle with "childSeatId" = "42" yields
      // args whose childSeatId is "42".
      return ChildSeatAddFragmentArgs(__childSeatId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChildSeatAddFragmentArgs {
      val __childSeatId : String?
      if (savedStateHandle.contains("childSeatId")) {
        // As with the bundle, a key that is present but holds null is rejected separately from a
        // missing key.
        __childSeatId = savedStateHandle["childSeatId"]
        if (__childSeatId == null) {
          throw IllegalArgumentException("Argument \"childSeatId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"childSeatId\" is missing and does not have an android:defaultValue")
      }
      return ChildSeatAddFragmentArgs(__childSeatId)
    }
  }
}
