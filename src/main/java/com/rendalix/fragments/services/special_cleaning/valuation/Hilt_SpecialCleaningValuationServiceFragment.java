/*
 * Routes field injection for SpecialCleaningValuationServiceFragment through its own component
 * injector; the service type and attach handling stay in BaseServiceFragment.
 */
package com.rendalix.fragments.services.special_cleaning.valuation;

import com.rendalix.fragments.services.BaseServiceFragment;
import com.rendalix.test.ServiceType;

/**
 * Base for SpecialCleaningValuationServiceFragment. The Hilt base above BaseServiceFragment wraps
 * the context and calls inject() on attach; this override injects
 * SpecialCleaningValuationServiceFragment's own members instead.
 */
public abstract class Hilt_SpecialCleaningValuationServiceFragment extends BaseServiceFragment {
  public boolean injected = false;

  public Hilt_SpecialCleaningValuationServiceFragment(ServiceType serviceType) {
    // Passes the service type to BaseServiceFragment unchanged.
    super(serviceType);
  }

  /**
   * Called from the base class's onAttach overloads; the flag turns a second call into a no-op.
   */
  @Override
  public void inject() {
    // The casts throw ClassCastException unless this object is a
    // SpecialCleaningValuationServiceFragment and the component implements its injector.
    if (!injected) {
      injected = true;
      ((SpecialCleaningValuationServiceFragment_GeneratedInjector) generatedComponent()).injectSpecialCleaningValuationServiceFragment((SpecialCleaningValuationServiceFragment) this);
    }
  }
}
