/*
 * Hilt installs this entry point in the FragmentComponent; injectConfirmationBottomSheet must
 * receive the sheet instance for its injected fields to be filled.
 */
package com.rendalix.fragments.childseatstock;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConfirmationBottomSheet.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ConfirmationBottomSheet_GeneratedInjector {
  void injectConfirmationBottomSheet(ConfirmationBottomSheet confirmationBottomSheet);
}
