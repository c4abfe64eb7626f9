/*
 * Builds the app's Compose TextStyle values for headers, body text and error text, plus IDE
 * previews for some of them. Each style function returns a new TextStyle on every call. All of
 * them use the Manrope font family from AppTypography, a 0.28sp letter spacing and colors from
 * AppColors. errorTextStyle is derived from body4TextStyle, so changes to body4's size, line
 * height or spacing also change the error style. Each preview draws "Example text" at full width
 * with 12dp padding in one of the styles.
 */
package com.rendalix.compose.style.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTypography

fun headerTextStyle() = TextStyle(
    fontFamily = AppTypography.manropeFontFamily,
    fontWeight = FontWeight.Bold,
    fontSize = 18.sp,
    lineHeight = 24.sp,
    letterSpacing = 0.28.sp,
    color = AppColors.grey10
)

fun header2TextStyle() = TextStyle(
    fontFamily = AppTypography.manropeFontFamily,
    fontWeight = FontWeight.Bold,
    fontSize = 11.sp,
    lineHeight = 16.sp,
    letterSpacing = 0.28.sp,
    color = AppColors.grey3
)

fun header3TextStyle() = TextStyle(
    fontFamily = AppTypography.manropeFontFamily,
    fontWeight = FontWeight.Bold,
    fontSize = 26.sp,
    lineHeight = 24.sp,
    letterSpacing = 0.28.sp,
    color = AppColors.grey8
)

/**
 * No fontWeight is set here, unlike the header styles. The weight stays unspecified, so it comes
 * from any style merged later or from the default.
 */
fun bodyTextStyle() = TextStyle(
    fontFamily = AppTypography.manropeFontFamily,
    fontSize = 18.sp,
    lineHeight = 20.sp,
    letterSpacing = 0.28.sp,
    color = AppColors.grey3
)

fun body2TextStyle() = TextStyle(
    fontFamily = AppTypography.manropeFontFamily,
    fontSize = 16.sp,
    lineHeight = 20.sp,
    letterSpacing = 0.28.sp,
    color = AppColors.grey4
)

/**
 * The color parameter lets a caller recolor this style without calling copy. It defaults to grey3.
 */
fun body3TextStyle(
    color: Color = AppColors.grey3
) = TextStyle(
    fontFamily = AppTypography.manropeFontFamily,
    fontWeight = FontWeight.SemiBold,
    fontSize = 15.sp,
    lineHeight = 20.sp,
    letterSpacing = 0.28.sp,
    color = color
)

/**
 * The color parameter works the same way as in body3TextStyle, with grey2 as the default.
 */
fun body4TextStyle(
    color: Color = AppColors.grey2
) = TextStyle(
    fontFamily = AppTypography.manropeFontFamily,
    fontWeight = FontWeight.SemiBold,
    fontSize = 12.sp,
    lineHeight = 16.sp,
    letterSpacing = 0.28.sp,
    color = color
)

/**
 * Starts from body4's 12sp size and 16sp line height. It then replaces the default grey2 with
 * red100 and SemiBold with Bold, and keeps everything else.
 */
fun errorTextStyle() = body4TextStyle().copy(
    color = AppColors.red100,
    fontWeight = FontWeight.Bold
)

/**
 * showBackground draws the preview on a background, which keeps the grey text visible.
 */
@Preview(showBackground = true)
@Composable
fun HeaderPreview() {
    Text(
        text = "Example text",
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        style = headerTextStyle()
    )
}

@Preview(showBackground = true)
@Composable
fun Header2Preview() {
    Text(
        text = "Example text",
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        style = header2TextStyle()
    )
}

@Preview(showBackground = true)
@Composable
fun Header3Preview() {
    Text(
        text = "Example text",
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        style = header3TextStyle()
    )
}

@Preview(showBackground = true)
@Composable
fun BodyPreview() {
    Text(
        text = "Example text",
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        style = bodyTextStyle()
    )
}

@Preview(showBackground = true)
@Composable
fun Body2Preview() {
    Text(
        text = "Example text",
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        style = body2TextStyle()
    )
}

@Preview(showBackground = true)
@Composable
fun Body3Preview() {
    Text(
        text = "Example text",
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        style = body3TextStyle()
    )
}
