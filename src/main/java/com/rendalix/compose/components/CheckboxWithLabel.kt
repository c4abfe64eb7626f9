/*
 * Renders a full-width clickable row with a small checkbox and a text label, in a two-state and a
 * three-state form. The Boolean overload turns its value into a ToggleableState and forwards to
 * the tri-state overload, which does all the layout and click handling. The caller owns the state:
 * a click only calls the supplied callback, and the row redraws when the caller passes a new value
 * back. The file also holds a design-time preview and the default label style.
 */
package com.rendalix.compose.components

import android.content.res.Configuration
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.Wallpapers
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rendalix.compose.style.checkbox.checkboxColors
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.utils.rememberThrottledCallback

/**
 * Custom checkbox component with label for boolean state
 */
@Composable
fun CheckboxWithLabel(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: CheckboxColors = checkboxColors(),
    style: TextStyle = checkboxTextStyle()
) {
    // ToggleableState(true) gives On and ToggleableState(false) gives Off, so the Indeterminate
    // state never reaches this path.
    val state = ToggleableState(checked)
    // The click negates isChecked of the derived state, so checked = true asks the caller for
    // false. Nothing changes on screen until the caller passes the new value back as checked.
    CheckboxWithLabel(
        text = text,
        state = state,
        onClick = {
            onCheckedChange(!state.isChecked())
        },
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = colors,
        style = style
    )
}

/**
 * Custom checkbox component with label for tri-state state
 */
@Composable
fun CheckboxWithLabel(
    text: String,
    state: ToggleableState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: CheckboxColors = checkboxColors(),
    style: TextStyle = checkboxTextStyle()
) {

    // Clickable comes before the caller's modifier and the padding, so the whole row, padding
    // included, is the touch target. minimumInteractiveComponentSize keeps that target at least
    // 48dp. The -4dp offset shifts the content left after padding.
    val checkboxModifiers = Modifier
        .minimumInteractiveComponentSize()
        .fillMaxWidth()
        .clickable(
            interactionSource = interactionSource,
            indication = LocalIndication.current,
            enabled = enabled,
            role = Role.Checkbox,
            onClick = rememberThrottledCallback(onClick)
        )
        .then(modifier)
        .padding(vertical = 12.dp)
        .offset(x = (-4).dp)


    // The clickable row and the checkbox get the same interactionSource, so presses on the row are
    // reported to the checkbox too.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = checkboxModifiers
    ) {

        /// checkbox icon not center aligned with text
        /// so this hack is a small offset to move it up 1dp so that it aligns with the text
        val checkboxOffsetY = 1.dp
        /// checkbox is a bit bigger so we set scale here
        val scale = 14/20f

        // This shadows the outer checkboxModifiers. The scale changes only how the checkbox is
        // drawn, not its measured size, so the space it takes up in the row stays the same.
        val checkboxModifiers = Modifier
            .offset(y = checkboxOffsetY)
            .scale(scaleX = scale, scaleY = scale)


        // onClick is null so the row is the single click target and a tap is not handled twice.
        DefaultTriStateCheckbox(
            state = state,
            onClick = null,
            modifier = checkboxModifiers,
            enabled = enabled,
            colors = colors,
            interactionSource = interactionSource
        )

        // Merging onto LocalTextStyle lets the values in style override the ambient text style,
        // while anything style leaves unset is inherited.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 2.dp,
                ),
            style = LocalTextStyle.current
                .merge(style)
        )
    }
}

/**
 * Preview shows both overloads inside red-bordered 300dp boxes so their bounds are visible.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL, wallpaper = Wallpapers.NONE)
@Composable
fun CheckboxWithLabelPreview() {
    AppTheme {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.background(AppColors.darkBg)
        ) {
            // Remembered state plays the caller-owned state that both overloads need in order to
            // show a change.
            var checkboxCheckedState by remember { mutableStateOf(false) }
            var checkboxTriState by remember { mutableStateOf(ToggleableState.Off) }

            Text(
                text = "Default Psdf ;q34260nkIdkh gh asd;fojk",
                style = TextStyle(fontSize = 22.sp, color = AppColors.greyLight)
            )

            // Two 24dp spacers in a row give a 48dp gap.
            Spacer(modifier = Modifier.height(24.dp))

            Spacer(modifier = Modifier.height(24.dp))

            Column {
                // enabled = false makes the clickable ignore taps, so this callback never runs in
                // the preview. The println would print the old value, because it runs before the
                // assignment.
                CheckboxWithLabel(
                    text = "Default checkbox",
                    checked = checkboxCheckedState,
                    onCheckedChange = {
                        println("checkboxCheckedState $checkboxCheckedState")
                        checkboxCheckedState = it
                    },
                    enabled = false,
                    modifier = Modifier.width(300.dp).border(1.dp, AppColors.error)
                )

                Spacer(modifier = Modifier.height(15.dp))
                // The Box fixes a 20dp height, which is smaller than the row's 48dp minimum touch
                // size plus its 24dp of vertical padding.
                Box(
                    modifier = Modifier.border(1.dp, AppColors.error).width(300.dp).padding(vertical = 5.dp).height(20.dp)
                ) {
                    // Each click moves the state one step along the cycle Off, Indeterminate, On,
                    // then back to Off.
                    CheckboxWithLabel(
                        text = "Tristate checkbox",
                        state = checkboxTriState,
                        onClick = {
                            checkboxTriState = when (checkboxTriState) {
                                ToggleableState.Off -> ToggleableState.Indeterminate
                                ToggleableState.Indeterminate -> ToggleableState.On
                                ToggleableState.On -> ToggleableState.Off
                            }
                        }
                    )

                }

            }

            Text(
                text = "Default Psdf ;q34260nkIdkh gh",
                style = TextStyle(fontSize = 22.sp, color = AppColors.greyLight)
            )
        }
    }
}

/**
 * Default label style; each call builds a new TextStyle.
 */
fun checkboxTextStyle() = TextStyle(
    color = AppColors.grey3,
    fontWeight = FontWeight.SemiBold,
    fontSize = 15.sp,
    letterSpacing = 0.28.sp,
    lineHeight = 20.sp,
)
