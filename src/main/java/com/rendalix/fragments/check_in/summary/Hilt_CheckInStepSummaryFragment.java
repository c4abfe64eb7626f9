/*
 * Injects CheckInStepSummaryFragment through its own injector, using the component that
 * BaseCheckinStepFragment exposes through generatedComponent(). The cast in inject() means only
 * CheckInStepSummaryFragment may extend this base; any other subclass fails with
 * ClassCastException.
 */
package com.rendalix.fragments.check_in.summary;

import com.rendalix.fragments.check_in.BaseCheckinStepFragment;

/**
 * Base for CheckInStepSummaryFragment. BaseCheckinStepFragment is itself a Hilt entry point and
 * already wraps the context and holds the component manager, so this class only swaps in the
 * injector of CheckInStepSummaryFragment.
 */
public abstract class Hilt_CheckInStepSummaryFragment extends BaseCheckinStepFragment {
  /**
   * Starts false and only ever becomes true, so this class injects at most once per instance.
   */
  public boolean injected = false;

  public Hilt_CheckInStepSummaryFragment() {
    super();
  }

  public Hilt_CheckInStepSummaryFragment(int i) {
    super(i);
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before injecting, so a repeated onAttach never injects twice. The base's own inject()
      // is not called: this injector also fills the fields the base declares.
      injected = true;
      ((CheckInStepSummaryFragment_GeneratedInjector) generatedComponent()).injectCheckInStepSummaryFragment((CheckInStepSummaryFragment) this);
    }
  }
}
