/*
 * Extends PagerSnapHelper so that one SnapOnScrollListener follows the helper from view to view.
 * On each attach the listener is removed from the old RecyclerView and added to the new one.
 */
package com.rendalix.utils

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class NotifyingPagerSnapHelper : PagerSnapHelper() {
    /**
     * The view the listener is currently on, tracked separately from the superclass.
     */
    private var mRecyclerView: RecyclerView? = null

    /**
     * One lazily built listener instance, so removeOnScrollListener on the old view removes the
     * same object that was added.
     */
    private val snapOnScrollListener by lazy {
        SnapOnScrollListener(this, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL)
    }
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // super runs first, so snapping is set up or torn down before the listener moves.
        super.attachToRecyclerView(recyclerView)

        // Returning here keeps the listener from being added twice to the same view.
        if (mRecyclerView === recyclerView) {
            return  // nothing to do
        }
        // Move the scroll listener from the previously attached RecyclerView to the new one.
        mRecyclerView?.removeOnScrollListener(snapOnScrollListener)


        mRecyclerView = recyclerView
        if (recyclerView != null) {
            mRecyclerView!!.addOnScrollListener(snapOnScrollListener)
        }
    }
}
