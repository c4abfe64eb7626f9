/*
 * Exposes the activity-component method that Hilt_CapturePhotoActivity2.inject() reaches by
 * casting generatedComponent() to this interface.
 */
package com.rendalix.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CapturePhotoActivity2.class
)
public interface CapturePhotoActivity2_GeneratedInjector {
  /**
   * Runs at most once per instance, because the caller's injected flag guards it.
   */
  void injectCapturePhotoActivity2(CapturePhotoActivity2 capturePhotoActivity);
}
