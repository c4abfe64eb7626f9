/*
 * Narrows injection for BufferServiceFragment, which sits on ParkServiceFragment. When the
 * inherited attach callbacks call inject(), this override sends the fragment to
 * BufferServiceFragment's own injector through the inherited generatedComponent().
 */
package com.rendalix.fragments.services.buffer;

import com.rendalix.fragments.services.park.ParkServiceFragment;

/**
 * Base for BufferServiceFragment. The Hilt base above ParkServiceFragment wraps the context and
 * calls inject() on attach; this override injects BufferServiceFragment's own members instead.
 */
public abstract class Hilt_BufferServiceFragment extends ParkServiceFragment {
  /**
   * Separate from any same-named superclass field. super.inject() is never called from here.
   */
  public boolean injected = false;

  /**
   * Takes no ServiceType argument; ParkServiceFragment's no-argument constructor runs instead.
   */
  public Hilt_BufferServiceFragment() {
    super();
  }

  /**
   * Called from the base class's onAttach overloads; the flag turns a second call into a no-op.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((BufferServiceFragment_GeneratedInjector) generatedComponent()).injectBufferServiceFragment((BufferServiceFragment) this);
    }
  }
}
