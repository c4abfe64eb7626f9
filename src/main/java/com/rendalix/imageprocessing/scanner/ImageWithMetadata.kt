/*
 * Pairs an image of any type with its rotation in degrees.
 */
package com.rendalix.imageprocessing.scanner

data class ImageWithMetadata<T>(
    val image: T,
    val rotationDegrees: Int,
)
