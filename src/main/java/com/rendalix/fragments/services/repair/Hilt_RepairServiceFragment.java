/*
 * Routes field injection for RepairServiceFragment through its own component injector; the service
 * type and attach handling stay in BaseServiceFragment.
 */
package com.rendalix.fragments.services.repair;

import com.rendalix.fragments.services.BaseServiceFragment;
import com.rendalix.test.ServiceType;

/**
 * Base for RepairServiceFragment. The Hilt base above BaseServiceFragment wraps the context and
 * calls inject() on attach; this override injects RepairServiceFragment's own members instead.
 */
public abstract class Hilt_RepairServiceFragment extends BaseServiceFragment {
  public boolean injected = false;

  public Hilt_RepairServiceFragment(ServiceType serviceType) {
    // Passes the service type to BaseServiceFragment unchanged.
    super(serviceType);
  }

  /**
   * Called from the base class's onAttach overloads; the flag turns a second call into a no-op.
   */
  @Override
  public void inject() {
    // The casts throw ClassCastException unless this object is a RepairServiceFragment and the
    // component implements its injector.
    if (!injected) {
      injected = true;
      ((RepairServiceFragment_GeneratedInjector) generatedComponent()).injectRepairServiceFragment((RepairServiceFragment) this);
    }
  }
}
