/*
 * Routes field injection for ParkServiceFragment through its own component injector; the service
 * type and attach handling stay in BaseServiceFragment.
 */
package com.rendalix.fragments.services.park;

import com.rendalix.fragments.services.BaseServiceFragment;
import com.rendalix.test.ServiceType;

/**
 * Base for ParkServiceFragment. The Hilt base above BaseServiceFragment wraps the context and calls
 * inject() on attach; this override injects ParkServiceFragment's own members instead.
 */
public abstract class Hilt_ParkServiceFragment extends BaseServiceFragment {
  public boolean injected = false;

  public Hilt_ParkServiceFragment(ServiceType serviceType) {
    super(serviceType);
  }

  /**
   * Called from the base class's onAttach overloads; the flag turns a second call into a no-op.
   */
  @Override
  public void inject() {
    // The casts throw ClassCastException unless this object is a ParkServiceFragment and the
    // component implements its injector.
    if (!injected) {
      injected = true;
      ((ParkServiceFragment_GeneratedInjector) generatedComponent()).injectParkServiceFragment((ParkServiceFragment) this);
    }
  }
}
