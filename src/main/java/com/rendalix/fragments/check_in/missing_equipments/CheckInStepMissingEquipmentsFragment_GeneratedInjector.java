package com.rendalix.fragments.check_in.missing_equipments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for Hilt dependency injection.
 *
 * @see com.rendalix.fragments.check_in.missing_equipments.CheckInStepMissingEquipmentsFragment
 *
 * <p><i>This class is codegenerated, don't modify it.</i></p>
 */
@OriginatingElement(
    topLevelClass = CheckInStepMissingEquipmentsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint()
public interface CheckInStepMissingEquipmentsFragment_GeneratedInjector {
  /**
   * The FragmentComponent provides this method's body and invokes it to fill the fragment's
   * injected fields. The interface itself only declares the entry point.
   */
  void injectCheckInStepMissingEquipmentsFragment(
      CheckInStepMissingEquipmentsFragment checkInStepMissingEquipmentsFragment);
}
