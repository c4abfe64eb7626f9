package com.rendalix.compose.components.modal_bottom_sheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.rendalix.compose.style.button.brandTextButtonColors
import com.rendalix.compose.style.text.defaultButtonTextStyle
import com.rendalix.compose.theme.AppColors
import com.rendalix.utils.rememberThrottledCallback

/**
 * Main action of a sheet: filled with the brand colours.
 */
@Composable
fun PrimaryFilledButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Button(
    onClick = rememberThrottledCallback(onClick),
    modifier = Modifier.heightIn(min = 56.dp).then(modifier),
    shape = RoundedCornerShape(6.dp),
    colors = brandTextButtonColors(),
  ) {
    Text(text, style = defaultButtonTextStyle())
  }
}

/**
 * Secondary action of a sheet: transparent with a brand outline and brand text.
 */
@Composable
fun PrimaryOutlinedButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  OutlinedButton(
    onClick = rememberThrottledCallback(onClick),
    modifier = Modifier.heightIn(min = 56.dp).then(modifier),
    shape = RoundedCornerShape(6.dp),
    colors = ButtonDefaults.outlinedButtonColors(contentColor = AppColors.brandSecondary),
    border = BorderStroke(1.dp, AppColors.brandSecondary),
  ) {
    Text(text, style = defaultButtonTextStyle())
  }
}
