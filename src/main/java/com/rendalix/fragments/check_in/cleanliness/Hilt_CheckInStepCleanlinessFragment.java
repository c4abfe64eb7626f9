/*
 * Overrides the inject() that its base's attach code calls, so a CheckInStepCleanlinessFragment is
 * filled by its own generated injector through the component the base manages.
 */
package com.rendalix.fragments.check_in.cleanliness;

import com.rendalix.fragments.check_in.BaseCheckinStepFragment;

/**
 * Base for CheckInStepCleanlinessFragment. BaseCheckinStepFragment is itself a Hilt entry point and
 * already wraps the context and holds the component manager, so this class only swaps in the
 * injector of CheckInStepCleanlinessFragment.
 */
public abstract class Hilt_CheckInStepCleanlinessFragment extends BaseCheckinStepFragment {
  /**
   * Hides the base's injected field. The base's flag stays false, since its inject() is overridden
   * and no longer runs.
   */
  public boolean injected = false;

  /**
   * Public no-argument constructor, which fragment recreation requires.
   */
  public Hilt_CheckInStepCleanlinessFragment() {
    super();
  }

  public Hilt_CheckInStepCleanlinessFragment(int i) {
    super(i);
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before injecting, so a repeated onAttach never injects twice. The base's own inject()
      // is not called: this injector also fills the fields the base declares.
      injected = true;
      ((CheckInStepCleanlinessFragment_GeneratedInjector) generatedComponent()).injectCheckInStepCleanlinessFragment((CheckInStepCleanlinessFragment) this);
    }
  }
}
