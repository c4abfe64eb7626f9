package com.rendalix.fragments.check_in.lost_property;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for Hilt dependency injection.
 *
 * @see com.rendalix.fragments.check_in.lost_property.CheckInStepLostPropertyFragment
 *
 * <p><i>This class is codegenerated, don't modify it.</i></p>
 */
@OriginatingElement(
    topLevelClass = CheckInStepLostPropertyFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint()
public interface CheckInStepLostPropertyFragment_GeneratedInjector {
  /**
   * The FragmentComponent implements this method and calls it to populate the fragment's injected
   * fields. The interface only names the entry point.
   */
  void injectCheckInStepLostPropertyFragment(
      CheckInStepLostPropertyFragment checkInStepLostPropertyFragment);
}
