/*
 * Entry point in the view component; Hilt_PhotoSelectGridView.inject() casts its component to this
 * type and calls the method to fill the view's members.
 */
package com.rendalix.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = PhotoSelectGridView.class
)
public interface PhotoSelectGridView_GeneratedInjector {
  void injectPhotoSelectGridView(PhotoSelectGridView photoSelectGridView);
}
