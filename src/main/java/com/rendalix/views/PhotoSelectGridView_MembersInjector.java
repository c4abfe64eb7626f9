/*
 * Sets PhotoSelectGridView's photoSessionManager field: injectMembers fetches an instance from the
 * held provider and passes it to the static setter, which can also be called alone with a ready
 * instance.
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
public final class PhotoSelectGridView_MembersInjector implements MembersInjector<PhotoSelectGridView> {
  /**
   * A fresh get() happens on each injectMembers call; whether it returns a shared manager depends
   * on the provider's binding.
   */
  public final Provider<PhotoSessionManager> photoSessionManagerProvider;

  public PhotoSelectGridView_MembersInjector(
      Provider<PhotoSessionManager> photoSessionManagerProvider) {
    this.photoSessionManagerProvider = photoSessionManagerProvider;
  }

  public static MembersInjector<PhotoSelectGridView> create(
      Provider<PhotoSessionManager> photoSessionManagerProvider) {
    return new PhotoSelectGridView_MembersInjector(photoSessionManagerProvider);
  }

  @Override
  public void injectMembers(PhotoSelectGridView instance) {
    injectPhotoSessionManager(instance, photoSessionManagerProvider.get());
  }

  @InjectedFieldSignature("com.rendalix.views.PhotoSelectGridView.photoSessionManager")
  public static void injectPhotoSessionManager(PhotoSelectGridView instance,
      PhotoSessionManager photoSessionManager) {
    // Direct field write, so the field cannot be private and must stay visible from this package.
    instance.photoSessionManager = photoSessionManager;
  }
}
