package com.rendalix.compose.components.photogrid

/**
 * Either model may be null, so callers must handle a missing image.
 */
interface ImageOwner {
    val getImageModel: String?
    val getThumbImageModel: String?
}
