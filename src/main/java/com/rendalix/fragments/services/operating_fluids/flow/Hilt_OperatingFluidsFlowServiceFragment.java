/*
 * Routes field injection for OperatingFluidsFlowServiceFragment through its own component
 * injector, while construction and attach handling stay in BaseServiceFragment.
 */
package com.rendalix.fragments.services.operating_fluids.flow;

import com.rendalix.fragments.services.BaseServiceFragment;
import com.rendalix.test.ServiceType;

/**
 * Base for OperatingFluidsFlowServiceFragment. The Hilt base above BaseServiceFragment wraps the
 * context and calls inject() on attach; this override injects OperatingFluidsFlowServiceFragment's
 * own members instead.
 */
public abstract class Hilt_OperatingFluidsFlowServiceFragment extends BaseServiceFragment {
  public boolean injected = false;

  public Hilt_OperatingFluidsFlowServiceFragment(ServiceType serviceType) {
    // Hands the service type to BaseServiceFragment unchanged.
    super(serviceType);
  }

  /**
   * Called from the base class's onAttach overloads; the flag turns a second call into a no-op.
   */
  @Override
  public void inject() {
    // Both casts throw ClassCastException unless this object is an
    // OperatingFluidsFlowServiceFragment and the component implements its injector.
    if (!injected) {
      injected = true;
      ((OperatingFluidsFlowServiceFragment_GeneratedInjector) generatedComponent()).injectOperatingFluidsFlowServiceFragment((OperatingFluidsFlowServiceFragment) this);
    }
  }
}
