/*
 * Narrows injection for AddEquipmentServiceFragment. When the inherited attach callbacks call
 * inject(), this override runs and passes the fragment to AddEquipmentServiceFragment's own
 * injector, reached through the inherited generatedComponent().
 */
package com.rendalix.fragments.services.add_equipment;

import com.rendalix.fragments.services.BaseServiceFragment;
import com.rendalix.test.ServiceType;

/**
 * Base for AddEquipmentServiceFragment. The Hilt base above BaseServiceFragment wraps the context
 * and calls inject() on attach; this override injects AddEquipmentServiceFragment's own members
 * instead.
 */
public abstract class Hilt_AddEquipmentServiceFragment extends BaseServiceFragment {
  /**
   * Separate from any same-named superclass field. Because super.inject() is never called, no
   * superclass injection runs from this override, and a superclass flag of that name is never set
   * here.
   */
  public boolean injected = false;

  public Hilt_AddEquipmentServiceFragment(ServiceType serviceType) {
    super(serviceType);
  }

  /**
   * Called from the base class's onAttach overloads; the flag turns a second call into a no-op.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((AddEquipmentServiceFragment_GeneratedInjector) generatedComponent()).injectAddEquipmentServiceFragment((AddEquipmentServiceFragment) this);
    }
  }
}
