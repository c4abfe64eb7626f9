/*
 * Helpers that pick the recognized text line whose bounding box covers the largest pixel area.
 */
@file:JvmName("OfflineOcrScannerKt")

package com.rendalix.imageprocessing.scanner

import android.graphics.Rect
import com.google.mlkit.vision.text.Text

fun Rect.area(): Int = width() * height()

/**
 * Lines with no bounding box score -1, so any boxed line wins over them. Text with no lines gives
 * null.
 */
fun Text.largestLineOrNull(): Text.Line? =
    textBlocks.asSequence()
        .flatMap { it.lines }
        .maxByOrNull { it.boundingBox?.area() ?: -1 }
