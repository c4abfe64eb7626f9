/*
 * Routes field injection for WorkshopServiceFragment through its own component injector on top of
 * ParkServiceFragment, which supplies everything else.
 */
package com.rendalix.fragments.services.workshop;

import com.rendalix.fragments.services.park.ParkServiceFragment;

/**
 * Base for WorkshopServiceFragment. The Hilt base above ParkServiceFragment wraps the context and
 * calls inject() on attach; this override injects WorkshopServiceFragment's own members instead.
 */
public abstract class Hilt_WorkshopServiceFragment extends ParkServiceFragment {
  public boolean injected = false;

  public Hilt_WorkshopServiceFragment() {
    super();
  }

  /**
   * Called from the base class's onAttach overloads; the flag turns a second call into a no-op.
   */
  @Override
  public void inject() {
    // There is no super call, so this replaces the parent's inject() for this object. The casts
    // throw ClassCastException unless it is a WorkshopServiceFragment.
    if (!injected) {
      injected = true;
      ((WorkshopServiceFragment_GeneratedInjector) generatedComponent()).injectWorkshopServiceFragment((WorkshopServiceFragment) this);
    }
  }
}
