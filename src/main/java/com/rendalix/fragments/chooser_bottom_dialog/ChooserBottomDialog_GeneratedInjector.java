/*
 * The fragment component implements this interface, which lets Hilt_ChooserBottomDialog.inject()
 * cast its component to it.
 */
package com.rendalix.fragments.chooser_bottom_dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChooserBottomDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChooserBottomDialog_GeneratedInjector {
  /**
   * Fills the dialog's injected fields, reached from inject() at most once per instance.
   */
  void injectChooserBottomDialog(ChooserBottomDialog chooserBottomDialog);
}
