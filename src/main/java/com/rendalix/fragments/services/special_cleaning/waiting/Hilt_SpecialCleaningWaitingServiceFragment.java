/*
 * Routes field injection for SpecialCleaningWaitingServiceFragment through its own component
 * injector; the service type and attach handling stay in BaseServiceFragment.
 */
package com.rendalix.fragments.services.special_cleaning.waiting;

import com.rendalix.fragments.services.BaseServiceFragment;
import com.rendalix.test.ServiceType;

/**
 * Base for SpecialCleaningWaitingServiceFragment. The Hilt base above BaseServiceFragment wraps the
 * context and calls inject() on attach; this override injects
 * SpecialCleaningWaitingServiceFragment's own members instead.
 */
public abstract class Hilt_SpecialCleaningWaitingServiceFragment extends BaseServiceFragment {
  public boolean injected = false;

  public Hilt_SpecialCleaningWaitingServiceFragment(ServiceType serviceType) {
    // Hands the service type to BaseServiceFragment unchanged.
    super(serviceType);
  }

  /**
   * Called from the base class's onAttach overloads; the flag turns a second call into a no-op.
   */
  @Override
  public void inject() {
    // Both casts throw ClassCastException unless this object is a
    // SpecialCleaningWaitingServiceFragment and the component implements its injector.
    if (!injected) {
      injected = true;
      ((SpecialCleaningWaitingServiceFragment_GeneratedInjector) generatedComponent()).injectSpecialCleaningWaitingServiceFragment((SpecialCleaningWaitingServiceFragment) this);
    }
  }
}
