/*
 * Extension functions that move a color toward black or white by linear ARGB blending, for both
 * Color objects and packed ARGB ints, plus a brightness scaler that works in HSV. The Int variants
 * go through blend, which hands off to ColorUtils.blendARGB.
 */
package pl.velrabex.util.color

import android.graphics.Color
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.RequiresApi
import androidx.core.graphics.ColorUtils

@RequiresApi(Build.VERSION_CODES.O)
fun Color.darker(@FloatRange(0.0, 1.0) factor: Float = 1f): Color {
    // A factor of 0 keeps the color, and the default of 1 returns opaque black.
    val color = ColorUtils.blendARGB(toArgb(), Color.BLACK, factor)
    return Color.valueOf(color)
}

@RequiresApi(Build.VERSION_CODES.O)
fun Color.lighter(@FloatRange(0.0, 1.0) factor: Float = 1f): Color {
    val c = ColorUtils.blendARGB(toArgb(), Color.WHITE, factor)
    return Color.valueOf(c)
}

@ColorInt
fun @receiver:ColorInt Int.darker(@FloatRange(0.0, 1.0) factor: Float = 1f): Int {
    return blend(Color.BLACK, factor)
}

@ColorInt
fun @receiver:ColorInt Int.lighter(@FloatRange(0.0, 1.0) factor: Float = 1f): Int {
    return blend(Color.WHITE, factor)
}

@ColorInt
fun Int.blend(
    @ColorInt color: Int,
    @FloatRange(0.0, 1.0) ratio: Float,
): Int {
    return ColorUtils.blendARGB(this, color, ratio)
}

@ColorInt
fun @receiver:ColorInt Int.manipulateLightness(
    @FloatRange(0.0, 2.0) l: Float,
): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    // Scales only the HSV value, so hue and saturation stay fixed; for example, value 0.6 with l =
    // 2.0 gives 1.2, which is clamped to 1.0.
    hsv[2] = (hsv[2] * l).coerceAtLeast(0f).coerceAtMost(1f)
    return Color.HSVToColor(hsv)
}
