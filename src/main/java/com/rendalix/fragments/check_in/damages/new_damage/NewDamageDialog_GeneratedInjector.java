/*
 * Hilt entry point installed in the fragment component; the component implements it to fill the
 * injected fields of the new-damage dialog.
 */
package com.rendalix.fragments.check_in.damages.new_damage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewDamageDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewDamageDialog_GeneratedInjector {
  void injectNewDamageDialog(NewDamageDialog newDamageDialog);
}
