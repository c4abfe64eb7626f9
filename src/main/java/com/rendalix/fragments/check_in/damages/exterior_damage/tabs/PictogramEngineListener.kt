/*
 * Counter-scales every child of cLayout that is not in viewList by the inverse of the zoom
 * engine's current zoom, so those children keep roughly the same on-screen size while the
 * pictograms and guidelines zoom with the content. Both engine callbacks store the zoom and
 * reapply it.
 */
package com.rendalix.fragments.check_in.damages.exterior_damage.tabs

import android.graphics.Matrix
import android.view.View
import androidx.core.view.children
import com.rendalix.databinding.PictogramPlusLayoutBinding
import com.otaliastudios.zoom.ZoomEngine

/**
 * Un-scales the children of the layout that aren't in [viewList] while zooming
 */
class PictogramEngineListener(val binding: PictogramPlusLayoutBinding) : ZoomEngine.Listener {
    var scale = 1f
    val viewList = mutableListOf<View>(
        binding.left,
        binding.right,
        binding.roof,
        binding.rear,
        binding.front,
        binding.guidelineStart,
        binding.guidelineEnd,
        binding.guidelineTop,
        binding.guidelineBottom
    )

    override fun onIdle(engine: ZoomEngine) {
        scale = engine.zoom
        update()
    }

    override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
        scale = engine.zoom
        update()
    }

    fun update() {
        binding.cLayout.children
            .filterNot { viewList.contains(it) }.forEach { child ->
                child.scaleX = 1 / scale
                child.scaleY = 1 / scale
            }
    }
}
