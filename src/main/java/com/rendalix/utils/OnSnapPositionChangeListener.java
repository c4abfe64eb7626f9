package com.rendalix.utils;

/**
 * Interface to listen for changes of the snap position.
 */

public interface OnSnapPositionChangeListener {
    /**
     * Called when the snap position has changed.
     * @param position: New Snap Position.
     */
    void onSnapPositionChange(int position);
    }
