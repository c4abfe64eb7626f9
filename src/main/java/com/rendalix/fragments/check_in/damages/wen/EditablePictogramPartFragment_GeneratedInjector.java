/*
 * Declares a Hilt entry point installed in the fragment component, through which that component
 * injects the dependencies of an EditablePictogramPartFragment when it is attached.
 */
package com.rendalix.fragments.check_in.damages.wen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditablePictogramPartFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditablePictogramPartFragment_GeneratedInjector {
  void injectEditablePictogramPartFragment(
      EditablePictogramPartFragment editablePictogramPartFragment);
}
