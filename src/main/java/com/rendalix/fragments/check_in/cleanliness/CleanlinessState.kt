/*
 * Immutable screen state that pairs a cleanliness form with flags for showing the defleet,
 * workshop and special cleaning options. By default the form is empty and all three options are
 * hidden.
 */
package com.rendalix.fragments.check_in.cleanliness

import androidx.compose.runtime.Immutable

import com.rendalix.test.form_lib.compose.state.CheckBoxValidatableState

@Immutable
data class CleanlinessState(
    val form: CleanlinessForm = CleanlinessForm(),
    val showDefleet : Boolean = false,
    val showWorkshop : Boolean = false,
    val showSpecialCleaning: Boolean = false
){
    companion object {
        /**
         * Built once on first access; every caller then shares the same form instance.
         */
        val mocked by lazy {
            // Seven codes, 0 through 6; the even ones (0, 2, 4, 6) start checked.
            val codes = (0..6).map {
                CheckBoxValidatableState(
                    it % 2 == 0,
                    label = "code $it"
                )
            }

            // Shows all three optional sections so each one appears in the sample.
            CleanlinessState(
                form = CleanlinessForm(
                    codesInitial = codes
                ),
                showDefleet = true,
                showSpecialCleaning = true,
                showWorkshop = true
            )
        }
    }
}
