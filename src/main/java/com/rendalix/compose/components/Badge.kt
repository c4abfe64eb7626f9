/*
 * Two rounded labels that show a title in upper case. Badge draws its own rounded grey box with
 * padding and takes a text style from the caller, while LicenseBadge hands its container to the
 * Material3 badge and places a fixed car icon before the title in a fixed bold style. The previews
 * render Badge inside AppTheme.
 */
package com.rendalix.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rendalix.R
import com.rendalix.compose.style.text.header2TextStyle
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.compose.theme.AppTypography

@Composable
fun Badge(
    title: String,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    style: TextStyle = header2TextStyle()
) {
    // The caller's modifier comes after clip, background and padding, so it acts on the area
    // inside the padding. With the default 8 by 4 dp padding, a caller width of 40 dp gives a grey
    // box 56 dp wide.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.grey1)
            .padding(values)
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        Text(title.uppercase(), style = style)
    }
}

@Preview
@Composable
fun BadgePreview() {
    AppTheme {
        Badge("Badge")
    }
}

@Preview
@Composable
fun BadgePreview2() {
    AppTheme {
        // A one-character title shows the box sizing to short content plus its padding.
        Badge("1")
    }
}

@Composable
fun LicenseBadge(
    title: String,
    modifier: Modifier = Modifier,
    containerColor: Color = AppColors.grey1,
    contentColor: Color = AppColors.grey4
) {
    // Material3 badge, qualified to avoid clashing with the Badge above
    androidx.compose.material3.Badge(
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor
    ) {
        // The padding makes the icon take 26 by 32 dp. With no tint given, it is drawn in the
        // badge's contentColor.
        Icon(
            painter = painterResource(id = R.drawable.ic_car_details),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    top = 4.dp,
                    end = 2.dp,
                    bottom = 4.dp
                )
                .size(24.dp)
        )
        Text(
            text = title.uppercase(),
            modifier = Modifier.padding(
                end = 4.dp
            ),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTypography.manropeFontFamily,
                letterSpacing = 0.28.sp,
                lineHeight = 18.sp,
            )
        )
    }
}
