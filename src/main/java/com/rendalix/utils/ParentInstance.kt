/*
 * Finds the nearest matching ancestor of a fragment or a context. Fragment lookups climb
 * parentFragment links starting above the receiver, while context lookups test the receiver and
 * then follow ContextWrapper.baseContext until a context is not a wrapper. Each match must have
 * the wanted type and pass an optional predicate that defaults to true. The throwing variants wrap
 * the nullable lookups with checkNotNull, and the ViewModel variant picks the ancestor whose
 * viewModelClasses() contains the requested class.
 */
package com.rendalix.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * The receiver itself is never tested, and the returned ancestor is typed as Fragment even though
 * it matched T.
 */
inline fun <reified T> Fragment.findParentInstanceOfOrNull(
    additionalPredicate: T.() -> Boolean = { true },
): Fragment? {
    var fragment = parentFragment

    while (fragment != null) {
        if (fragment is T && additionalPredicate(fragment)) {
            return fragment
        }
        fragment = fragment.parentFragment
    }

    return null
}

inline fun <reified T> Context.findParentInstanceOfOrNull(
    additionalPredicate: T.() -> Boolean = { true },
): T? {
    var context: Context? = this

    if (context is T && additionalPredicate(context)) {
        return context
    }
    // A non-wrapper context has nothing to unwrap; the walk continues through its base contexts.
    if (context !is ContextWrapper) {
        return null
    }
    context = context.baseContext

    while (context != null) {
        if (context is T && additionalPredicate(context)) {
            return context
        }

        // A base context that is not a wrapper yields null here, which ends the loop.
        context = (context as? ContextWrapper)?.baseContext
    }

    return null
}


inline fun Context.findActivity(
    additionalPredicate: Activity.() -> Boolean = { true },
): Activity? {
    var context: Context? = this

    if (context is Activity && additionalPredicate(context)) {
        return context
    }
    if (context !is ContextWrapper) {
        return null
    }
    // The receiver has been tested above; the walk continues through its base contexts.
    context = context.baseContext

    while (context != null) {
        if (context is Activity && additionalPredicate(context)) {
            return context
        }

        context = (context as? ContextWrapper)?.baseContext
    }

    return null
}


inline fun <reified T : ViewModel> Fragment.getParentForViewModel(): Fragment {
    // This throws IllegalStateException when no ancestor's viewModelClasses lists T.
    val fragments = findParentInstanceOfOrNull<ViewModelStoreOwnerMarker> { viewModelClasses().contains(T::class.java) }
    return checkNotNull(fragments)
}


inline fun <reified T> Fragment.getParentInstanceOf(
    additionalPredicate: T.() -> Boolean = { true },
): Fragment {
    // Throws IllegalStateException when no ancestor is a T that accepts the predicate.
    return checkNotNull(findParentInstanceOfOrNull(additionalPredicate))
}
