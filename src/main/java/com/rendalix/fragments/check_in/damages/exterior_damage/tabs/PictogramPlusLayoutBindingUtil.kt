/*
 * Caps the pictogram sizes to the bands left around the four guidelines and registers a
 * PictogramEngineListener on the zoom engine. Guideline positions are only meaningful after
 * layout, so the work runs immediately when the root is laid out with no layout pending, and
 * otherwise waits for a one-shot layout change listener. unscaleChildren applies the same
 * inverse-zoom scaling through an inline listener with a caller-supplied exception list.
 */
package com.rendalix.fragments.check_in.damages.exterior_damage.tabs

import android.graphics.Matrix
import android.view.View
import androidx.core.view.children
import com.rendalix.databinding.PictogramPlusLayoutBinding
import com.otaliastudios.zoom.ZoomEngine
import pl.velrabex.util.view.dpToPx

/**
 * Limits the pictogram sizes to the space around the guidelines and keeps the other children
 * from being up-scaled while zooming
 */
fun PictogramPlusLayoutBinding.fixPictogramSizesOnLayout() {
    val rootView = this.root

    // Reading guideline x and y before layout would give zero or stale positions.
    if (rootView.isLaidOut && !rootView.isLayoutRequested) {
        val margin = 8.dpToPx
        zoomLayout.engine.addListener(PictogramEngineListener(this))
        // Example: guidelineStart at x=100 px with a 16 px margin gives left a max width of 84; a
        // negative result is clamped to 0.
        left.maxWidth = (guidelineStart.x - margin).coerceAtLeast(0f).toInt()

        front.maxHeight = (guidelineTop.y - margin).coerceAtLeast(0f).toInt()

        // right gets the space between guidelineEnd and the root's right edge, and rear gets the
        // space below guidelineBottom.
        right.maxWidth = (rootView.width - guidelineEnd.x - margin).coerceAtLeast(0f).toInt()

        rear.maxHeight = (rootView.height - guidelineBottom.y - margin).coerceAtLeast(0f).toInt()

        // roof is bounded by the rectangle the four guidelines enclose, less one margin per axis.
        roof.maxHeight = (guidelineBottom.y - guidelineTop.y - margin).coerceAtLeast(0f).toInt()
        roof.maxWidth = (guidelineEnd.x - guidelineStart.x - margin).coerceAtLeast(0f).toInt()

        // A new layout pass lets the changed max sizes take effect.
        rootView.requestLayout()
    } else {
        rootView.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    newLeft: Int,
                    newTop: Int,
                    newRight: Int,
                    newBottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first makes this run only once; otherwise every later layout
                    // would add another engine listener.
                    view.removeOnLayoutChangeListener(this)

                    val margin = 8.dpToPx
                    zoomLayout.engine.addListener(PictogramEngineListener(this@fixPictogramSizesOnLayout))

                    left.maxWidth = (guidelineStart.x - margin).coerceAtLeast(0f).toInt()
                    front.maxHeight = (guidelineTop.y - margin).coerceAtLeast(0f).toInt()
                    right.maxWidth = (rootView.width - guidelineEnd.x - margin).coerceAtLeast(0f).toInt()
                    rear.maxHeight = (rootView.height - guidelineBottom.y - margin).coerceAtLeast(0f).toInt()

                    roof.maxHeight = (guidelineBottom.y - guidelineTop.y - margin).coerceAtLeast(0f).toInt()
                    roof.maxWidth = (guidelineEnd.x - guidelineStart.x - margin).coerceAtLeast(0f).toInt()

                    view.requestLayout()
                }
            }
        )
    }
}

/**
 * If the image is zoomed, un-scale the children that aren't in [exceptions] so they are not up-scaled
 */
fun PictogramPlusLayoutBinding.unscaleChildren(
    exceptions: List<View> = listOf(
        left,
        right,
        roof,
        rear,
        front,
        guidelineStart,
        guidelineEnd,
        guidelineTop,
        guidelineBottom,
    )
) {
    // Each call registers a separate listener, and every such listener writes the same scale
    // values on each zoom update.
    zoomLayout.engine.addListener(object : ZoomEngine.Listener {
        var scale = 1f

        override fun onIdle(engine: ZoomEngine) {
            scale = engine.zoom
            unscale()
        }

        override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
            scale = engine.zoom
            unscale()
        }

        fun unscale() {
            cLayout.children
                .filterNot { exceptions.contains(it) }
                .forEach { child ->
                    child.scaleX = 1 / scale
                    // With scale 1 (no zoom yet) children stay at their natural size.
                    child.scaleY = 1 / scale
                }
        }
    })
}
