/*
 * Sets the apiRepository field of an EditablePictogramPartFragment from a LegacyApiRepository
 * provider. create wraps the provider in a new injector, and injectMembers asks that provider for
 * a value and passes it to the static injectApiRepository. That method writes the field directly,
 * so the field cannot be private.
 */
package com.rendalix.fragments.check_in.damages.wen;

import com.rendalix.LegacyApiRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EditablePictogramPartFragment_MembersInjector implements MembersInjector<EditablePictogramPartFragment> {
  public final Provider<LegacyApiRepository> apiRepositoryProvider;

  public EditablePictogramPartFragment_MembersInjector(
      Provider<LegacyApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<EditablePictogramPartFragment> create(
      Provider<LegacyApiRepository> apiRepositoryProvider) {
    return new EditablePictogramPartFragment_MembersInjector(apiRepositoryProvider);
  }

  @Override
  public void injectMembers(EditablePictogramPartFragment instance) {
    // The provider is queried on every injection, and its binding scope decides whether callers
    // share one repository.
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this method assigns.
   */
  @InjectedFieldSignature("com.rendalix.fragments.check_in.damages.wen.EditablePictogramPartFragment.apiRepository")
  public static void injectApiRepository(EditablePictogramPartFragment instance,
      LegacyApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}
