/*
 * Renders the cleanliness step of check-in as one scrolling column with four parts: interior and
 * exterior cleanliness levels with rain and snow flags, an optional list of cleaning-type
 * checkboxes, optional other-service checkboxes, and a photo section. The public entry takes the
 * state and photo session from the view model and hands them to a stateless content function,
 * which the preview also calls with hand-built state. Each control reads its value from a field of
 * state.form and writes back through that field's update, so the screen keeps no editable state of
 * its own. A section whose data is empty draws nothing, not even its label.
 */
package com.rendalix.fragments.check_in.cleanliness

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.components.CheckboxWithLabel
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.button.DefaultSegmentedButton
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotosSection
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.compose.util.PreviewSuperLongDevice
import com.rendalix.test.form_lib.getText
import pl.velrabex.util.collection.join

@Composable
fun CheckInStepCleanlinessScreen(checkInStepCleanlinessViewModel: CheckInStepCleanlinessViewModel) {
    val state = checkInStepCleanlinessViewModel.state
    val photoSession = checkInStepCleanlinessViewModel.photoSession
    // Passing plain values rather than the view model lets the content be composed without one, as
    // the preview does.
    CleanlinessScreenContent(state, photoSession)
}

/**
 * Modifier order matters here: the background is applied outside the scroll so it fills the
 * viewport, while the padding sits inside it and scrolls with the content.
 */
@Composable
fun CleanlinessScreenContent(
    state: CleanlinessState,
    photoSession: PhotoSession
) = Column(
    modifier = Modifier
        .background(AppColors.grey1)
        .verticalScroll(rememberScrollState())
        .padding(start = 12.dp, end = 12.dp, bottom = 16.dp, top = 0.dp),
) {
    // Sections always appear in this order; the codes and other-services sections may produce no
    // output at all.
    CleanlinessLevelSection(state)
    CleanlinessCodesSection(state)
    OtherServicesSection(state)
    PhotosSection(photoSession)
}

@Composable
private fun CleanlinessLevelSection(state: CleanlinessState) {
    SectionLabel(stringResource(id = R.string.cleanliness_level))
    DefaultCard {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp)
        ) {
            Text(
                text = stringResource(id = R.string.interior),
                style = body3TextStyle().copy(color = AppColors.grey4, fontWeight = FontWeight.SemiBold)
            )
            SpacerHorizontal(height = 8.dp)
            // The chosen option goes straight to the field's update, and a non-null field error is
            // shown under the buttons as text.
            DefaultSegmentedButton(
                options = listOf(
                    stringResource(id = R.string.low), stringResource(id = R.string.medium), stringResource(id = R.string.high)
                ),
                onSelect = state.form.cleanlinessInterior::update,
                selectedValue = state.form.cleanlinessInterior.value,
                errorMessage = state.form.cleanlinessInterior.error?.getText(),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
    SpacerHorizontal(height = 8.dp)
    DefaultCard {
        // Bottom padding is zero, unlike the interior card, because the rain and snow checkboxes
        // continue inside this same card.
        Column(
            modifier = Modifier.padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 0.dp)
        ) {
            Text(
                text = stringResource(id = R.string.exterior),
                style = body3TextStyle().copy(color = AppColors.grey4, fontWeight = FontWeight.SemiBold)
            )
            SpacerHorizontal(height = 8.dp)
            DefaultSegmentedButton(
                options = listOf(
                    stringResource(id = R.string.low), stringResource(id = R.string.medium), stringResource(id = R.string.high)
                ),
                onSelect = state.form.cleanlinessExterior::update,
                selectedValue = state.form.cleanlinessExterior.value,
                errorMessage = state.form.cleanlinessExterior.error?.getText(),
                modifier = Modifier.fillMaxWidth()
            )
        }
        SpacerHorizontal(height = 4.dp)
        CheckboxWithLabel(
            text = stringResource(id = R.string.cleanliness_rain),
            checked = state.form.isRainChecked.value,
            onCheckedChange = state.form.isRainChecked::update,
            modifier = Modifier.padding(horizontal = 12.dp)
        )
        DefaultDivider(12.dp)
        // Only this last checkbox gets bottom padding, which closes the card.
        CheckboxWithLabel(
            text = stringResource(id = R.string.cleanliness_snow),
            checked = state.form.isSnowChecked.value,
            onCheckedChange = state.form.isSnowChecked::update,
            modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 4.dp)
        )
    }
}

