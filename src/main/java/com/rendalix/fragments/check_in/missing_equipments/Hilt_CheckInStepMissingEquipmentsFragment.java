/*
 * Supplies field injection for CheckInStepMissingEquipmentsFragment by overriding the base's
 * inject(). It casts the inherited generatedComponent() to this fragment's generated injector, and
 * either cast throws ClassCastException on a mismatch.
 */
package com.rendalix.fragments.check_in.missing_equipments;

import com.rendalix.fragments.check_in.BaseCheckinStepFragment;

/**
 * Base for CheckInStepMissingEquipmentsFragment. BaseCheckinStepFragment is itself a Hilt entry
 * point and already wraps the context and holds the component manager, so this class only swaps in
 * the injector of CheckInStepMissingEquipmentsFragment.
 */
public abstract class Hilt_CheckInStepMissingEquipmentsFragment extends BaseCheckinStepFragment {
  /**
   * A flag of this class's own, set by the first inject() and never reset afterwards.
   */
  public boolean injected = false;

  public Hilt_CheckInStepMissingEquipmentsFragment() {
    super();
  }

  public Hilt_CheckInStepMissingEquipmentsFragment(int i) {
    super(i);
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before injecting, so a repeated onAttach never injects twice. The base's own inject()
      // is not called: this injector also fills the fields the base declares.
      injected = true;
      ((CheckInStepMissingEquipmentsFragment_GeneratedInjector) generatedComponent()).injectCheckInStepMissingEquipmentsFragment((CheckInStepMissingEquipmentsFragment) this);
    }
  }
}
