/*
 * Narrows injection for FuelingServiceFragment. When the inherited attach callbacks call inject(),
 * this override runs and hands the fragment to FuelingServiceFragment's own injector, reached
 * through the inherited generatedComponent().
 */
package com.rendalix.fragments.services.fueling;

import com.rendalix.fragments.services.BaseServiceFragment;
import com.rendalix.test.ServiceType;

/**
 * Base for FuelingServiceFragment. The Hilt base above BaseServiceFragment wraps the context and
 * calls inject() on attach; this override injects FuelingServiceFragment's own members instead.
 */
public abstract class Hilt_FuelingServiceFragment extends BaseServiceFragment {
  /**
   * Separate from any superclass field of the same name. super.inject() is never called, so
   * superclass injection does not run from this override.
   */
  public boolean injected = false;

  public Hilt_FuelingServiceFragment(ServiceType serviceType) {
    super(serviceType);
  }

  /**
   * Called from the base class's onAttach overloads; the flag turns a second call into a no-op.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((FuelingServiceFragment_GeneratedInjector) generatedComponent()).injectFuelingServiceFragment((FuelingServiceFragment) this);
    }
  }
}
