package com.rendalix.views;

import android.graphics.Bitmap;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class PostProcessorKt {

    @NotNull
    public static final Bitmap.CompressFormat compressFormatWebpLossyCompat() {
        // WEBP_LOSSY exists from API 30; older levels only offer plain WEBP.
        return Build.VERSION.SDK_INT >= 30 ? Bitmap.CompressFormat.WEBP_LOSSY : Bitmap.CompressFormat.WEBP;
    }

}
