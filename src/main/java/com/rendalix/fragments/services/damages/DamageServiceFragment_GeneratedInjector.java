/*
 * Hilt entry point in the fragment component; its single method takes a DamageServiceFragment so
 * the component can supply that fragment's injected members.
 */
package com.rendalix.fragments.services.damages;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = DamageServiceFragment.class)
public interface DamageServiceFragment_GeneratedInjector {
    void injectDamageServiceFragment(DamageServiceFragment damageServiceFragment);
}
