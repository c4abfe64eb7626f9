/*
 * Hilt entry point on the fragment component; the component implements it, and the method fills
 * the injected fields of the pictogram selector dialog it is given.
 */
package com.rendalix.fragments.check_in.damages.new_damage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DamagePictogramSelectorFragmentDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DamagePictogramSelectorFragmentDialog_GeneratedInjector {
  void injectDamagePictogramSelectorFragmentDialog(
      DamagePictogramSelectorFragmentDialog damagePictogramSelectorFragmentDialog);
}
