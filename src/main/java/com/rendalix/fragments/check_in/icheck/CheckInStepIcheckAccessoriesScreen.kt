/*
 * Shows the accessories check-in step as a scrolling grey column holding one card with a checkbox
 * for each equipment item in the form. The view-model overload only passes on vm.form, so the
 * screen always draws whichever form the view model holds at that moment. Ticking a box writes the
 * new value straight into that item's state object, with no callback to the view model. The
 * preview feeds three unchecked items.
 */
package com.rendalix.fragments.check_in.icheck

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.CheckboxWithLabel
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.theme.AppColors
import com.rendalix.test.form_lib.compose.state.CheckBoxValidatableState
import com.rendalix.test.form_lib.core.items
import com.rendalix.test.form_lib.core.size

@Composable
fun CheckInStepIcheckAccessoriesScreen(vm: CheckInStepIcheckAccessoriesViewModel) {
    // The form property is backed by mutableStateOf, so reading it here subscribes this
    // composable, and it recomposes when setInitialData swaps in a new form.
    CheckInStepIcheckAccessoriesScreen(form = vm.form)
}

@Composable
fun CheckInStepIcheckAccessoriesScreen(form: IcheckAccessoriesForm) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(AppColors.grey1)
            .verticalScroll(rememberScrollState())
            .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 16.dp)
    ) {
        SectionLabel(text = stringResource(R.string.missing_equipments))
        DefaultCard {
            // The index decides spacing: with three items, indices 0 and 1 get 4dp top padding and
            // a divider below, while index 2 gets 4dp bottom padding and no divider.
            form.equipment.items.forEachIndexed { index, data ->
                CheckboxWithLabel(
                    text = data.label,
                    checked = data.value,
                    onCheckedChange = remember(data) {
                        { checked: Boolean ->
                            data.value = checked
                        }
                    },
                    modifier = if (index == form.equipment.size - 1)
                        Modifier.padding(
                            start = 12.dp,
                            top = 0.dp,
                            end = 12.dp,
                            bottom = 4.dp
                        ) else
                        Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 0.dp)
                )
                // A divider goes only between items, so with a single item the card shows just one
                // row and no divider.
                if (index != form.equipment.size - 1) DefaultDivider(startPadding = 12.dp)
            }
        }
    }
}

@Preview
@Composable
fun CheckInStepIcheckAccessoriesScreenPreview() {
    CheckInStepIcheckAccessoriesScreen(
        form = IcheckAccessoriesForm(
            checkboxesInitial = listOf(
                CheckBoxValidatableState(
                    value = false,
                    id = "1",
                    label = "Equipment 1"
                ),
                CheckBoxValidatableState(
                    value = false,
                    id = "2",
                    label = "Equipment 2"
                ),
                CheckBoxValidatableState(
                    value = false,
                    id = "3",
                    label = "Equipment 3"
                )
            )
        )
    )
}
