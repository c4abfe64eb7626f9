/*
 * Hilt entry point, installed in the fragment component, through which a component cast to this
 * type injects an AlertSheetDialogFragment's dependencies.
 */
package com.rendalix.fragments.check_in;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AlertSheetDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AlertSheetDialogFragment_GeneratedInjector {
  void injectAlertSheetDialogFragment(AlertSheetDialogFragment alertSheetDialogFragment);
}
