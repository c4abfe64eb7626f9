/*
 * Feeds scroll events into maybeNotifySnapPositionChange, with behavior deciding whether
 * onScrolled or the move to SCROLL_STATE_IDLE triggers it. behavior and the listener are vars, so
 * both can be swapped after construction.
 */
package com.rendalix.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Follows which item [snapHelper] snaps to and reports each change of that position to
 * [onSnapPositionChangeListener]: while scrolling ([Behavior.NOTIFY_ON_SCROLL]) or only once the
 * scroll has settled ([Behavior.NOTIFY_ON_SCROLL_STATE_IDLE]).
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    var behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    var onSnapPositionChangeListener: OnSnapPositionChangeListener? = null
) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    /** The last position reported, or NO_POSITION before the first one. */
    var snapPosition = RecyclerView.NO_POSITION
        private set

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE &&
            newState == RecyclerView.SCROLL_STATE_IDLE
        ) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    /**
     * Returns silently without a layout manager or snap view and ignores NO_POSITION. For example,
     * snapped positions 0, 0, 1 over three onScrolled calls report 0 then 1, since snapPosition
     * starts at NO_POSITION.
     */
    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != RecyclerView.NO_POSITION && position != snapPosition) {
            // Updated even with no listener set, so a listener attached later hears only of the
            // next change.
            snapPosition = position
            onSnapPositionChangeListener?.onSnapPositionChange(position)
        }
    }
}
