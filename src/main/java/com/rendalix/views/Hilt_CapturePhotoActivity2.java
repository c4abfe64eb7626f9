/*
 * Makes a CapturePhotoActivity subclass inject through CapturePhotoActivity2_GeneratedInjector.
 * The constructor registers a context listener that calls inject(). Because inject() is
 * overridden, superclass calls to it land here too, guarded by this class's own injected flag.
 */
package com.rendalix.views;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_CapturePhotoActivity2 extends CapturePhotoActivity {
  public boolean injected = false;

  public Hilt_CapturePhotoActivity2() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
      });
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((CapturePhotoActivity2_GeneratedInjector) generatedComponent()).injectCapturePhotoActivity2((CapturePhotoActivity2) this);
    }
  }
}
