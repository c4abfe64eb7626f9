/*
 * Lets the activity component inject CapturePhotoActivity; Hilt_CapturePhotoActivity.inject()
 * casts generatedComponent() to this type and calls the method below.
 */
package com.rendalix.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CapturePhotoActivity.class
)
public interface CapturePhotoActivity_GeneratedInjector {
  void injectCapturePhotoActivity(CapturePhotoActivity capturePhotoActivity);
}
