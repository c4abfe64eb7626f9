/*
 * Overrides inject() so that attaching a BaseServiceFragment hands it to BaseServiceFragment's own
 * injector. The context wrapper, the component manager and the attach checks all stay in the
 * inherited code, and generatedComponent() is reused from there.
 */
package com.rendalix.fragments.services;

import com.rendalix.test.ServiceType;

/**
 * Base for BaseServiceFragment. The Hilt base above InternalBaseServiceFragment wraps the context
 * and calls inject() on attach; this override injects BaseServiceFragment's own members instead.
 */
public abstract class Hilt_BaseServiceFragment extends InternalBaseServiceFragment {
  /**
   * Separate from any superclass field of the same name. super.inject() is never called, so
   * superclass injection does not run from here.
   */
  public boolean injected = false;

  public Hilt_BaseServiceFragment(ServiceType serviceType) {
    super(serviceType);
  }

  /**
   * Called from the base class's onAttach overloads; the flag turns a second call into a no-op.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((BaseServiceFragment_GeneratedInjector) generatedComponent()).injectBaseServiceFragment((BaseServiceFragment) this);
    }
  }
}
