/*
 * Lets CheckInStepExteriorDamageFragment receive its fields from Hilt. inject() casts the
 * component from generatedComponent() to that fragment's injector and runs it at most once per
 * instance.
 */
package com.rendalix.fragments.check_in.damages.exterior_damage;

import com.rendalix.fragments.check_in.BaseCheckinStepFragment;

/**
 * Base for CheckInStepExteriorDamageFragment. BaseCheckinStepFragment is itself a Hilt entry point
 * and already wraps the context and holds the component manager, so this class only swaps in the
 * injector of CheckInStepExteriorDamageFragment.
 */
public abstract class Hilt_CheckInStepExteriorDamageFragment extends BaseCheckinStepFragment {
  /**
   * Starts false for each new instance and is never reset, so a re-created fragment is injected
   * again but a reattached one is not.
   */
  public boolean injected = false;

  public Hilt_CheckInStepExteriorDamageFragment() {
    super();
  }

  /**
   * Forwards the int unchanged to the matching BaseCheckinStepFragment constructor.
   */
  public Hilt_CheckInStepExteriorDamageFragment(int i) {
    super(i);
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before injecting, so a repeated onAttach never injects twice. The base's own inject()
      // is not called: this injector also fills the fields the base declares.
      injected = true;
      ((CheckInStepExteriorDamageFragment_GeneratedInjector) generatedComponent()).injectCheckInStepExteriorDamageFragment((CheckInStepExteriorDamageFragment) this);
    }
  }
}
