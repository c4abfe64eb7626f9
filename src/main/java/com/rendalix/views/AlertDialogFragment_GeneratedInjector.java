/*
 * Declares the fragment-scoped entry point whose single method lets the fragment component fill
 * the injectable members of an AlertDialogFragment.
 */
package com.rendalix.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AlertDialogFragment.class
)
public interface AlertDialogFragment_GeneratedInjector {
  void injectAlertDialogFragment(AlertDialogFragment alertDialogFragment);
}
