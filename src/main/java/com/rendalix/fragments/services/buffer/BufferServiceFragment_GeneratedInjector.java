/*
 * Declares the member-injection entry for BufferServiceFragment: the fragment-scoped Hilt
 * component takes on this interface and fills the fragment's injected fields when called.
 */
package com.rendalix.fragments.services.buffer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BufferServiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BufferServiceFragment_GeneratedInjector {
  void injectBufferServiceFragment(BufferServiceFragment bufferServiceFragment);
}
