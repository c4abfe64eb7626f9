package com.rendalix.compose.components.photogrid;

import org.jetbrains.annotations.Nullable;

/**
 * Either model may be null, so callers must handle a missing image.
 */
public interface ImageOwner {
    @Nullable String getGetImageModel();
    @Nullable String getGetThumbImageModel();
}
