/*
 * Routes field injection for SpecialCleaningAcceptedServiceFragment through its own component
 * injector; the service type and attach handling stay in BaseServiceFragment.
 */
package com.rendalix.fragments.services.special_cleaning.accepted;

import com.rendalix.fragments.services.BaseServiceFragment;
import com.rendalix.test.ServiceType;

/**
 * Base for SpecialCleaningAcceptedServiceFragment. The Hilt base above BaseServiceFragment wraps
 * the context and calls inject() on attach; this override injects
 * SpecialCleaningAcceptedServiceFragment's own members instead.
 */
public abstract class Hilt_SpecialCleaningAcceptedServiceFragment extends BaseServiceFragment {
  public boolean injected = false;

  public Hilt_SpecialCleaningAcceptedServiceFragment(ServiceType serviceType) {
    // Hands the service type to BaseServiceFragment unchanged.
    super(serviceType);
  }

  /**
   * Called from the base class's onAttach overloads; the flag turns a second call into a no-op.
   */
  @Override
  public void inject() {
    // Both casts throw ClassCastException unless this object is a
    // SpecialCleaningAcceptedServiceFragment and the component implements its injector.
    if (!injected) {
      injected = true;
      ((SpecialCleaningAcceptedServiceFragment_GeneratedInjector) generatedComponent()).injectSpecialCleaningAcceptedServiceFragment((SpecialCleaningAcceptedServiceFragment) this);
    }
  }
}
