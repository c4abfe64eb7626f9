/*
 * Synthesizes touch input for views. simulateClick dispatches a down and up pair straight into a
 * view, while simulateClickAtCoordinates only builds a single-finger down/up MotionEvent pair for
 * the caller to dispatch. In every case the events share one downTime and are stamped about 100 ms
 * later, so a receiver sees a short tap.
 */
package pl.velrabex.camera.util

import android.os.SystemClock
import android.view.MotionEvent
import android.view.MotionEvent.PointerCoords
import android.view.MotionEvent.PointerProperties
import android.view.View

/**
 * x and y are in this view's own coordinates and default to its top-left corner. Both events carry
 * metaState 0 and identical timestamps.
 */
fun View.simulateClick(x: Float = 0f, y: Float = 0f) {

    val downTime = SystemClock.uptimeMillis()
    val eventTime = downTime + 100

    MotionEvent
        .obtain(
            downTime,
            eventTime,
            MotionEvent.ACTION_DOWN,
            x,
            y,
            0
        )
        .apply { dispatchTouchEvent(this) }

    MotionEvent
        .obtain(
            downTime,
            eventTime,
            MotionEvent.ACTION_UP,
            x,
            y,
            0
        )
        .apply { dispatchTouchEvent(this) }
}

fun View.simulateClickAtCenterPoint() {

    // For a 1080 by 1920 view, this taps at (540, 960).
    simulateClick(width.times(0.5f), height.times(0.5f))
}

fun simulateClickAtCoordinates(
    x: Float,
    y: Float
): Pair<MotionEvent, MotionEvent> {
    val downTime = SystemClock.uptimeMillis()
    // The clock is read a second time, so eventTime is at least downTime + 100.
    val eventTime = SystemClock.uptimeMillis() + 100

    // Pairs the one-element properties and coords arrays, then builds both events from those same
    // arrays, so press and release land on the same point with pointer id 0.
    return buildTouchSimulationPointerProperties()
        .run { this to buildPointerCoords(x, y) }
        .run {

            buildPressEvent(
                downTime,
                eventTime,
                first,
                second
            ) to
                    buildReleaseEvent(
                        downTime,
                        eventTime,
                        first,
                        second
                    )
        }
}

private fun buildPointerCoords(x: Float, y: Float): Array<PointerCoords> {
    val pointerCoords = PointerCoords().apply {
        this.x = x
        this.y = y
        pressure = 1f
        size = 1f
    }

    return arrayOf(pointerCoords)
}

private fun buildTouchSimulationPointerProperties(): Array<PointerProperties> {
    val pointerProperties = PointerProperties().apply {
        id = 0
        toolType = MotionEvent.TOOL_TYPE_FINGER
    }

    return arrayOf(pointerProperties)
}

/**
 * After coords, the arguments are metaState and buttonState 0, x and y precision 1, then deviceId,
 * edgeFlags, source and flags, all 0.
 */
private fun buildPressEvent(
    downTime: Long,
    eventTime: Long,
    properties: Array<PointerProperties>,
    coords: Array<PointerCoords>
): MotionEvent =
    MotionEvent.obtain(
        downTime,
        eventTime,
        MotionEvent.ACTION_DOWN,
        1,
        properties,
        coords,
        0,
        0,
        1f,
        1f,
        0,
        0,
        0,
        0
    )

/**
 * Identical to buildPressEvent except for ACTION_UP.
 */
private fun buildReleaseEvent(
    downTime: Long,
    eventTime: Long,
    properties: Array<PointerProperties>,
    coords: Array<PointerCoords>
): MotionEvent =
    MotionEvent.obtain(
        downTime,
        eventTime,
        MotionEvent.ACTION_UP,
        1,
        properties,
        coords,
        0,
        0,
        1f,
        1f,
        0,
        0,
        0,
        0
    )
