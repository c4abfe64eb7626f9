/*
 * Fills the fragment's apiRepository field from a provider: create or the constructor stores the
 * provider, and injectMembers takes one value from it per call and passes that to the static
 * setter.
 */
package com.rendalix.fragments.check_in.damages.exterior_damage.tabs;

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
public final class ExteriorDamageVisualFragment_MembersInjector implements MembersInjector<ExteriorDamageVisualFragment> {
  // Whether repeated get calls return the same repository depends on how the binding is scoped,
  // not on this class.
  public final Provider<LegacyApiRepository> apiRepositoryProvider;

  public ExteriorDamageVisualFragment_MembersInjector(
      Provider<LegacyApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<ExteriorDamageVisualFragment> create(
      Provider<LegacyApiRepository> apiRepositoryProvider) {
    return new ExteriorDamageVisualFragment_MembersInjector(apiRepositoryProvider);
  }

  @Override
  public void injectMembers(ExteriorDamageVisualFragment instance) {
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  // Assigns the field directly from another class, so the field cannot be private and this class
  // must share its package; the annotation names the exact field this setter writes.
  @InjectedFieldSignature("com.rendalix.fragments.check_in.damages.exterior_damage.tabs.ExteriorDamageVisualFragment.apiRepository")
  public static void injectApiRepository(ExteriorDamageVisualFragment instance,
      LegacyApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}
