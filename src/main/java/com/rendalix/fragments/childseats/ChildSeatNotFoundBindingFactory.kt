/*
 * Binds the not-found layout to the fragment's existing root view; requireView throws if this is
 * called before the view is created.
 */
package com.rendalix.fragments.childseats

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.rendalix.databinding.FragmentChildSeatNotFoundBinding

class ChildSeatNotFoundBindingFactory :
    Function1<Fragment, ViewBinding> {
    override fun invoke(fragment: Fragment): ViewBinding =
        FragmentChildSeatNotFoundBinding.bind(fragment.requireView())
}
