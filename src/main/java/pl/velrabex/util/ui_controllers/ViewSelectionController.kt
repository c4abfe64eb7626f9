/*
 * Makes an array of views act as a single-choice group. setup clears all selected states and
 * replaces each view's click listener. A click selects that view, deselects the others and passes
 * it to onSelect. If canUnselect is true, clicking the selected view clears it and passes null.
 */
package pl.velrabex.util.ui_controllers

import android.view.View

class ViewSelectionController(private val canUnselect: Boolean = false) {

    fun <T : View> setup(buttons: Array<T>, onSelect: (T?) -> Unit = {}) {
        buttons.forEach { it.isSelected = false }
        buttons.forEach { view -> view.setOnClickListener { selectButton(buttons, onSelect, this, view) } }
    }

    private fun <T : View> selectButton(
        views: Array<T>,
        onSelect: (T?) -> Unit,
        controller: ViewSelectionController,
        control: T
    ) {
        // find returns the first selected view. The group is kept to at most one selected view,
        // because every selection deselects the rest.
        val selected = views.find { it.isSelected }
        if (selected != control) {
            if (!control.isSelected) {
                control.isSelected = true
                views.forEach { it.isSelected = it == control }
                onSelect.invoke(control)
            }
        } else {
            if (controller.canUnselect && control.isSelected) {
                control.isSelected = false
                onSelect.invoke(null)
            }
        }
    }
}
