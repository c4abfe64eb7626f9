package com.rendalix.fragments.check_in.last_step;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for Hilt dependency injection.
 *
 * @see com.rendalix.fragments.check_in.last_step.CheckInStepLastStepFragment
 *
 * <p><i>This class is codegenerated, don't modify it.</i></p>
 */
@OriginatingElement(
    topLevelClass = CheckInStepLastStepFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint()
public interface CheckInStepLastStepFragment_GeneratedInjector {
  /**
   * The FragmentComponent supplies the body of this method and uses it to fill the fragment's
   * injected fields. This interface only declares the entry point.
   */
  void injectCheckInStepLastStepFragment(
      CheckInStepLastStepFragment checkInStepLastStepFragment);
}
