/*
 * Contract for camera-frame processors: a caller hands over each ImageProxy with a GraphicOverlay
 * and a success listener, and calls stop when finished.
 */
package com.rendalix.imageprocessing.core.vision;

import android.os.Build.VERSION_CODES;

import androidx.annotation.RequiresApi;
import androidx.camera.core.ImageProxy;

import com.rendalix.imageprocessing.core.graphic.GraphicOverlay;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.common.MlKitException;

import org.jetbrains.annotations.NotNull;

/**
 * Processes camera images and reports each processed frame to a listener.
 */
public interface VisionImageProcessor<T> {

  /**
   * Needs API level KITKAT or higher and may throw MlKitException.
   */
  @RequiresApi(VERSION_CODES.KITKAT)
  void processImageProxy(
          @NotNull ImageProxy image,
          @NotNull GraphicOverlay graphicOverlay,
          @NotNull OnSuccessListener<T> frameProcessedInboundListener
  ) throws MlKitException;

  /**
   * Ends processing; each implementation decides what it releases.
   */
  void stop();

}
