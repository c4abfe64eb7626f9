/*
 * Supplies field injection for CheckInStepLostPropertyFragment by overriding the base's inject().
 * The inherited generatedComponent() is cast to this fragment's generated injector, and either
 * cast throws ClassCastException on a mismatch.
 */
package com.rendalix.fragments.check_in.lost_property;

import com.rendalix.fragments.check_in.BaseCheckinStepFragment;

/**
 * Base for CheckInStepLostPropertyFragment. BaseCheckinStepFragment is itself a Hilt entry point
 * and already wraps the context and holds the component manager, so this class only swaps in the
 * injector of CheckInStepLostPropertyFragment.
 */
public abstract class Hilt_CheckInStepLostPropertyFragment extends BaseCheckinStepFragment {
  /**
   * This class's own flag, set by the first inject() and never cleared.
   */
  public boolean injected = false;

  public Hilt_CheckInStepLostPropertyFragment() {
    super();
  }

  public Hilt_CheckInStepLostPropertyFragment(int i) {
    super(i);
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before injecting, so a repeated onAttach never injects twice. The base's own inject()
      // is not called: this injector also fills the fields the base declares.
      injected = true;
      ((CheckInStepLostPropertyFragment_GeneratedInjector) generatedComponent()).injectCheckInStepLostPropertyFragment((CheckInStepLostPropertyFragment) this);
    }
  }
}
