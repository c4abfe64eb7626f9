/*
 * Fractions that position the roof pictogram inside the exterior damage overlay.
 */
package com.rendalix.views.damages

/**
 * Where the roof pictogram sits in the exterior overlay, as fractions of the overlay's height
 * (top, bottom) and width (start, end), each measured inward from its own edge. The roof takes
 * the middle half of the height and the middle third of the width; left and right go above and
 * below it, front and rear beside it.
 */
const val GUIDELINE_OVERLAY_TOP_FRACTION_HEIGHT = 0.25f
/**
 * 0.25 at the top plus 0.25 at the bottom leaves 0.5 of the height for the roof.
 */
const val GUIDELINE_OVERLAY_BOTTOM_FRACTION_HEIGHT = 0.25f
const val GUIDELINE_OVERLAY_START_FRACTION_WIDTH = 0.333f
/**
 * 0.333 at the start plus 0.334 at the end leaves 0.333 of the width, so the three parts sum to
 * exactly 1.
 */
const val GUIDELINE_OVERLAY_END_FRACTION_WIDTH = 0.334f
