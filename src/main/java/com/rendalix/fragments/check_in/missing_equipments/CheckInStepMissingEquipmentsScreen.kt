/*
 * Renders the missing-equipment step of check-in: a scrolling grey column with a section label, a
 * card holding one labelled checkbox per equipment entry of the form, and a photos section
 * underneath. The screen entry point takes the form and photo session from the view model and
 * hands them to a content composable, which the preview also drives with sample data. Each
 * checkbox reads the entry's _value and reports changes through the entry's own update function,
 * so the form state holds the checked values.
 */
package com.rendalix.fragments.check_in.missing_equipments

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
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotosSection
import com.rendalix.compose.theme.AppColors
import com.rendalix.test.form_lib.compose.state.CheckBoxValidatableState
import com.rendalix.test.form_lib.core.items
import com.rendalix.test.form_lib.core.size

@Composable
fun CheckInStepMissingEquipmentsScreen(
    vm: CheckInStepMissingEquipmentsViewModel
) {
    // Only the form and photo session reach the content, which lets the preview render it without
    // a view model.
    MissingEquipmentScreenContent(
        form = vm.form,
        photoSession = vm.photoSession
    )
}

@Composable
fun MissingEquipmentScreenContent(
    form: MissingEquipmentForm,
    photoSession: PhotoSession,
) {
    Column(
        modifier = Modifier
            .background(AppColors.grey1)
            .verticalScroll(rememberScrollState())
            .padding(12.dp, 0.dp, 12.dp, 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionLabel(text = stringResource(R.string.missing_equipments))
        DefaultCard {
            // Padding and dividers depend on whether an entry is last: with three entries, indices
            // 0 and 1 get 4dp top padding and a divider below, while index 2 gets 4dp bottom
            // padding and no divider; a single entry counts as last, and an empty list leaves the
            // card blank.
            form.equipment.items.forEachIndexed { index, equipmentItem ->
                CheckboxWithLabel(
                    text = equipmentItem.label,
                    checked = equipmentItem._value,
                    onCheckedChange = remember(equipmentItem) { equipmentItem::update },
                    modifier = if (index == form.equipment.size - 1) {
                        Modifier.padding(12.dp, 0.dp, 12.dp, 4.dp)
                    } else {
                        Modifier.padding(12.dp, 4.dp, 12.dp, 0.dp)
                    },
                )
                if (index != form.equipment.size - 1) {
                    DefaultDivider(startPadding = 12.dp)
                }
            }
        }
        PhotosSection(
            photoSession = photoSession,
        )
    }
}

@Preview
@Composable
fun MissingEquipmentScreenContentPreview() {
    // Three unchecked entries with ids 1 to 3 show both the divided upper rows and the undivided
    // final row.
    val equipment = (1..3).map { CheckBoxValidatableState(false, "$it", label = "Equipment $it") }

    MissingEquipmentScreenContent(
        form = MissingEquipmentForm(equipment),
        photoSession = PhotoSession.empty,
    )
}
