/*
 * Supplies field injection for CheckInStepIcheckAccessoriesFragment by overriding the base's
 * inject(). The inherited generatedComponent() is cast to this fragment's generated injector, and
 * either cast throws ClassCastException on a mismatch.
 */
package com.rendalix.fragments.check_in.icheck;

import com.rendalix.fragments.check_in.BaseCheckinStepFragment;

/**
 * Base for CheckInStepIcheckAccessoriesFragment. BaseCheckinStepFragment is itself a Hilt entry
 * point and already wraps the context and holds the component manager, so this class only swaps in
 * the injector of CheckInStepIcheckAccessoriesFragment.
 */
public abstract class Hilt_CheckInStepIcheckAccessoriesFragment extends BaseCheckinStepFragment {
  /**
   * A flag of this class's own, set by the first inject() and never reset afterwards.
   */
  public boolean injected = false;

  public Hilt_CheckInStepIcheckAccessoriesFragment() {
    super();
  }

  public Hilt_CheckInStepIcheckAccessoriesFragment(int i) {
    super(i);
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before injecting, so a repeated onAttach never injects twice. The base's own inject()
      // is not called: this injector also fills the fields the base declares.
      injected = true;
      ((CheckInStepIcheckAccessoriesFragment_GeneratedInjector) generatedComponent()).injectCheckInStepIcheckAccessoriesFragment((CheckInStepIcheckAccessoriesFragment) this);
    }
  }
}
