package com.rendalix.fragments.check_in.damages.wen.photo_snap;

import android.net.Uri;

import org.jetbrains.annotations.Nullable;

/**
 * A null source is allowed; each implementation decides what it maps to, possibly null.
 */
public interface ImageUriProvider {
    /**
     * Used to share the available image uri for the specified source.
     *
     * @param source The image source for which a uri is requested.
     * @return The image uri, or null if none is available.
     */
    @Nullable
    Uri provideImageUri(@Nullable ImageSource source);
}
