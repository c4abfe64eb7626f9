/*
 * Supplies field injection for CheckInStepTechnicalDefectsListFragment by overriding the base's
 * inject(). The component comes from the inherited generatedComponent() and is cast to this
 * fragment's generated injector, which throws ClassCastException if either cast fails.
 */
package com.rendalix.fragments.check_in.damages.technical_defects;

import com.rendalix.fragments.check_in.BaseCheckinStepFragment;

/**
 * Base for CheckInStepTechnicalDefectsListFragment. BaseCheckinStepFragment is itself a Hilt entry
 * point and already wraps the context and holds the component manager, so this class only swaps in
 * the injector of CheckInStepTechnicalDefectsListFragment.
 */
public abstract class Hilt_CheckInStepTechnicalDefectsListFragment extends BaseCheckinStepFragment {
  /**
   * A flag of this class's own, set by the first inject() and never reset afterwards.
   */
  public boolean injected = false;

  public Hilt_CheckInStepTechnicalDefectsListFragment() {
    super();
  }

  /**
   * Forwards the int argument unchanged to the matching BaseCheckinStepFragment constructor.
   */
  public Hilt_CheckInStepTechnicalDefectsListFragment(int i) {
    super(i);
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before injecting, so a repeated onAttach never injects twice. The base's own inject()
      // is not called: this injector also fills the fields the base declares.
      injected = true;
      ((CheckInStepTechnicalDefectsListFragment_GeneratedInjector) generatedComponent()).injectCheckInStepTechnicalDefectsListFragment((CheckInStepTechnicalDefectsListFragment) this);
    }
  }
}
