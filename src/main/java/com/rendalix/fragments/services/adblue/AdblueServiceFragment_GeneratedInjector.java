/*
 * Declares the member-injection entry for AddEquipment's sibling AdblueServiceFragment: the
 * fragment-scoped Hilt component takes on this interface and fills the fragment's injected fields
 * when injectAdblueServiceFragment is called.
 */
package com.rendalix.fragments.services.adblue;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdblueServiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AdblueServiceFragment_GeneratedInjector {
  void injectAdblueServiceFragment(AdblueServiceFragment adblueServiceFragment);
}
