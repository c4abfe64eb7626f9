/*
 * Maps each section key to its display-name string resource.
 */
package com.rendalix.repositories.api.response

import androidx.annotation.StringRes
import com.rendalix.R

@StringRes
fun SectionKey.nameResId() = when (this) {
    SectionKey.Internal -> R.string.interior
    SectionKey.Left -> R.string.car_part_hull_left
    SectionKey.Rear -> R.string.car_part_rear
    SectionKey.Front -> R.string.car_part_front
    SectionKey.Right -> R.string.car_part_hull_right
    SectionKey.Roof -> R.string.car_part_roof
    SectionKey.Technical -> R.string.technical_damange
    is SectionKey.External -> R.string.exterior
}
