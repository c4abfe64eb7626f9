/*
 * Extension helpers turn a rectangle's float extent into a whole-pixel size.
 */
@file:JvmName("CoordConverterKt")

package com.rendalix.fragments.check_in.damages

import android.graphics.RectF
import android.util.Size
import android.util.SizeF

val RectF.size: SizeF
  get() = SizeF(width(), height())

/**
 * Float-to-int conversion truncates toward zero, so 999.7 by 500.2 becomes 999 by 500.
 */
fun SizeF.toSize(): Size = Size(width.toInt(), height.toInt())
