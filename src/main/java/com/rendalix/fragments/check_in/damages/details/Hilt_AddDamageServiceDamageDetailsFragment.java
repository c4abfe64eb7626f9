/*
 * Overrides the inject() that its base's attach code calls, so an
 * AddDamageServiceDamageDetailsFragment is filled by its own generated injector through the
 * component the base manages.
 */
package com.rendalix.fragments.check_in.damages.details;

/**
 * Base for AddDamageServiceDamageDetailsFragment. BaseDamageDetailsFragment is itself a Hilt entry
 * point and already wraps the context and holds the component manager, so this class only swaps in
 * the injector of AddDamageServiceDamageDetailsFragment.
 */
public abstract class Hilt_AddDamageServiceDamageDetailsFragment extends BaseDamageDetailsFragment {
  /**
   * Hides the base's injected field, which stays false because the base's inject() no longer runs.
   */
  public boolean injected = false;

  /**
   * Only a no-argument constructor is declared, so no layout id can be passed through here.
   */
  public Hilt_AddDamageServiceDamageDetailsFragment() {
    super();
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before injecting, so a repeated onAttach never injects twice. The base's own inject()
      // is not called: this injector also fills the fields the base declares.
      injected = true;
      ((AddDamageServiceDamageDetailsFragment_GeneratedInjector) generatedComponent()).injectAddDamageServiceDamageDetailsFragment((AddDamageServiceDamageDetailsFragment) this);
    }
  }
}
