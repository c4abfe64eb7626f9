package com.rendalix.fragments.check_in.damages

import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import kotlin.math.min
import timber.log.Timber

/**
 * Converts coordinates between different coordinate systems: normalized, denormalized.
 *
 * ### Coordinate Systems
 *
 * The conversion between coordinates always has to happen with respect to a container with a specific [containerSize],
 * which is always the container of origin. For example, a drawing canvas, an image that displays damages of a vehicle,
 * the screen itself, etc.
 *
 * #### Normalized Coordinates
 *
 * Normalized coordinates with respect to [containerSize] - always measured from the top left corner of the container.
 * With regard to a container with size [width, height], these coordinates are always in the range [0, 1000].
 * Normalization is the process of converting pixel values of a point to a ratio in the range [0, 1]
 * according to the size of the container, scaled by 1000.
 * Can be given as float type to simulate a floating point within the container.
 *
 * Normalization can be done using the formulas:
 *
 * normalized x = x / container.width * 1000
 * normalized y = y / container.height * 1000
 *
 * These normalized coordinates specifically represent the scaled ratio of the point relative to the size of the
 * container.
 *
 * Example:
 * - Assume the container size is [2000, 2000] (width and height).
 * - A point at pixel location [500, 1500] in the container will have normalized coordinates [250, 750].
 *
 *
 *
 * #### Denormalized Coordinates
 *
 * Denormalized coordinates with respect to [containerSize] - same as normalized, but instead of a range of [0, 1000]
 * they are in the range [0, container.width] and [0, container.height]
 * Can be given as float type to simulate a floating point within the container.
 *
 * Example:
 * - Assume the container size is [2000, 2000].
 * - The normalized coordinate [250, 750] would be denormalized as [500, 1500].
 *
 */
class CoordConverter(val defaultRotationDegrees: Float = 0F) {

  /**
   * Denormalizes a normalized point to absolute pixel coordinates.
   *
   * @param point The normalized point in the range [0, 1] scaled by 1000.
   * @param size The target size to map the normalized point to. Pixel coordinates will be relative to this size.
   * @return A [PointF] with pixel coordinates within the bounds of `size`.
   */
  fun denormalize(
    point: PointF,
    size: Size,
  ): PointF {
    Timber.v("denormalize point=$point containerSize=$size")

    val width = size.width.toFloat()
    val height = size.height.toFloat()

    // Normalized point is scaled to a range of [0, 1000] for both dimensions.
    // This scaling allows precision beyond integer values.
    val x = (point.x / DENORMALIZED_FLOAT * width).coerceIn(0F, width)
    // Out-of-range input is clamped to the edge. Example: (250, 750) in a 2000x2000 container
    // gives (500, 1500), and (1200, -5) gives (2000, 0).
    val y = (point.y / DENORMALIZED_FLOAT * height).coerceIn(0F, height)

    val result = PointF(x, y)

    Timber.v("denormalize result=$result")

    return result
  }

  /**
   * Normalizes a point with pixel coordinates to a coordinate system scaled by 1000.
   *
   * @param point The pixel coordinates of the point.
   * @param size The size of the container to normalize the point relative to.
   * @return A [PointF] with normalized coordinates scaled by 1000, clamped to the bounds of `size`.
   */
  fun normalize(
    point: PointF,
    size: Size,
  ): PointF {
    Timber.v("normalize point=$point containerSize=$size")

    // Float divided by Int gives a Float ratio. A zero width gives an infinite ratio, clamped to 0
    // or 1, or NaN when x is 0, which coerceIn passes through unchanged.
    val normalizedX = (point.x / size.width).coerceIn(0F, 1F)
    val normalizedY = (point.y / size.height).coerceIn(0F, 1F)

    // Scale the normalized coordinates to the [0, 1000] range.
    val result = PointF(normalizedX * DENORMALIZED_FLOAT, normalizedY * DENORMALIZED_FLOAT)

    Timber.v("normalize result=$result")

    return result
  }

  /**
   * Rotates the point around the center of a vertical plane with its dimensions.
   *
   * The plane is not necessarily square.
   *
   * @see rotateRectF
   */
  fun rotatePointInRect(
    point: PointF,
    rotationDegrees: Float,
    rect: RectF,
  ): PointF {
    // Brings angles from -359 upward into [0, 360): -90 becomes 270 and 450 becomes 90. Below -360
    // the result stays negative.
    val degrees = (rotationDegrees + 360) % 360

    // 360 folds to 0 here, so full turns return an unrotated copy.
    if (degrees == DEGREES_0) {
      return PointF(point.x, point.y)
    }

    /* Closely duplicated from rotateRectF but also transforming a point. */

    val rotatedRect = RectF()

    // Transform the point accordingly
    val coords = floatArrayOf(point.x, point.y)

    val matrix = Matrix()
    matrix.postRotate(degrees, rect.centerX(), rect.centerY())

    // mapRect stores the axis-aligned bounds of the rotated rect. At 90 or 270 degrees its width
    // and height swap.
    matrix.mapRect(rotatedRect, rect)
    matrix.mapPoints(coords)

    // Combine the two offsets into one:
    val offset = PointF(
      /* x = */ -min(rotatedRect.left, rotatedRect.right),
      /* y = */ -min(rotatedRect.top, rotatedRect.bottom)
    )

    // Moves the rotated bounds so their top-left corner sits at the origin, and the point gets the
    // same shift. Example: 200x100 rotated 90 degrees has bounds (50, -50, 150, 150). They become
    // (0, 0, 100, 200), and point (200, 0) ends at (100, 200).
    rotatedRect.offset(offset.x, offset.y)

    return PointF(coords[0], coords[1]).apply {
      this.offset(offset.x, offset.y)

      // Clamps float error from the rotation so the point stays inside the shifted bounds.
      this.x = this.x.coerceIn(rotatedRect.left, rotatedRect.right)
      this.y = this.y.coerceIn(rotatedRect.top, rotatedRect.bottom)

      Timber.v("rotatePoint result=$this")
    }
  }

