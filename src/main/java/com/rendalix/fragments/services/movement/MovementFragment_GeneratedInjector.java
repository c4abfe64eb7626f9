/*
 * Hilt entry point, installed in FragmentComponent, through which that component injects
 * dependencies into a MovementFragment.
 */
package com.rendalix.fragments.services.movement;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MovementFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MovementFragment_GeneratedInjector {
  // Takes the fragment whose injectable members are filled.
  void injectMovementFragment(MovementFragment movementFragment);
}
