/*
 * Supplies field injection for CheckInStepLastStepFragment by overriding the base's inject(). It
 * casts the inherited generatedComponent() to this fragment's generated injector, which throws
 * ClassCastException if either cast fails.
 */
package com.rendalix.fragments.check_in.last_step;

import com.rendalix.fragments.check_in.BaseCheckinStepFragment;

/**
 * Base for CheckInStepLastStepFragment. BaseCheckinStepFragment is itself a Hilt entry point and
 * already wraps the context and holds the component manager, so this class only swaps in the
 * injector of CheckInStepLastStepFragment.
 */
public abstract class Hilt_CheckInStepLastStepFragment extends BaseCheckinStepFragment {
  /**
   * This class's own flag, set by the first inject() and never cleared afterwards.
   */
  public boolean injected = false;

  public Hilt_CheckInStepLastStepFragment() {
    super();
  }

  public Hilt_CheckInStepLastStepFragment(int i) {
    super(i);
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before injecting, so a repeated onAttach never injects twice. The base's own inject()
      // is not called: this injector also fills the fields the base declares.
      injected = true;
      ((CheckInStepLastStepFragment_GeneratedInjector) generatedComponent()).injectCheckInStepLastStepFragment((CheckInStepLastStepFragment) this);
    }
  }
}