  /**
   * Rotates a rectangle by a given angle in degrees around its center.
   *
   * @param rect The [RectF] representing the rectangle to rotate.
   * @param degrees The rotation angle in degrees (clockwise).
   * @return A new [RectF] representing the rotated rectangle.
   */
  @Suppress("MemberVisibilityCanBePrivate", "unused")
  fun rotateRectF(
    rect: RectF,
    degrees: Float,
  ): RectF {
    Timber.v("rotateRectF rect=$rect degrees=$degrees")

    val degrees = (degrees + 360) % 360

    if (degrees == DEGREES_0) {
      return RectF(rect)
    }

    val rectF = RectF()

    val matrix = Matrix()
    matrix.postRotate(degrees, rect.centerX(), rect.centerY())

    matrix.mapRect(rectF, rect)
    // The result is always anchored at the origin, so only its size matters. Example: 200x100 at
    // 90 degrees becomes (0, 0, 100, 200).
    rectF.offset(-min(rectF.left, rectF.right), -min(rectF.top, rectF.bottom))

    Timber.v("rotateRectF result=$rectF")

    return rectF
  }

  /**
   * Converts a point from pixel coordinates to normalized coordinates.
   *
   * @param point The pixel coordinates of the point.
   * @param containerSize The size of the container relative to which the normalization will be done.
   * @return A [PointF] with normalized coordinates, representing the point relative to the size of the container.
   */
  @Suppress("MemberVisibilityCanBePrivate")
  fun toNormalizedPoint(
    point: Point,
    containerSize: Size,
    rotationDegrees: Float = -defaultRotationDegrees
  ): PointF {
    // The default is the negation of the one in toPixelPoint, so with defaults the two calls undo
    // each other.
    Timber.d("toNormalizedPoint point=$point containerSize=$containerSize rotationDegrees=$rotationDegrees")

    // This is an exact compare. 360 misses this path but still ends unrotated, because both rotate
    // helpers fold it to 0.
    if (rotationDegrees == DEGREES_0) {
      return normalize(
        // Normalizes the pixel point to a ratio relative to the container size
        PointF(point),
        // The original size of the container
        containerSize,
      )
    }

    // Treat the container as if it was rotated
    val container = Rect(0, 0, containerSize.width, containerSize.height)
    val containerF = RectF(container)

    // Normalizes against the rotated bounds: a 200x100 container at 90 degrees takes ratios over
    // 100x200. toSize truncates fractional bounds.
    val normalizedPointF = normalize(
      // Normalizes the rotated pixel point to a ratio relative to the rotated container size
      rotatePointInRect(PointF(point), rotationDegrees, containerF),
      // The size of the rotated container
      rotateRectF(containerF, rotationDegrees).size.toSize()
    )

    Timber.d("toNormalizedPoint result=$normalizedPointF")

    return normalizedPointF
  }

  /**
   * Converts a point from normalized coordinates to pixel coordinates.
   *
   * @param point The normalized coordinates of the point, relative to the container size.
   * @param containerSize The size of the container.
   * @return A [Point] with pixel coordinates within the bounds of the container.
   */
  @Suppress("MemberVisibilityCanBePrivate")
  fun toPixelPoint(
    point: PointF,
    containerSize: Size,
    rotationDegrees: Float = defaultRotationDegrees,
  ): Point {
    Timber.d("toPixelPoint point=$point containerSize=$containerSize rotationDegrees=$rotationDegrees")

    if (rotationDegrees == DEGREES_0) {
      // toInt truncates toward zero, so 149.9 becomes 149.
      return (denormalize(
        // The ratio of the normalized point relative to the size of the container
        point,
        // The original size of the container
        containerSize,
      )).run { Point(x.toInt(), y.toInt()) }
    }

    // Treat the container as if it was rotated
    val containerRect = Rect(0, 0, containerSize.width, containerSize.height)
    // Counter-rotating rebuilds the frame toNormalizedPoint normalized in. Rotating the
    // denormalized point by +rotationDegrees then returns it to the unrotated container.
    val rotatedContainerRect = rotateRectF(RectF(containerRect), -rotationDegrees)

    val pixelPoint = rotatePointInRect(denormalize(
      // The ratio of the normalized point relative to the size of the container
      point,
      // The size of the counter-rotated container
      rotatedContainerRect.size.toSize(),
    ), rotationDegrees, rotatedContainerRect)
      .run { Point(x.toInt(), y.toInt()) }

    Timber.d("toPixelPoint result=$pixelPoint")

    return pixelPoint
  }

  private companion object {
    private const val DEGREES_0 = 0F

    /**
     * A float value offered as a scale for normalized points to be treated as floats while maintaining decimal precision.
     */
    private const val DENORMALIZED_FLOAT = 1_000F
  }
}
