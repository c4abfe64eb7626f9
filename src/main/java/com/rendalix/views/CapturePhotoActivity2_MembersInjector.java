/*
 * Writes a PhotoSessionManager into CapturePhotoActivity2's photoSessionManager field:
 * injectMembers asks the stored provider for an instance and hands it to the static setter, which
 * can also be called on its own with a ready instance.
 */
package com.rendalix.views;

import com.rendalix.compose.components.photogrid.PhotoSessionManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CapturePhotoActivity2_MembersInjector implements MembersInjector<CapturePhotoActivity2> {
  /**
   * Queried again on every injectMembers call, so whether instances are shared depends on the
   * provider's binding.
   */
  public final Provider<PhotoSessionManager> photoSessionManagerProvider;

  public CapturePhotoActivity2_MembersInjector(
      Provider<PhotoSessionManager> photoSessionManagerProvider) {
    this.photoSessionManagerProvider = photoSessionManagerProvider;
  }

  public static MembersInjector<CapturePhotoActivity2> create(
      Provider<PhotoSessionManager> photoSessionManagerProvider) {
    return new CapturePhotoActivity2_MembersInjector(photoSessionManagerProvider);
  }

  @Override
  public void injectMembers(CapturePhotoActivity2 instance) {
    injectPhotoSessionManager(instance, photoSessionManagerProvider.get());
  }

  @InjectedFieldSignature("com.rendalix.views.CapturePhotoActivity2.photoSessionManager")
  public static void injectPhotoSessionManager(CapturePhotoActivity2 instance,
      PhotoSessionManager photoSessionManager) {
    // Assigns the field directly, so the field cannot be private and must stay visible from this
    // package.
    instance.photoSessionManager = photoSessionManager;
  }
}
