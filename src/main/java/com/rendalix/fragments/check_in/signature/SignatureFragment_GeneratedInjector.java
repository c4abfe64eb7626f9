/*
 * Hilt entry point installed in the fragment component; the component implements
 * injectSignatureFragment, which fills the injected members of the SignatureFragment it is given.
 */
package com.rendalix.fragments.check_in.signature;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SignatureFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SignatureFragment_GeneratedInjector {
  void injectSignatureFragment(SignatureFragment signatureFragment);
}