@Composable
private fun CleanlinessCodesSection(state: CleanlinessState) {
    // Reading the whole list up front lets the early return skip the label and card when there are
    // no codes.
    val codes = state.form.codes.value
    if (codes.isEmpty())
        return

    SectionLabel(stringResource(id = R.string.cleaning_type))
    DefaultCard {
        Text(
            text = stringResource(id = R.string.you_can_select_more_than_one_option),
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(top = 16.dp),
            style = body3TextStyle().copy(color = AppColors.grey4, fontWeight = FontWeight.SemiBold)
        )
        // Each code becomes a checkbox bound to itself through code::update. With three codes the
        // card shows checkbox, divider, checkbox, divider, checkbox, so there are two dividers and
        // none after the last row.
        codes.forEachIndexed { index, code ->
            CheckboxWithLabel(
                text = code.label,
                checked = code.value,
                onCheckedChange = code::update,
                modifier = if (index == codes.size - 1) {
                    // Only the final row gets bottom padding, which matches the end of the
                    // exterior card above.
                    Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 4.dp)
                } else {
                    Modifier.padding(horizontal = 12.dp)
                }
            )
            if (index != codes.size - 1) {
                DefaultDivider(12.dp)
            }
        }
    }
}

@PreviewSuperLongDevice
@Composable
private fun CleanlinessScreenContentPreview() {
    AppTheme {
        // Starts from the default state and changes only the form, which gets the mocked cleaning
        // codes; every other field keeps its default.
        var state = CleanlinessState()
        state = state.copy(
            form = CleanlinessForm(
                codesInitial = CleanlinessState.mocked.form.codes.value.toList()
            )
        )
        // The fake check-in provides a photo session, so the preview needs no view model.
        val photoSession = FakeRefCleanlinessCheckIn().photoSession
        CleanlinessScreenContent(state, photoSession)
    }
}

@Composable
private fun OtherServicesSection(state: CleanlinessState) {
    // 0, 1 and 2 stand for the shown services, -1 for a divider between them
    val specs = remember(state) {
        // The list is rebuilt only when state differs from the state held by remember. With all
        // three flags set it becomes 0, -1, 1, -1, 2. With a single flag set it has one entry and
        // no divider.
        buildList {
            if (state.showSpecialCleaning) {
                this += 0
            }
            if (state.showDefleet) {
                this += 1
            }
            if (state.showWorkshop) {
                this += 2
            }
        }.join(-1)
    }
    // If none of the three flags is set, the list is empty and the whole section, label included,
    // is skipped.
    if (specs.isNotEmpty()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SectionLabel(stringResource(id = R.string.other_services))
            DefaultCard {
                specs.forEach { value ->
                    when (value) {
                        // All three service rows share the same padding with no top or bottom
                        // inset, so spacing between rows comes only from the dividers.
                        0 -> CheckboxWithLabel(
                            text = stringResource(id = R.string.special_cleaning),
                            checked = state.form.isSpecialCleaningChecked.value,
                            onCheckedChange = state.form.isSpecialCleaningChecked::update,
                            modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
                        )

                        1 -> CheckboxWithLabel(
                            text = stringResource(id = R.string.defleet_service),
                            checked = state.form.isDefleetServiceChecked.value,
                            onCheckedChange = state.form.isDefleetServiceChecked::update,
                            modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
                        )

                        2 -> CheckboxWithLabel(
                            text = stringResource(id = R.string.workshop),
                            checked = state.form.isWorkshopServiceChecked.value,
                            onCheckedChange = state.form.isWorkshopServiceChecked::update,
                            modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
                        )

                        -1 -> DefaultDivider(12.dp)
                    }
                }
            }
        }
    }
}
