/*
 * Supplies the fragment's arguments bundle when called, and throws IllegalStateException if the
 * fragment has no arguments set.
 */
package com.rendalix.fragments.childseats

import android.os.Bundle
import androidx.fragment.app.Fragment

class ChildSeatNotFoundArgumentsProvider(private val fragment: Fragment) :
    Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}
