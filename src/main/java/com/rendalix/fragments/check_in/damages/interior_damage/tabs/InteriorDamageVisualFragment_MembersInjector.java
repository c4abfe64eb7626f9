/*
 * Sets the interior visual fragment's apiRepository field: the provider is stored at construction,
 * and each injectMembers call takes one repository from it and passes it to the static setter.
 */
package com.rendalix.fragments.check_in.damages.interior_damage.tabs;

import com.rendalix.LegacyApiRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InteriorDamageVisualFragment_MembersInjector implements MembersInjector<InteriorDamageVisualFragment> {
  // The provider's binding scope, not this class, decides whether each get returns the same
  // repository.
  public final Provider<LegacyApiRepository> apiRepositoryProvider;

  public InteriorDamageVisualFragment_MembersInjector(
      Provider<LegacyApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<InteriorDamageVisualFragment> create(
      Provider<LegacyApiRepository> apiRepositoryProvider) {
    return new InteriorDamageVisualFragment_MembersInjector(apiRepositoryProvider);
  }

  @Override
  public void injectMembers(InteriorDamageVisualFragment instance) {
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  // Writes the field directly from outside the fragment, so the field cannot be private and this
  // class must stay in the same package; the annotation names that field.
  @InjectedFieldSignature("com.rendalix.fragments.check_in.damages.interior_damage.tabs.InteriorDamageVisualFragment.apiRepository")
  public static void injectApiRepository(InteriorDamageVisualFragment instance,
      LegacyApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}
