/*
 * Narrows injection for AdblueServiceFragment. When the inherited attach callbacks call inject(),
 * this override runs and hands the fragment to AdblueServiceFragment's own injector, reached
 * through the inherited generatedComponent().
 */
package com.rendalix.fragments.services.adblue;

import com.rendalix.fragments.services.BaseServiceFragment;
import com.rendalix.test.ServiceType;

/**
 * Base for AdblueServiceFragment. The Hilt base above BaseServiceFragment wraps the context and
 * calls inject() on attach; this override injects AdblueServiceFragment's own members instead.
 */
public abstract class Hilt_AdblueServiceFragment extends BaseServiceFragment {
  /**
   * Separate from any superclass field of the same name. super.inject() is never called, so
   * superclass injection does not run from this override.
   */
  public boolean injected = false;

  public Hilt_AdblueServiceFragment(ServiceType serviceType) {
    super(serviceType);
  }

  /**
   * Called from the base class's onAttach overloads; the flag turns a second call into a no-op.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((AdblueServiceFragment_GeneratedInjector) generatedComponent()).injectAdblueServiceFragment((AdblueServiceFragment) this);
    }
  }
}
