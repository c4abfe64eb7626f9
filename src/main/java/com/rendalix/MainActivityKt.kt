/*
 * Extension helpers: opening a chooser bottom sheet from a fragment, and pairing each flow value
 * with its predecessor.
 */
package com.rendalix

import androidx.fragment.app.Fragment
import com.rendalix.fragments.chooser_bottom_dialog.ChooserBottomDialog
import com.rendalix.fragments.chooser_bottom_dialog.OptionsAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.runningFold

fun Fragment.showChooserBottomDialog(name: String, items: List<OptionsAdapter.OptionItem>?) {
    ChooserBottomDialog.newInstance(name, items).show(parentFragmentManager, "TAG")
}

// Pairs each emission with the previous one, starting from (initialValue, initialValue).
fun <T> Flow<T>.withPrevious(initialValue: T): Flow<Pair<T, T>> {
    // runningFold emits the seed first, so values 1, 2 with initial 0 give (0,0), (0,1), (1,2).
    return runningFold(initialValue to initialValue) { acc, curr ->
        acc.second to curr
    }
}
