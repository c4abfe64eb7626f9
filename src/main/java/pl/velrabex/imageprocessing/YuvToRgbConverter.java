package pl.velrabex.imageprocessing;

import android.graphics.Bitmap;
import android.media.Image;

import org.jetbrains.annotations.NotNull;

/**
 * The result is written into the caller's outBitmap; nothing is returned.
 */
public interface YuvToRgbConverter {

    /**
     * Converts a YUV {@link Image} to {@link Bitmap}.
     *
     * @param image     source image in YUV format
     * @param outBitmap an output reference of type {@link Bitmap}
     */
    void yuvToRgb(@NotNull Image image, @NotNull Bitmap outBitmap);

}
